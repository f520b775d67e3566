/*
 * Helpers for shipping Parcelable data as raw bytes. They flatten an object through a pooled
 * Parcel, close a MemoryFile if its setup block throws, and use reflection to read or write a
 * FileDescriptor's private int and to get a MemoryFile's descriptor.
 */
package com.tencent.tav.router.core.ext

import android.os.MemoryFile
import android.os.Parcel
import android.os.Parcelable
import java.io.FileDescriptor
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

fun Parcelable.toByteArray(): ByteArray {
    return Parcel.obtain().use {
        writeToParcel(it, 0)
        it.marshall()
    }
}

inline fun <R> Parcel.use(block: (Parcel) -> R): R {
    val result = block(this)
    this.recycle()
    return result
}

@OptIn(ExperimentalContracts::class)
inline fun MemoryFile.freeWhenException(block: (MemoryFile) -> Unit): MemoryFile {
    // The contract tells the compiler block runs exactly once, so callers may initialise vals
    // inside it.
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }
    return try {
        block(this)
        this
    } catch (t: Throwable) {
        // The file is closed before rethrowing, so a failed setup does not leave the shared memory
        // open.
        this.close()
        throw t
    }
}

internal fun FileDescriptor.invokeGetDescriptor(): Int {
    val field = this::class.java.getDeclaredField("descriptor")
    field.isAccessible = true
    return field.getInt(this)
}

internal fun FileDescriptor.invokeSetDescriptor(fd: Int) {
    val field = this::class.java.getDeclaredField("descriptor")
    field.isAccessible = true
    field.set(this, fd)
}

internal fun MemoryFile.invokeGetFileDescriptor(): FileDescriptor {
    val method = this::class.java.getDeclaredMethod("getFileDescriptor")
    return method.invoke(this) as FileDescriptor
}
