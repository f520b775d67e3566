/*
 * Four states for the draft delete bar; DraftViewModel moves between them as delete mode opens and
 * drafts are selected or unselected.
 */
package com.tencent.videocut.base.draft.data

/**
 * 草稿删除视图状态枚举
 */
enum class DraftDeleteViewState {
    STATE_INIT_VISIBLE,                // 初始可见状态：可见，但未选中任何项
    STATE_VISIBLE_AND_CLICKABLE,       // 可见且可点击状态：已打开删除模式，并且至少选中了一个草稿项，按钮可点击
    STATE_VISIBLE_AND_UNCLICKABLE,     // 可见但不可点击状态：已打开删除模式，但没有选中任何草稿项，按钮不可点击
    STATE_GONE                         // 不可见状态：删除模式未打开
}
