/*
 * Parcelable holder of export settings. writeToParcel and ParamsCreator.createFromParcel must keep
 * the same order (width, height, duration, path, keepAudio), because a Parcel is read back by
 * position.
 */
package app.edit.mapping

import android.os.Parcel
import android.os.Parcelable

class ExportParams(
        val width: Int,
        val height: Int,
        val duration: Long,
        val exportPath: String,
        val keepAudio: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeLong(duration)
        dest.writeString(exportPath)
        // The Boolean is stored as the Int 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if (keepAudio) 1 else 0)
    }

    class ParamsCreator : Parcelable.Creator<ExportParams> {
        /**
         * exportPath is non-null, so a null string read from the parcel throws
         * NullPointerException here.
         */
        override fun createFromParcel(source: Parcel): ExportParams = ExportParams(source.readInt(), source.readInt(), source.readLong(), source.readString()!!, source.readInt() != 0)

        override fun newArray(size: Int): Array<ExportParams?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism
         * requires for unparcelling.
         */
        @JvmField
        val CREATOR = ParamsCreator()
    }
}
