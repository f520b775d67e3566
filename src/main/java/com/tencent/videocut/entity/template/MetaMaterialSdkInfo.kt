/*
 * Carries seven values as an immutable data class and moves them across Android Parcels.
 * writeToParcel writes four ints, a string list and two strings in declaration order, and the
 * Creator reads them back in that same order, so the two sequences must always change together.
 */
package com.tencent.videocut.entity.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MetaMaterialSdkInfo(
    val isSdk: Int,
    val sdkMinVersion: Int,
    val sdkMaxVersion: Int,
    val sdkMinSptVersion: Int,
    val sdkAndroidGrays: List<String>,
    val sdkMinVersionStr: String,
    val sdkMaxVersionStr: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaMaterialSdkInfo> = Creator()
    }

    class Creator : Parcelable.Creator<MetaMaterialSdkInfo> {
        override fun createFromParcel(parcel: Parcel): MetaMaterialSdkInfo {
            // The reads are positional, with no field tags, so adding, removing or reordering one
            // read without the matching write shifts every later value.
            return MetaMaterialSdkInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MetaMaterialSdkInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isSdk)
        parcel.writeInt(sdkMinVersion)
        parcel.writeInt(sdkMaxVersion)
        parcel.writeInt(sdkMinSptVersion)
        parcel.writeStringList(sdkAndroidGrays)
        parcel.writeString(sdkMinVersionStr)
        parcel.writeString(sdkMaxVersionStr)
    }
}
