/*
 * Converts alignment rules both ways between the model's AlignRule, which stores each rule as a
 * plain value, and AlignRule2, which holds typed rule enums; bindRule is copied unchanged in both
 * directions.
 */
package app.align.timeline.convert

import align.switchmap.len.AlignRule2
import com.tencent.videocut.lib.align.core.FreezeRule
import com.tencent.videocut.lib.align.core.LenRule
import com.tencent.videocut.lib.align.core.MoveRule
import com.tencent.videocut.lib.align.core.RemoveRule
import com.tencent.videocut.lib.align.core.ScaleRule
import com.tencent.videocut.lib.align.core.SketchRule
import com.tencent.videocut.lib.align.core.SplitRule
import com.tencent.videocut.lib.align.core.WrapRule
import com.tencent.videocut.model.AlignRule

/**
 * Each stored value is turned back into its enum through that enum's fromValue.
 */
fun AlignRule.toAlignedRule() = AlignRule2 (
    bindRule = this.bindRule,
    sketchRule = SketchRule.fromValue(this.sketchRule),
    moveRule = MoveRule.fromValue(this.moveRule),
    scaleRule = ScaleRule.fromValue(this.scaleRule),
    splitRule = SplitRule.fromValue(this.splitRule),
    lenRule = LenRule.fromValue(this.lenRule),
    wrapRule = WrapRule.fromValue(this.wrapRule),
    removeRule = RemoveRule.fromValue(this.removeRule),
    freezeRule = FreezeRule.fromValue(this.freezeRule),
)

/**
 * Reads each enum's value; AlignPresets.createAlignRule uses this to hand its presets to the
 * model.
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
