/*
 * Carries a template author's id, nickname and avatar between Android components through a Parcel,
 * using a fixed field order.
 */
package com.tencent.videocut.entity.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 作者信息
 */
@Keep
data class TemplateUserInfo(
    /** 用户ID */
    val id: String,
    /** 用户昵称 */
    val nick: String,
    /** 头像地址 */
    val avatar: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel stores no names, so createFromParcel must read these strings back in the order
        // id, nick, avatar.
        parcel.writeString(id)
        parcel.writeString(nick)
        parcel.writeString(avatar)
    }

    companion object CREATOR : Parcelable.Creator<TemplateUserInfo> {
        override fun createFromParcel(parcel: Parcel): TemplateUserInfo {
            // The arguments are evaluated in order, so each read fills id, nick and avatar in
            // turn; !! throws if a null string was stored.
            return TemplateUserInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TemplateUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
