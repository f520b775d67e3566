/*
 * Carries one template material's metadata between Android components by flattening it into a
 * Parcel and rebuilding it from one. Parcel stores values without field names, so writeToParcel
 * and CREATOR.createFromParcel must read and write the fields in exactly the same order. Each map
 * is written as its size followed by its key/value pairs. Nested MaterialPackage and
 * MaterialComposedInfo values are written inline by their own writeToParcel and read back through
 * their own CREATOR.
 */
package com.tencent.videocut.entity.template

import android.os.Parcel
import android.os.Parcelable

data class TemplateMaterialInfo(
    val id: String,
    val name: String,
    val desc: String,
    val thumbUrl: String,
    val version: Int,
    val packageUrl: String,
    val bigThumbUrl: String,
    val priority: Int,
    val vecSubcategory: List<String>,
    val relationMaterialId: String,
    val reserve: Map<Int, String>,
    val materialPackageUrls: Map<Int, MaterialPackage>,
    val authorID: String,
    val cardID: String,
    val composedInfo: MaterialComposedInfo,
    val musicIds: List<String>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to the field order here must be made identically in createFromParcel, or every
     * later read takes the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeString(thumbUrl)
        parcel.writeInt(version)
        parcel.writeString(packageUrl)
        parcel.writeString(bigThumbUrl)
        parcel.writeInt(priority)
        parcel.writeStringList(vecSubcategory)
        parcel.writeString(relationMaterialId)
        // The size goes first so the reader knows how many pairs follow: reserve {1:"a", 2:"b"} is
        // written as 2, 1, "a", 2, "b".
        parcel.writeInt(reserve.size)
        reserve.forEach { (key, value) ->
            parcel.writeInt(key)
            parcel.writeString(value)
        }
        parcel.writeInt(materialPackageUrls.size)
        materialPackageUrls.forEach {
            parcel.writeInt(it.key)
            // The value is written inline without a class name, so the reader must call
            // MaterialPackage.CREATOR directly rather than a generic readParcelable.
            it.value.writeToParcel(parcel, 0)
        }
        parcel.writeString(authorID)
        parcel.writeString(cardID)
        composedInfo.writeToParcel(parcel, 0)
        parcel.writeStringList(musicIds)
    }

    companion object CREATOR : Parcelable.Creator<TemplateMaterialInfo> {
        override fun createFromParcel(parcel: Parcel): TemplateMaterialInfo {
            // Every string property is non-null, so the writer never writes null here; the !!
            // throws NullPointerException if the parcel holds a different layout.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val desc = parcel.readString()!!
            val thumbUrl = parcel.readString()!!
            val version = parcel.readInt()
            val packageUrl = parcel.readString()!!
            val bigThumbUrl = parcel.readString()!!
            val priority = parcel.readInt()
            val vecSubcategory = parcel.createStringArrayList()!!
            val relationMaterialId = parcel.readString()!!
            val reserveSize = parcel.readInt()
            val reserve = mutableMapOf<Int, String>()
            // Keys came from a Map, so they are unique; if a duplicate key did appear, the later
            // pair would overwrite the earlier one.
            repeat (reserveSize) {
                val key = parcel.readInt()
                val value = parcel.readString()!!
                reserve[key] = value
            }
            val materialPackageUrlsSize = parcel.readInt()
            val materialPackageUrls = mutableMapOf<Int, MaterialPackage>()
            repeat(materialPackageUrlsSize) {
                val key = parcel.readInt()
                val value = MaterialPackage.CREATOR.createFromParcel(parcel)
                materialPackageUrls[key] = value
            }
            val authorID = parcel.readString()!!
            val cardID = parcel.readString()!!
            // This read must follow cardID, in the same position where writeToParcel wrote
            // composedInfo.
            val composedInfo = MaterialComposedInfo.CREATOR.createFromParcel(parcel)
            val musicIds = parcel.createStringArrayList()!!
            // Arguments follow the primary constructor's order, which here matches the read order.
            return TemplateMaterialInfo(
                id, name, desc, thumbUrl, version, packageUrl,
                bigThumbUrl, priority, vecSubcategory, relationMaterialId,
                reserve, materialPackageUrls, authorID, cardID, composedInfo, musicIds
            )
        }

        override fun newArray(size: Int): Array<TemplateMaterialInfo?> {
            return arrayOfNulls(size)
        }
    }
}
