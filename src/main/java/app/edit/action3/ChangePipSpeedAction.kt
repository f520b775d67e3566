/*
 * Carries the picture-in-picture models whose speed changed, via PipListAction's pips.
 */
package app.edit.action3

import com.tencent.videocut.model.PipModel

data class ChangePipSpeedAction(override val pips: List<PipModel>) : PipListAction
