package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Baidu's LocationClient. There is no positioning here: the device's location is the
 * setting SharedPreferences "stubs_location" (latitude, longitude: numbers or numeric strings; city),
 * by default 39.915, 116.404, 北京市. Once started it reports it to the listeners on the main thread,
 * then every scanSpan ms while started.
 */
public class LocationClient {
    public static final String PREFERENCES = "stubs_location";

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (started) {
                SharedPreferences setting = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
                BDLocation location = new BDLocation(read(setting, "latitude", 39.915), read(setting, "longitude", 116.404),
                        option.isNeedAddress ? setting.getString("city", "北京市") : null);
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
                if (started && option.scanSpan >= 1000) {
                    handler.postDelayed(this, option.scanSpan);
                }
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    private static double read(SharedPreferences setting, String key, double defaultValue) {
        Object value = setting.getAll().get(key);
        return value == null ? defaultValue : Double.parseDouble(value.toString());
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Reports at once (on the main thread) when started.
     */
    public void requestLocation() {
        if (started) {
            handler.removeCallbacks(report);
            handler.post(report);
        }
    }
}
