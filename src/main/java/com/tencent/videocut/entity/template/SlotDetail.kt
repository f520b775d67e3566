/*
 * Holds one template slot's settings and carries them across Android Parcels. writeToParcel writes
 * the nine fields in declaration order, and Creator.createFromParcel reads them back in that same
 * order. Any field added, removed or reordered must therefore change in both places. The helper
 * checks compare fields against the companion constants or literals.
 */
package com.tencent.videocut.entity.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SlotDetail(
    val slotID: String,
    val slotType: Int,
    val isReplace: Int, // param: 0 - not allow, 1 - allow
    val durationUs: Int,
    val resourceURL: String,
    val desc: String,
    val videoID: String,
    val materialId: String, // 素材id
    val from: Int  // material from, 1 - online
) : Parcelable {
    /**
     * Only the value 1 counts as replaceable, so any other value, such as 2, returns false just
     * like 0.
     */
    fun canReplace(): Boolean {
        return isReplace == CAN_REPLACE
    }

    /**
     * Compares against the literal 1, which the field comment marks as online.
     */
    fun isOnlineMaterialSlot(): Boolean = from == 1

    /**
     * Matches on resourceURL alone, so two slots with different slotID or materialId but the same
     * URL count as the same material; a null other gives false.
     */
    fun isSameMaterial(other: SlotDetail?): Boolean {
        other ?: return false

        return resourceURL == other.resourceURL
    }

    /**
     * The read order in Creator must mirror this sequence: string, three ints, four strings, int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slotID)
        parcel.writeInt(slotType)
        parcel.writeInt(isReplace)
        parcel.writeInt(durationUs)
        parcel.writeString(resourceURL)
        parcel.writeString(desc)
        parcel.writeString(videoID)
        parcel.writeString(materialId)
        parcel.writeInt(from)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SlotDetail> {
        override fun createFromParcel(parcel: Parcel): SlotDetail {
            // The !! assertions make a null string read from the parcel throw instead of building
            // a slot.
            return SlotDetail(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SlotDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // 不允许替换
        const val CAN_NOT_REPLACE = 0

        // 允许替换
        const val CAN_REPLACE = 1

        @JvmField
        val CREATOR: Parcelable.Creator<SlotDetail> = Creator()
    }
}
