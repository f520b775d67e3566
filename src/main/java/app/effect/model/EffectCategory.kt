/*
 * Holds one effect category's text fields and a list of strings, and makes it Parcelable so it can
 * travel in a Bundle or Intent. writeToParcel and createFromParcel mirror each other field by
 * field, so the two must always change together.
 */
package app.effect.model

import android.os.Parcel
import android.os.Parcelable

class EffectCategory(
    val categoryId: String,
    val id: String,
    val name: String,
    val desc: String,
    val coverUrl: String,
    val previewVideoUrl: String,
    val includeMidList: List<String>
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the six strings and then the list. The order is the whole format, because
     * createFromParcel reads the values back by position only.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(categoryId)
            writeString(id)
            writeString(name)
            writeString(desc)
            writeString(coverUrl)
            writeString(previewVideoUrl)
            writeStringList(includeMidList)
        }
    }

    companion object CREATOR : Parcelable.Creator<EffectCategory> {
        override fun createFromParcel(source: Parcel): EffectCategory = with(source) {
            // Each `!!` turns a null read into a NullPointerException. This happens if the parcel
            // was written in a different order or with fewer fields.
            EffectCategory(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<EffectCategory?> {
            return arrayOfNulls(size)
        }
    }
}
