/*
 * Stored filter node in a tree: each row links to its parent through filter and eagerly loads its
 * children through childFilters, with layer stored as an int. Equality skips the name, the layer
 * and both links, and toString skips the parent link.
 */
package com.zentaro.app.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.zentaro.app.db.daos.FilterDao;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import java.util.Collection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@LojaDataSaver(cls = FilterDao.class)
@Data
@EqualsAndHashCode(callSuper = true, exclude = {"childFilters", "name", "layer", "filter"})
@ToString(callSuper = true, exclude = "filter")
public class Filter extends LojaModel {
    @ForeignCollectionField(eager = true)
    Collection<Filter> childFilters;
    @DatabaseField
    String name;
    @DatabaseField
    int layer;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @LojaDataSaver(shouldSave = false)
    private Filter filter;

    public interface Column {
        String LAYER = "layer";
    }
}
