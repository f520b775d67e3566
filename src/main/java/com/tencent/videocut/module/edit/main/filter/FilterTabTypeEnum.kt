/*
 * Lists the filter panel's tab kinds. Each value is made Parcelable by writing its constant name
 * and restoring it with valueOf.
 */
package com.tencent.videocut.module.edit.main.filter

import android.os.Parcel
import android.os.Parcelable

enum class FilterTabTypeEnum : Parcelable {
    FILTER, //滤镜页
    ADJUST; //调色页

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    object CreatorImpl : Parcelable.Creator<FilterTabTypeEnum> {
        override fun createFromParcel(parcel: Parcel): FilterTabTypeEnum {
            // Reads back the name written by writeToParcel; a null or unknown name throws instead
            // of falling back to a default.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FilterTabTypeEnum?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterTabTypeEnum> = CreatorImpl
    }
}
