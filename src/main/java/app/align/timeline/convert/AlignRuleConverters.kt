package app.align.timeline.convert

import align.switchmap.len.AlignRule2
import com.tencent.videocut.lib.align.core.FreezeRule.Companion.toFreezeRule
import com.tencent.videocut.lib.align.core.LenRule.Companion.toLenRule
import com.tencent.videocut.lib.align.core.MoveRule.Companion.toMoveRule
import com.tencent.videocut.lib.align.core.RemoveRule.Companion.toRemoveRule
import com.tencent.videocut.lib.align.core.ScaleRule.Companion.toScaleRule
import com.tencent.videocut.lib.align.core.SketchRule.Companion.toSketchRule
import com.tencent.videocut.lib.align.core.SplitRule.Companion.toSplitRule
import com.tencent.videocut.lib.align.core.WrapRule.Companion.toWrapRule
import com.tencent.videocut.model.AlignRule

/**
 * Reverse direction of toMediaModelRule. Each stored value is turned back into its rule enum, and
 * bindRule passes through unchanged.
 */
fun AlignRule.toAlignedRule() = AlignRule2 (
    bindRule = this.bindRule,
    sketchRule = this.sketchRule.toSketchRule(),
    moveRule = this.moveRule.toMoveRule(),
    scaleRule = this.scaleRule.toScaleRule(),
    splitRule = this.splitRule.toSplitRule(),
    lenRule = this.lenRule.toLenRule(),
    wrapRule = this.wrapRule.toWrapRule(),
    removeRule = this.removeRule.toRemoveRule(),
    freezeRule = this.freezeRule.toFreezeRule(),
)

/**
 * A field added to AlignRule2 must be added to both converters, or a round trip drops it.
 */
fun AlignRule2.toMediaModelRule() = AlignRule(
    bindRule = this.bindRule,
    sketchRule = this.sketchRule.value,
    moveRule = this.moveRule.value,
    scaleRule = this.scaleRule.value,
    splitRule= this.splitRule.value,
    lenRule = this.lenRule.value,
    wrapRule = this.wrapRule.value,
    removeRule = this.removeRule.value,
    freezeRule = this.freezeRule.value,
)
