package com.zentaro.app.db.types;

/**
 * Row status kept in LojaModel.status; queryForAllNormal keeps only NORMAL rows.
 */
public enum Status {
    NORMAL(0),

    DISABLE(1);

    private final int code;

    Status(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
