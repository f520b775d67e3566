package com.tencent.videocut.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

/**
 * A LiveData that passes each value of this one through [transform] while it is observed; the
 * transform runs once per value, whatever the number of observers.
 */
fun <S, T> LiveData<S>.sourceWithTransform(transform: (S) -> T): LiveData<T> =
    Transformations.map(this) { transform(it) }
