package com.tencent.videocut.draft.apply

/**
 * 草稿解析进度
 *
 * 采用进度/状态组合改变
 */
data class DraftOpenProgress(
    val progress: Float,
    val status: Int
)
