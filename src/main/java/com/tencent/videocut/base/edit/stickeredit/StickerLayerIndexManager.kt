/*
 * Hands out sticker layer indices from one shared atomic counter, each `nextIndex` call returning
 * the current value, then incrementing.
 */
package com.tencent.videocut.base.edit.stickeredit

import java.util.concurrent.atomic.AtomicInteger

/**
 * 贴纸图层下标分配
 */
object StickerLayerIndexManager {

    private val reservedStickerIndex by lazy { AtomicInteger(0) }

    val commonStickerIndex by lazy { AtomicInteger(65536) }

    fun nextIndex() = commonStickerIndex.getAndIncrement()
}
