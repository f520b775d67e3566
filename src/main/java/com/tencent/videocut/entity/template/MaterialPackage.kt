/*
 * Pairs a package URL with its SDK info and parcels both. The URL is written first and the SDK
 * info follows inline, and the Creator reads them back in that order.
 */
package com.tencent.videocut.entity.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MaterialPackage(val packageUrl: String, val sdkInfo: MetaMaterialSdkInfo) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageUrl)
        // The SDK info writes its own fields straight after the URL, and
        // MetaMaterialSdkInfo.CREATOR reads them back from the same position.
        sdkInfo.writeToParcel(parcel, 0)
    }

    class Creator : Parcelable.Creator<MaterialPackage> {
        override fun createFromParcel(parcel: Parcel) =
            MaterialPackage(parcel.readString(), MetaMaterialSdkInfo.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<MaterialPackage>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaterialPackage> = Creator()
    }
}
