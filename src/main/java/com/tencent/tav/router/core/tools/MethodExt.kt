/*
 * Extensions on a reflected Method: getDefaultReturn picks a fallback value from the method's
 * return type, and two helpers read SupportMultiProcess annotations off the method.
 */
package com.tencent.tav.router.core.tools

import com.tencent.tav.router.annotation.SupportMultiProcess
import java.lang.reflect.Method

/**
 * Primitive return types, including void, go to the primitive table; every reference type gets
 * null.
 */
fun Method.getDefaultReturn(): Any? {
    return if (returnType.isPrimitive) getDefaultPrimitiveReturn() else getDefaultTypeReturn()
}

/**
 * 获取方法的默认返回值
 */
fun Method.getDefaultPrimitiveReturn(): Any? {
    returnType.apply {
        return when (this) {
            Boolean::class.java -> false
            Char::class.java -> (-1).toChar()
            Byte::class.java -> -1.toByte()
            Short::class.java -> -1.toShort()
            Int::class.java -> -1
            Float::class.java -> -1f
            Long::class.java -> -1L
            Double::class.java -> -1.0
            else -> {

            }
        }
    }
}

/**
 * 获取方法的默认返回值
 */
fun Method.getDefaultTypeReturn(): Any? {
    // 对于复杂类型来说默认返回值都是null
    return null
}


/**
 * 获取方法注解的内容
 */
fun Method.getBinderMethodInfo(): SupportMultiProcess.BinderMethod? {
    return getAnnotation(SupportMultiProcess.BinderMethod::class.java)
}

/**
 * 判断方法是否带有 DeclareProcessOnly 注解
 */
fun Method.isDeclaredProcessOnly(): Boolean {
    return getAnnotation(SupportMultiProcess.DeclareProcessOnly::class.java) != null
}
