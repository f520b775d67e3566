/*
 * Carries pagPath and waterMarkText as a Parcelable, both empty by default.
 */
package com.tencent.videocut.template

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WaterMarkConfig(val pagPath: String = "",
                           val waterMarkText: String = "") : Parcelable
