/*
 * Carries the picker's selection limits and display options, and passes them between components as
 * a Parcelable. writeToParcel and createFromParcel must handle the same fields in the same order.
 * pickerSortType and totalTimeText come back from a round trip as their defaults, 0 and an empty
 * string.
 */
package app.res4

import android.os.Parcel
import android.os.Parcelable

/**
 * Picker配置
 */
data class PickersConfig(
        /** 选择类型 */
        val selectType: Int = 3,
        /** 最长视频时长限制 */
        val maxDuration: Long = Long.MAX_VALUE,
        /** 最短视频时长限制 */
        val minDuration: Long = 0L,
        /** 最多选择视频个数 */
        val maxVideoNum: Int = 30,
        /** 最多选择图片个数 */
        val maxImageNum: Int = 30,
        /** 最少选择视频个数 */
        val minVideoNum: Int = 1,
        /** 最少选择图片个数 */
        val minImageNum: Int = 1,
        /** 最少资源总数 */
        val minTotalNum: Int = 1,
        /** 最多资源总数 */
        val maxTotalNum: Int = 60,
        /**选择总数限制*/
        val selectNumLimit: Int = 1,
        /** 拍摄/录制的自定义引导文案 */
        val shootingTips: String = "",
        /** 单选按钮文案 */
        val singleBtTextResId: Int? = null,
        /**选择页是否屏幕常亮*/
        val keepScreenOn: Boolean = true,
        /**选择素材的总个数 */
        val selectTotalNumber: Int = 0,
        /** 视频列表排序方式（仅在选择页内使用，不写入Parcel） */
        val pickerSortType: Int = 0,
        /** 已选总时长的自定义文案，空时显示计算出的时长（不写入Parcel） */
        val totalTimeText: String = ""
) : Parcelable {

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order is a contract with createFromParcel; adding or moving a field on only
        // one side shifts every value read after it.
        parcel.writeInt(selectType)
        parcel.writeLong(maxDuration)
        parcel.writeLong(minDuration)
        parcel.writeInt(maxVideoNum)
        parcel.writeInt(maxImageNum)
        parcel.writeInt(minVideoNum)
        parcel.writeInt(minImageNum)
        parcel.writeInt(minTotalNum)
        parcel.writeInt(maxTotalNum)
        parcel.writeInt(selectNumLimit)
        parcel.writeString(shootingTips)

        // A nullable Int is written as a flag and then the value: null writes [0], and 5 writes
        // [1, 5]; the reader reads the second Int only after a non-zero flag.
        singleBtTextResId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)


        // keepScreenOn: 把布尔值转换为1/0
        parcel.writeInt(if (keepScreenOn) 1 else 0)

        parcel.writeInt(selectTotalNumber)
    }

    /**
     * Naming the companion CREATOR exposes it under the static field name that the Parcelable
     * machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<PickersConfig> {
        override fun createFromParcel(parcel: Parcel): PickersConfig {
            // Kotlin evaluates named arguments in the order they are written, so this argument
            // order is the read order; it must match writeToParcel, including the flag before
            // singleBtTextResId.
            return PickersConfig(
                    selectType = parcel.readInt(),
                    maxDuration = parcel.readLong(),
                    minDuration = parcel.readLong(),
                    maxVideoNum = parcel.readInt(),
                    maxImageNum = parcel.readInt(),
                    minVideoNum = parcel.readInt(),
                    minImageNum = parcel.readInt(),
                    minTotalNum = parcel.readInt(),
                    maxTotalNum = parcel.readInt(),
                    selectNumLimit = parcel.readInt(),
                    shootingTips = parcel.readString()!!,
                    singleBtTextResId = if (parcel.readInt() != 0) parcel.readInt() else null,
                    // keepScreenOn: 1/0转换为布尔值
                    keepScreenOn = parcel.readInt() != 0,
                    selectTotalNumber = parcel.readInt()
            )
        }

        /**
         * Returns an array of the given size filled with nulls, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<PickersConfig?> = arrayOfNulls(size)
    }
}
