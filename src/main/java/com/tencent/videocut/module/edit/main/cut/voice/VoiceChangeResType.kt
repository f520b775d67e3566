/*
 * Lists the voice-change resource sources and parcels each constant by its name.
 */
package com.tencent.videocut.module.edit.main.cut.voice

import android.os.Parcel
import android.os.Parcelable

enum class VoiceChangeResType : Parcelable {
    LOCAL, REMOTE, BOTH;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object CREATOR : Parcelable.Creator<VoiceChangeResType> {
        // A null or unrecognised name read from the parcel throws rather than returning a value.
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<VoiceChangeResType>(size)
    }

}
