/*
 * Carries an optional end-of-video config, an optional watermark config and an int orientation
 * (default 1) across an Android Parcel, by hand. writeToParcel writes a 1 or 0 marker before each
 * nullable config and then the config's own data. CREATOR reads the same markers in the same
 * order, so the two methods must change together.
 */
package com.tencent.videocut.template

import android.os.Parcel
import android.os.Parcelable

data class TemplateConfig constructor(
  val videoEndConfig: VideoEndConfig? = null,
  val waterMarkConfig: WaterMarkConfig? = null,
  val orientation: Int = 1,
  ) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      // A lone 0 marker stands for null. For a non-null config, the 1 marker is followed by the
      // config's own parcel data.
      videoEndConfig?.apply {
        writeInt(1)
        writeToParcel(parcel, 0)
      } ?: writeInt(0)

      waterMarkConfig?.apply {
        writeInt(1)
        writeToParcel(parcel, 0)
      } ?: writeInt(0)

      writeInt(orientation)
    }
  }

  companion object {
     // @Parcelize makes CREATOR at compile time, where Kotlin source can't name it.
     @Suppress("UNCHECKED_CAST")
     private inline fun <reified T> creatorOf() = T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>

     @JvmField
     val CREATOR: Parcelable.Creator<TemplateConfig> = object : Parcelable.Creator<TemplateConfig> {
        override fun createFromParcel(parcel: Parcel): TemplateConfig {
          return TemplateConfig(
            videoEndConfig = parcel.run {
              // A nonzero marker passes the parcel on to the nested type's CREATOR, looked up
              // reflectively. getField throws if that class has no public CREATOR field.
              if (readInt() != 0) {
                creatorOf<VideoEndConfig>().createFromParcel(this)
              } else {
                null
              }
            },
            waterMarkConfig = parcel.run {
              if (readInt() != 0) {
                creatorOf<WaterMarkConfig>().createFromParcel(this)
              } else {
                null
              }
            },
            orientation = parcel.readInt()
          )
        }

        override fun newArray(size: Int): Array<TemplateConfig?> {
          return arrayOfNulls(size)
        }
     }
  }
}
