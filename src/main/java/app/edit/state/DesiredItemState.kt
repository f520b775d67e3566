/*
 * AppState holding an optional EffectAdapterItem, which is null when none is given.
 */
package app.edit.state

import app.edit.core2.AppState
import com.tencent.videocut.module.edit.main.effect.select.list.EffectAdapterItem

data class DesiredItemState(
    val desiredItem: EffectAdapterItem? = null
) : AppState
