/*
 * Carries the input for a crop screen: the clip to crop, the size to fill, two feature switches
 * and the playback position in microseconds. It is Parcelable so it can travel in an Intent or
 * Bundle. The parcel constructor must read the fields in exactly the order writeToParcel writes
 * them. Booleans are stored as ints, 1 for true and 0 for false, and any nonzero value reads back
 * as true.
 */
package app.cut.param

import android.os.Parcel
import android.os.Parcelable
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.SizeF

/**
 *
 * CutParam 剪裁的参数
 */
data class CutParam(

    /**
     * 被剪裁素材
     */
    val mediaClip: MediaClip,

    /**
     * 填充视频所需要的大小
     */
    val fillSize: SizeF,

    /**
     * 是否可以裁剪
     */
    val enableCutFrame: Boolean = true,

    /**
     * 是否可以显示高级模式
     */
    val enableAdvance: Boolean = false,

    /**
     * 路由传入裁剪参数的时候，播放进度
     */
    val currentPlayTimeUs: Long = 0,

    ) : Parcelable {

    /**
     * The !! makes a parcel with a missing clip or size throw a NullPointerException instead of
     * building a param with null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(MediaClip::class.java.classLoader)!!,
        parcel.readParcelable(SizeF::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mediaClip, flags)
        parcel.writeParcelable(fillSize, flags)
        parcel.writeInt(if (enableCutFrame) 1 else 0)
        parcel.writeInt(if (enableAdvance) 1 else 0)
        parcel.writeLong(currentPlayTimeUs)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this named companion as the Parcelable CREATOR and uses it to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<CutParam> {
        override fun createFromParcel(parcel: Parcel): CutParam {
            return CutParam(parcel)
        }

        override fun newArray(size: Int): Array<CutParam?> {
            return arrayOfNulls(size)
        }
    }
}
