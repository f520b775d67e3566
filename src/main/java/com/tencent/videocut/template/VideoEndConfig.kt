/*
 * Carries pagPath, nickName and userAvatarPath as a Parcelable; each defaults to an empty string.
 */
package com.tencent.videocut.template

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoEndConfig(val pagPath: String = "",
                          val nickName: String = "",
                          val userAvatarPath: String = "") : Parcelable
