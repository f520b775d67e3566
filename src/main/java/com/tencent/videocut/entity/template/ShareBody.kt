/*
 * Carries four share strings through Android Parcels: writeToParcel writes title, desc, imageUrl
 * and url in that order, and the Creator reads them back in the same order.
 */
package com.tencent.videocut.entity.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ShareBody(
    val title: String,
    val desc: String,
    val imageUrl: String,
    val url: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareBody> = Creator()
    }

    class Creator : Parcelable.Creator<ShareBody> {
        override fun createFromParcel(parcel: Parcel): ShareBody {
            // Each readString is forced non-null, so a null string in the parcel throws a
            // NullPointerException rather than producing a ShareBody.
            return ShareBody(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShareBody?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(imageUrl)
        parcel.writeString(url)
    }
}
