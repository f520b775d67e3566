/*
 * Reads T from the generic superclass, so it only works through a subclass such as object :
 * TypeWrapper<List<String>>() {}.
 */
package com.tencent.tav.router.facade.model

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class TypeWrapper<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
