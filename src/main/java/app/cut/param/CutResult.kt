/*
 * The result of a crop: the crop rectangle and the chosen time range, which defaults to a new
 * TimeRange. Both are written as nested parcelables, and the parcel constructor reads them back in
 * the same order, rectangle first. If either one reads as null, the constructor throws.
 */
package app.cut.param

import android.os.Parcel
import android.os.Parcelable
import com.tencent.videocut.model.CropInfo
import com.tencent.videocut.template.TimeRange

/**
 *
 * CutInfo 裁剪结果数据
 */
data class CutResult(

    /**
     * 裁剪偏移和大小
     */
    val rectInfo: CropInfo,

    /**
     * 裁剪的时间
     */
    val timeRange: TimeRange = TimeRange(),

    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CropInfo::class.java.classLoader)!!,
        parcel.readParcelable(TimeRange::class.java.classLoader)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(rectInfo, flags)
        parcel.writeParcelable(timeRange, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this named companion as the Parcelable CREATOR when it rebuilds CutResult
     * objects from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CutResult> {
        override fun createFromParcel(parcel: Parcel): CutResult {
            return CutResult(parcel)
        }

        override fun newArray(size: Int): Array<CutResult?> {
            return arrayOfNulls(size)
        }
    }
}
