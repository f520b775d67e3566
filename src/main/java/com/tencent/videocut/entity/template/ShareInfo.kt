/*
 * Holds share data, including two maps from Int keys to ShareBody, and moves it across Android
 * Parcels. Each map is written as its size followed by key/body pairs, with every ShareBody
 * written inline through its own writeToParcel rather than as a nested Parcelable.
 * createFromParcel reads those pairs back through ShareBody.CREATOR, so read and write orders must
 * match field by field.
 */
package com.tencent.videocut.entity.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.LinkedHashMap

@Keep
data class ShareInfo(
    val jumpUrl: String,
    val shareBody: Map<Int, ShareBody>,
    val shareIconUrl: String,
    val shareIconTitle: String,
    val backgroundUrl: String,              // 模板背景图
    val activityType: Int,
    val haiBaoJumpUrl: String,
    val haiBaoShareBody: Map<Int, ShareBody>,          // 海报分享体
    val backgroundTitleColor: String,
    val haiBaoDesc: String,
    val shareNum: Int,
    val feedCoverUpdateTime: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareInfo> = Creator()
    }

    class Creator : Parcelable.Creator<ShareInfo> {
        override fun createFromParcel(parcel: Parcel): ShareInfo {
            val jumpUrl = parcel.readString()!!
            val shareBodySize = parcel.readInt()
            // A LinkedHashMap keeps pairs in stream order, so after a round trip iteration order
            // matches the order writeToParcel walked the source map; keys written 2 then 1 come
            // back 2 then 1.
            val shareBody = LinkedHashMap<Int, ShareBody>(shareBodySize)
            for (i in (0 until shareBodySize)) {
                // Each key precedes its body in the stream, and a repeated key would overwrite the
                // earlier body.
                val step = parcel.readInt()
                val body = ShareBody.CREATOR.createFromParcel(parcel)
                shareBody[step] = body
            }
            val shareIconUrl = parcel.readString()!!
            val shareIconTitle = parcel.readString()!!
            val backgroundUrl = parcel.readString()!!
            val activityType = parcel.readInt()
            val haiBaoJumpUrl = parcel.readString()!!
            // The second map uses the same count-then-pairs layout as the first.
            val haiBaoShareBodySize = parcel.readInt()
            val haiBaoShareBody = LinkedHashMap<Int, ShareBody>(haiBaoShareBodySize)
            for (i in (0 until haiBaoShareBodySize)) {
                val step = parcel.readInt()
                val body = ShareBody.CREATOR.createFromParcel(parcel)
                haiBaoShareBody[step] = body
            }
            val backgroundTitleColor = parcel.readString()!!
            val haiBaoDesc = parcel.readString()!!
            val shareNum = parcel.readInt()
            val feedCoverUpdateTime = parcel.readString()!!

            return ShareInfo(
                jumpUrl,
                shareBody,
                shareIconUrl,
                shareIconTitle,
                backgroundUrl,
                activityType,
                haiBaoJumpUrl,
                haiBaoShareBody,
                backgroundTitleColor,
                haiBaoDesc,
                shareNum,
                feedCoverUpdateTime
            )
        }

        override fun newArray(size: Int): Array<ShareInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jumpUrl)
        parcel.writeInt(shareBody.size)
        // Entries carry no end marker, so the reader depends on the count written just above; a
        // two-entry map is count 2, then key, four strings, key, four strings.
        for (body in shareBody) {
            parcel.writeInt(body.key)
            // Flags 0 is passed here, and ShareBody.writeToParcel does not read its flags anyway.
            body.value.writeToParcel(parcel, 0)
        }
        parcel.writeString(shareIconUrl)
        parcel.writeString(shareIconTitle)
        parcel.writeString(backgroundUrl)
        parcel.writeInt(activityType)
        parcel.writeString(haiBaoJumpUrl)
        parcel.writeInt(haiBaoShareBody.size)
        for (body in haiBaoShareBody) {
            parcel.writeInt(body.key)
            body.value.writeToParcel(parcel, 0)
        }
        parcel.writeString(backgroundTitleColor)
        parcel.writeString(haiBaoDesc)
        parcel.writeInt(shareNum)
        // This is the last value; any new field must be written after it and read after
        // feedCoverUpdateTime in createFromParcel.
        parcel.writeString(feedCoverUpdateTime)
    }
}
