package com.tencent.videocut.module.edit.support

import androidx.lifecycle.Observer

/**
 * An [Observer] over a function. Two of them over the same function are equal, so one made again
 * from the function removes the one that was added.
 */
data class FunctionObserver<T>(private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = block(value)
}
