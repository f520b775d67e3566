package com.tencent.videocut.base.draft.data

/**
 * 草稿页场景：用于区分不同的草稿页面场景，如 TVC 和 TX_VIDEO
 */
enum class DraftScene {
    /**
     * DraftViewModel matches scenes by plain strings, where only "template" is special.
     */
    TVC,
    TX_VIDEO
}
