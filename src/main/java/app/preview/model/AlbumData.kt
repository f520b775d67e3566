/*
 * Holds one album's id, cover path, display name and item count, and can be passed through an
 * Android Parcel. The Parcel constructor, writeToParcel and CREATOR must agree on field order:
 * three strings, then a long.
 */
package app.preview.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class AlbumData(
    val albumId: String?,
    val coverPath: String?,
    val displayName: String?,
    var count: Long
) : Parcelable {


    /**
     * Reads the fields in the same order writeToParcel writes them; reordering either side would
     * shift values between fields.
     */
    constructor(source: Parcel) : this(
        source.readString(), source.readString(), source.readString(), source.readLong())

    override fun equals(obj: Any?): Boolean {
        if (obj !is AlbumData) {
            return false
        }
        val data: AlbumData = obj
        // Compares all four fields; count is a var, so changing it also changes equality and the
        // hash.
        return if (albumId == data.albumId && coverPath == data.coverPath
            && displayName == data.displayName && count == data.count
        ) {
            true
        } else {
            false
        }
    }

    /**
     * albumId hashes as a Long when it parses as one, else as a string. Empty and null coverPath or
     * displayName add nothing, so they hash alike.
     */
    override fun hashCode(): Int {
        // The album id is expected to be numeric
        var result: Int = (albumId?.toLongOrNull()?.hashCode() ?: albumId.hashCode()) + 31
        // Example: albumId "12", empty coverPath and displayName, count 5: 12+31=43, both checks
        // skip, result 43*31+5 = 1338.
        if (!TextUtils.isEmpty(coverPath)) {
            result = result * 31 + coverPath.hashCode()
        }
        if (!TextUtils.isEmpty(displayName)) {
            result = result * 31 + displayName.hashCode()
        }
        return result * 31 + count.hashCode()
    }

    override fun toString(): String {
        return "AlbumData{" +
            "albumID='" + albumId + '\'' +
            ", coverPath='" + coverPath + '\'' +
            ", displayName='" + displayName + '\'' +
            ", count=" + count +
            '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order is the contract that the Parcel constructor relies on.
        dest.writeString(albumId)
        dest.writeString(coverPath)
        dest.writeString(displayName)
        dest.writeLong(count)
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AlbumData> =
            object : Parcelable.Creator<AlbumData> {
                override fun createFromParcel(source: Parcel): AlbumData {
                    return AlbumData(source)
                }

                override fun newArray(size: Int): Array<AlbumData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
