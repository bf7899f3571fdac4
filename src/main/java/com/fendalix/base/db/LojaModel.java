/*
 * Abstract ORMLite base for persisted models: it declares the shared columns (generated id,
 * status, create and update times, fresh flag), fills them with defaults at construction, and
 * names them in Column for queries. Equality and hashing use only the id.
 */
package com.fendalix.base.db;

import com.j256.ormlite.field.DatabaseField;
import com.zentaro.app.db.types.Status;
import com.fendalix.base.utils.date.LojaDateUtils;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class LojaModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With generatedId, an id left at 0 lets the database assign one; allowGeneratedIdInsert lets
     * a nonzero id be inserted as given.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true, unique = true)
    long id = 0;

    @DatabaseField
    int status = Status.NORMAL.getCode();

    @DatabaseField
    long createTime = LojaDateUtils.getNow();

    @DatabaseField
    long updateTime = LojaDateUtils.getNow();

    @DatabaseField
    boolean fresh = false;

    public interface Column {
        String ID = "id";
        String STATUS = "status";
        String USER_FIELD_NAME = "user";
        /**
         * Resolves to "user_id", the column ORMLite uses for a foreign field named "user"; the
         * user-scoped queries filter on it.
         */
        String USER = USER_FIELD_NAME + "_id";
        String CREATE_TIME = "createTime";
        String UPDATE_TIME = "updateTime";
        String FRESH = "fresh";
    }

    public String getIdString() {
        return "" + id;
    }

    public boolean isNoLimitModel() {
        return this.id == 0;
    }

    protected boolean canEqual(Object other) {
        return other instanceof LojaModel;
    }

    // Equality and hash are based on the id only
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LojaModel)) return false;
        LojaModel other = (LojaModel) o;
        // The reverse canEqual check lets a subclass refuse equality with other LojaModel types;
        // otherwise models of different subclasses with the same id are equal, and all unsaved
        // models with id 0 are equal to each other.
        if (!other.canEqual(this)) return false;
        return getId() == other.getId();
    }

    @Override
    public int hashCode() {
        long id = getId();
        // Folds the high 32 bits into the low ones; for id 5 the result is 59 + (0 ^ 5) = 64.
        return 59 + (int) (id >>> 32 ^ id);
    }

    @Override
    public String toString() {
        return "LojaModel(id=" + getId() + ", status=" + getStatus() + ", fresh=" + isFresh() + ")";
    }
}
