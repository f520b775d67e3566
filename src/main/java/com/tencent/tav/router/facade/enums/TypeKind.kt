package com.tencent.tav.router.facade.enums

/**
 * @description 类型包装的类型枚举
 */
enum class TypeKind {

    // Base type
    BOOLEAN,
    BYTE,
    SHORT,
    INT,
    LONG,
    CHAR,
    FLOAT,
    DOUBLE,

    // Other type
    STRING,
    /**
     * The kinds below describe reference types; the eight above are primitives.
     */
    SERIALIZABLE,
    PARCELABLE,
    OBJECT
}
