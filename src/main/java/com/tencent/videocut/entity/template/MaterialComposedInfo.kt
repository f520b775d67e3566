/*
 * Bundles a composed template's duration, id and ability lists, thumbnail resolution, slot details
 * and a map of materials keyed by string. writeToParcel flattens it into a Parcel, and Creator
 * rebuilds it by reading fields in the exact order written. Each nested slot and material writes
 * itself inline and is read back through its own CREATOR. Changing the order on one side alone
 * misaligns everything after it.
 */
package com.tencent.videocut.entity.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MaterialComposedInfo(
    val videoDurationUs: Int,
    val includeMIDList: List<String>,
    val abilityList: List<String>,
    val thumbResolution: String,
    val slotInfoList: List<SlotDetail>,
    val includeMaterialInfo: Map<String, BriefMetaMaterial>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(videoDurationUs)
            writeStringList(includeMIDList)
            writeStringList(abilityList)
            writeString(thumbResolution)
            // Each collection is preceded by its size, so the reader knows when the nested items
            // stop.
            writeInt(slotInfoList.size)
            slotInfoList.forEach { it.writeToParcel(this, 0) }
            writeInt(includeMaterialInfo.size)
            // Writes each key, then its material inline, matching the read order in the Creator.
            includeMaterialInfo.forEach { material ->
                writeString(material.key)
                material.value.writeToParcel(this, 0)
            }
        }
    }

    class Creator : Parcelable.Creator<MaterialComposedInfo> {
        override fun createFromParcel(parcel: Parcel): MaterialComposedInfo =
            MaterialComposedInfo(
                videoDurationUs = parcel.readInt(),
                includeMIDList = parcel.createStringArrayList(),
                abilityList = parcel.createStringArrayList(),
                thumbResolution = parcel.readString(),
                slotInfoList = mutableListOf<SlotDetail>().apply {
                    // Reads exactly the written count of SlotDetail entries. The list comes back
                    // empty when the count is 0.
                    var size = parcel.readInt()
                    while (size-- != 0) add(SlotDetail.CREATOR.createFromParcel(parcel))
                },
                includeMaterialInfo = mutableMapOf<String, BriefMetaMaterial>().apply {
                    var size = parcel.readInt()
                    while (size-- != 0) {
                        // The key must be read before the material because it was written first.
                        // If keys repeat, the later entry replaces the earlier one.
                        this[parcel.readString()] = BriefMetaMaterial.CREATOR.createFromParcel(parcel)
                    }
                }
            )

        override fun newArray(size: Int): Array<MaterialComposedInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaterialComposedInfo> = Creator()
    }
}
