/*
 * Holds three linked values: a model field that stores a raw id, the field that holds the
 * referenced object, and the DAO class used to load that object. LojaDao builds these from
 * LojaForeignId annotations and resolves them before saving.
 */
package com.fendalix.base.db;

import java.lang.reflect.Field;

public class ForeignId {

    Field idField;
    Field foreignField;
    Class dao;

    public ForeignId()
    {

    }

    public Field getIdField() {
        return idField;
    }

    public void setIdField(Field idField) {
        this.idField = idField;
    }

    public Field getForeignField() {
        return foreignField;
    }

    public void setForeignField(Field foreignField) {
        this.foreignField = foreignField;
    }

    public Class getDao() {
        return dao;
    }

    public void setDao(Class dao) {
        this.dao = dao;
    }

    public ForeignId(Field idField, Field foreignField, Class dao) {
        this.idField = idField;
        this.foreignField = foreignField;
        this.dao = dao;
    }



}
