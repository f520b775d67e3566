/*
 * Carries a material's optional extras; every field has a default, so it can be built with no
 * arguments and still be parcelled.
 */
package com.tencent.videocut.entity

import android.os.Parcelable
import com.tencent.videocut.entity.template.MaterialComposedInfo
import com.tencent.videocut.model.TimeMark
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MaterialExtra(
    val useCount: Int = 0,
    val vecCategory: String? = null,
    val shootingTips: String = "",
    val composedInfo: MaterialComposedInfo? = null,
    var anchors: List<TimeMark> = emptyList()
) : Parcelable
