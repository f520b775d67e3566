/*
 * A function object that returns the given Long, or Long.MAX_VALUE when it is null.
 */
package com.tencent.videocut.render.extension

/**
 * 若为空则返回Long.MAX_VALUE
 */
object LongOrMaxValue: (Long?) -> Long {
    override fun invoke(value: Long?): Long {
        return value ?: Long.MAX_VALUE
    }
}
