/*
 * A parcelable record for one picked media item: its kind, pixel size, selected time window, file
 * paths, source info and a list of time marks. writeToParcel writes every field in one fixed
 * order, and MediaDataCreator reads them back in exactly that order. Adding, removing or
 * reordering a field therefore needs the same change on both sides. effectivePath prefers the
 * compressed file whenever one is set.
 */
package app.res4

import android.os.Parcel
import android.os.Parcelable
import com.tencent.videocut.model.TimeMark
import com.tencent.videocut.picker.MaterialType

/**
 * MediaData
 */
data class MediaData(
    val type: Int,
    val mimeType: String = "",
    val width: Int,
    val height: Int,
    val selectStart: Long = 0L,
    val selectDuration: Long = 0L,
    val materialId: String = "",
    val coverPath: String = "",
    val duration: Long = 0L,
    val mediaPath: String = "",
    val compressPath: String? = null,
    val displayName: String? = "",
    val scaleDuration: Long = 0L,
    var isSizeReal: Boolean = false,
    val url: String = "",
    val uuid: String = "",
    val materialSource: String = "",
    val aspectRatio: Float = 0f,
    val materialType: MaterialType = MaterialType.LOCAL_ALBUM,
    val timeMark: List<TimeMark> = emptyList(),
) : Parcelable {

    /**
     * 有效地址
     */
    val effectivePath: String
        get() {
            // A compressPath that is null, empty or only whitespace falls back to mediaPath; for
            // example, a compressPath of "  " returns mediaPath.
            return if (compressPath.isNullOrBlank()) {
                mediaPath
            } else {
                compressPath
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(type)
            writeString(mimeType)
            writeInt(width)
            writeInt(height)
            writeLong(selectStart)
            writeLong(selectDuration)
            writeString(materialId)
            writeString(coverPath)
            writeLong(duration)
            writeString(mediaPath)
            writeString(compressPath)
            writeString(displayName)
            writeLong(scaleDuration)
            // The Boolean is stored as an int, 1 for true and 0 for false; the reader treats any
            // nonzero value as true.
            writeInt(if (isSizeReal) 1 else 0)
            writeString(url)
            writeString(uuid)
            writeString(materialSource)
            writeFloat(aspectRatio)
            // The enum is written by its name so the reader can restore it with valueOf, which
            // throws if the name matches no constant.
            writeString(materialType.name)
            // The count goes before the items so the reader knows how many parcelables follow; two
            // marks are written as the int 2 followed by two parcelables.
            writeInt(timeMark.size)
            timeMark.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaData> = MediaDataCreator()
    }

    class MediaDataCreator : Parcelable.Creator<MediaData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(`in`: Parcel): MediaData {
            val type = `in`.readInt()
            val mimeType = `in`.readString()
            val width = `in`.readInt()
            val height = `in`.readInt()
            val selectStart = `in`.readLong()
            val selectDuration = `in`.readLong()
            val materialId = `in`.readString()
            val coverPath = `in`.readString()
            val duration = `in`.readLong()
            val mediaPath = `in`.readString()
            val compressPath = `in`.readString()
            val displayName = `in`.readString()
            val scaleDuration = `in`.readLong()
            val isSizeReal = `in`.readInt() != 0
            val url = `in`.readString()
            val uuid = `in`.readString()
            val materialSource = `in`.readString()
            val aspectRatio = `in`.readFloat()
            // The !! turns a missing name into a NullPointerException before valueOf runs.
            val materialType = `in`.readString().let { type -> MaterialType.valueOf(type!!) }
            val timeMarkCount = `in`.readInt()
            val timeMark = mutableListOf<TimeMark?>().apply {
                repeat(timeMarkCount) {
                    // readParcelable may return null, which is why the list is typed TimeMark?.
                    add(`in`.readParcelable<TimeMark>(MediaData::class.java.classLoader))
                }
            }

            // The !! on the non-null String fields throws if a null was read, while compressPath
            // and displayName pass through as nullable; the cast does not remove null entries from
            // the time-mark list.
            return MediaData(type, mimeType!!, width, height, selectStart, selectDuration, materialId!!,coverPath!!, duration, mediaPath!!, compressPath, displayName, scaleDuration, isSizeReal, url!!,uuid!!, materialSource!!, aspectRatio, materialType, timeMark as List<TimeMark>)
        }



        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<MediaData?> {
            return arrayOfNulls(size)
        }
    }
}
