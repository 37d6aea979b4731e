/*
 * Serializable pair of a type id and its display name. Both are strings that default to empty.
 * Because it is Serializable, an instance can be stored as a serializable extra in an Android
 * Bundle or Intent.
 */
package com.dratato.stampbusiness.mvp.model;

import java.io.Serializable;

/**
 * One shop type.
 */
public class TypeBean implements Serializable {

    private String typeId = "";
    private String typeName = "";

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
