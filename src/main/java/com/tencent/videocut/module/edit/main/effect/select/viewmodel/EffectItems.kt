package com.tencent.videocut.module.edit.main.effect.select.viewmodel

import com.tencent.libui.widget.sticker.StickerEntry
import com.tencent.videocut.module.edit.main.effect.select.list.EffectAdapterItem

// Held by the edit state (EffectSelectionState), so they stand outside EffectViewModel.

data class DownloadItem(
    val item: EffectAdapterItem,
    val downloadState: StickerEntry.DownloadState
)

data class SelectedItem(
    val id: String,
    val materialId: String,
    val categoryId: String,
    val isSelected: Boolean,
)
