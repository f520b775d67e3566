/*
 * Bundles a node's alignment rules. bindRule is a bit set read by BitFlags, where bit 1 selects
 * how the parent is found and bits 2 and 4 select which node edges must lie in the parent. The
 * other fields are enum rules, such as lenRule and wrapRule, used by the length and clamp helpers.
 */
package align.switchmap.len

import com.tencent.videocut.lib.align.core.FreezeRule
import com.tencent.videocut.lib.align.core.LenRule
import com.tencent.videocut.lib.align.core.MoveRule
import com.tencent.videocut.lib.align.core.RemoveRule
import com.tencent.videocut.lib.align.core.ScaleRule
import com.tencent.videocut.lib.align.core.SketchRule
import com.tencent.videocut.lib.align.core.SplitRule
import com.tencent.videocut.lib.align.core.WrapRule

data class AlignRule2(
    val bindRule: Int,
    val sketchRule: SketchRule,
    val moveRule: MoveRule,
    val scaleRule: ScaleRule,
    val splitRule: SplitRule,
    val lenRule: LenRule,
    val wrapRule: WrapRule,
    val removeRule: RemoveRule,
    val freezeRule: FreezeRule
) {
    override fun toString(): String {
        return "AlignRule(bindRule=$bindRule, sketchRule=$sketchRule, moveRule=$moveRule, scaleRule=$scaleRule, " +
                "splitRule=$splitRule, lenRule=$lenRule, wrapRule=$wrapRule, removeRule=$removeRule, " +
                "freezeRule=$freezeRule)"
    }

    companion object {
        /**
         * bindRule 2 sets only bit 2, so the recorded parent is used when present and only the
         * start is checked.
         */
        fun createDefault() = AlignRule2(
            2,
            SketchRule.NONE,
            MoveRule.NONE,
            ScaleRule.NONE,
            SplitRule.NONE,
            LenRule.NONE,
            WrapRule.NONE,
            RemoveRule.NONE,
            FreezeRule.NONE
        )
    }
}
