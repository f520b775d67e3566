/*
 * Action holding the chosen effect list item, or null when none is chosen.
 */
package app.edit.action3

import app.edit.core2.Action
import com.tencent.videocut.module.edit.main.effect.select.list.EffectAdapterItem

data class DesireAction(val item: EffectAdapterItem?) : Action
