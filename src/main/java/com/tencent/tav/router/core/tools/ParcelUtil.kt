/*
 * Reads a Parcelable extra from an Activity's intent. When no direct extra exists, it falls back
 * to a payload described by three companion extras: a class name, an int file descriptor and a
 * byte size. Those bytes are read from the descriptor, unmarshalled into a Parcel, and rebuilt
 * through the class's CREATOR.
 */
package com.tencent.tav.router.core.tools

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import com.tencent.logger.Logger
import com.tencent.tav.router.core.ext.invokeSetDescriptor
import java.io.FileDescriptor
import java.io.FileInputStream

object ParcelUtil {
    const val PARCEL_CREATOR_FIELD = "CREATOR"

    @JvmStatic
    fun <T : Parcelable> readParcel(activity: Activity, name: String): T? {
        val intent = activity.intent
        return intent.getParcelableExtra<T>(name) ?: run {
            val klassNameExtra = intent.getStringExtra("${name}_fd_class")
            val fdExtra = intent.getIntExtra("${name}_fd", -1)
            val sizeExtra = intent.getIntExtra("${name}_size", -1)
            // All three extras must be usable. For the name "data", that means "data_fd_class" is
            // non-blank, "data_fd" is not -1 and "data_size" is at least 1. Otherwise the result
            // is null.
            val entry = if (klassNameExtra != null && !klassNameExtra.isBlank() && -1 != fdExtra && sizeExtra >= 1) {
                Triple(klassNameExtra, fdExtra, sizeExtra)
            } else {
                null
            }
            if (entry != null) {
                val (klassName, fd, size) = entry
                try {
                    return readFromFD<T>(fd, size, klassName)
                } catch (e: Throwable) {
                    Logger.d("Router", "readParcel error", e)
                }
            }
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Parcelable> readFromFD(fd: Int, size: Int, kClassName: String): T {
        // Passing false defers static initialisation until CREATOR is read later.
        val klass = Class.forName(kClassName, false, ParcelUtil::class.java.classLoader)
        require(Parcelable::class.java.isAssignableFrom(klass)) { "$kClassName is not Parcelable" }
        return readFromFD(fd, size, klass)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Parcelable> readFromFD(fd: Int, size: Int, klass: Class<*>): T = FileDescriptor().run {
        // Wraps the raw int in a FileDescriptor by setting its private field.
        invokeSetDescriptor(fd)
        val bytes = ByteArray(size)
        // Closing the stream also closes the descriptor, so it cannot be read twice.
        FileInputStream(this).use {
            var off = 0
            // A single read may return fewer bytes than asked, so this loops until size bytes
            // arrive. If the stream ends early, the remaining bytes stay zero.
            while (off < size) {
                val n = it.read(bytes, off, size - off)
                if (n < 0) break
                off += n
            }
        }
        Parcel.obtain().let { parcel ->
            parcel.unmarshall(bytes, 0, size)
            // unmarshall leaves the position at the end, so it is rewound before the CREATOR
            // reads.
            parcel.setDataPosition(0)
            klass.getDeclaredField("CREATOR").also {
                it.isAccessible = true
            }.let {
                (it.get(null) as Parcelable.Creator<T>).createFromParcel(parcel)
            }.also {
                // The parcel is recycled only after createFromParcel has consumed it.
                parcel.recycle()
            }
        }
    }
}
