/*
 * Describes a template material whose package URLs are keyed by type 0, 1 or 2, picks the
 * preferred URL and its type, and compares materials by id, version and that URL. It passes
 * through a Parcel by hand, so writeToParcel and Creator.createFromParcel must keep the same field
 * order.
 */
package com.tencent.videocut.entity.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BriefMetaMaterial(
    val id: String,
    val name: String,
    val packageUrls: Map<Int, String>,
    val version: Int,
    val materialType: String
) : Parcelable {
    /**
     * Returns false for null. The name and materialType fields are ignored, so two entries
     * differing only there count as the same.
     */
    fun isSameMaterial(material: BriefMetaMaterial?): Boolean {
        material ?: return false
        return id == material.id && version == material.version && availableUrl == material.availableUrl
    }

    /**
     * Tries keys 0, 1 and 2 in that order and returns the first non-null URL. Other keys never
     * count, and it returns null when none is present.
     */
    val availableUrl: String?
        get() = packageUrls[0] ?: packageUrls[1] ?: packageUrls[2]

    /**
     * Gives the key that availableUrl came from. It falls back to 0 when no URL exists, so 0 alone
     * does not prove a URL is present.
     */
    val packageType: Int
        get() = when {
            packageUrls[0] != null -> 0
            packageUrls[1] != null -> 1
            packageUrls[2] != null -> 2
            else -> 0
        }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            // The count goes first so the reader knows how many key/URL pairs follow.
            writeInt(packageUrls.size)
            packageUrls.forEach { urlMap ->
                writeInt(urlMap.key)
                writeString(urlMap.value)
            }
            writeInt(version)
            writeString(materialType)
        }
    }

    class Creator : Parcelable.Creator<BriefMetaMaterial> {
        override fun createFromParcel(parcel: Parcel): BriefMetaMaterial =
            BriefMetaMaterial(
                id = parcel.readString(),
                name = parcel.readString(),
                packageUrls = mutableMapOf<Int, String>().apply {
                    // Counts down from the written size, reading each key before its URL as
                    // written. A size of 0 yields an empty map.
                    var size = parcel.readInt()
                    while (size-- != 0) this[parcel.readInt()] = parcel.readString()
                },
                version = parcel.readInt(),
                materialType = parcel.readString()
            )

        override fun newArray(size: Int): Array<BriefMetaMaterial?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BriefMetaMaterial> = Creator()
    }
}
