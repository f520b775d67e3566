package com.tencent.videocut.entity

import com.google.gson.annotations.SerializedName

//素材在线资源额外的信息
data class OnlineMediaExtra(
    //视频时长
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("image_size")
    val imageSize: String,
    @SerializedName("use_count_fake")
    val useCountFake: String,
    @SerializedName("video_size")
    val videoSize: String?
)
