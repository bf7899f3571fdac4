package com.fendalix.base;

import com.fendalix.base.utils.Type;

/**
 * Typed keys of the Config table, each with the value read when nothing is stored.
 */
public enum Setting {
    LOCATION_LATITUDE(Type.DOUBLE, 30.0),
    LOCATION_LONGITUDE(Type.DOUBLE, 120.0),
    IS_NO_FIXED_DATA(Type.BOOLEAN, true),
    IS_EVER_LOCATED(Type.BOOLEAN, false),
    /**
     * The stand-in server on this machine until the test settings store another host.
     */
    REST_END_POINT(Type.STRING, "http://127.0.0.1:18080"),
    ORDER_NOTIFY_URL(Type.STRING, ""),
    ENABLE_REST_LOG(Type.BOOLEAN, false),
    ENABLE_DEBUG_MODE(Type.BOOLEAN, false);

    private final Type type;
    private final Object defaultValue;

    Setting(Type type, Object defaultValue) {
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return name();
    }

    public Type getType() {
        return type;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
