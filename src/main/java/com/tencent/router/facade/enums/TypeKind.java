package com.tencent.router.facade.enums;

/**
 * Classifies a value's type: the eight Java primitives, String, Serializable, Parcelable, and
 * OBJECT as the catch-all for anything else.
 */
public enum TypeKind {
    /**
     * Boolean Type
     */
    BOOLEAN,

    /**
     * Byte Type
     */
    BYTE,

    /**
     * Short Type
     */
    SHORT,

    /**
     * Int Type
     */
    INT,

    /**
     * Long Type
     */
    LONG,

    /**
     * Char Type
     */
    CHAR,

    /**
     * Float Type
     */
    FLOAT,

    /**
     * Double Type
     */
    DOUBLE,

    /**
     * String Type
     */
    STRING,

    /**
     * Java Serializable Object
     */
    SERIALIZABLE,

    /**
     * Java Parcelable Object
     */
    PARCELABLE,

    /**
     * Other Type
     */
    OBJECT;
}
