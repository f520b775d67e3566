/*
 * Music category tree that can be passed through a Parcel. Each category writes its own fields,
 * then its subcategory count and every subcategory recursively, then its music count. The Parcel
 * constructor reads them back in exactly that order.
 */
package com.tencent.videocut.entity

import android.os.Parcel
import android.os.Parcelable

data class MusicCategory(
    val priority: Int,
    val categoryId: String,
    val categoryName: String,
    val categoryThumbURL: String,
    val subCategories: List<MusicCategory>,
    val musicCount: Int
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them, so a change to one must be matched
     * in the other. The !! calls throw if a string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<MusicCategory>().apply {
            // The count tells the reader how many nested records follow. For example, 2 means two
            // full category records are read before musicCount.
            val size = parcel.readInt()
            repeat(size) {
                this.add(MusicCategory(parcel))
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(priority)
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(categoryThumbURL)
        parcel.writeInt(subCategories.size)
        // Each subcategory is written inline, depth first, with flags passed as 0.
        subCategories.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(musicCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MusicCategory> {
        override fun createFromParcel(parcel: Parcel): MusicCategory {
            return MusicCategory(parcel)
        }

        /**
         * The platform calls this to get an empty array of the requested size.
         */
        override fun newArray(size: Int): Array<MusicCategory?> {
            return arrayOfNulls(size)
        }
    }
}
