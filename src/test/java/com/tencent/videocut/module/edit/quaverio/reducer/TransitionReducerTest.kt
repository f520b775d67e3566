/*
 * Checks how reduceTransitions rewrites a model's transition list after a clip is deleted, split
 * or reordered. It takes the action, the transitions from before the action and the model from
 * before the action. Each transition is tied to a clip through relatedClipId and has a duration in
 * microseconds. The tests read back each transition's uuid, position and duration.
 */
package com.tencent.videocut.module.edit.quaverio.reducer

import app.edit.action3.ClipReorderAction
import app.edit.action3.DeleteVideoAction
import app.edit.action3.DivideVideoAction
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.TransitionModel
import org.junit.Assert.assertEquals
import org.junit.Test

class TransitionReducerTest {

    /**
     * Only the resource uuid and scaleDuration are set, so each clip carries just an id and a
     * length in microseconds, which the split tests depend on.
     */
    private fun clip(id: String, durationUs: Long) =
        MediaClip(resource = ResourceModel(uuid = id, scaleDuration = durationUs))

    /**
     * The uuid is built from the clip id, so the transition on "b" is "t_b", which is what the
     * delete test looks for.
     */
    private fun transition(clipId: String, position: Int, durationUs: Long) =
        TransitionModel(uuid = "t_$clipId", relatedClipId = clipId, position = position, duration = durationUs)

    /**
     * Three clips of 1_000_000 µs each, shared by every test.
     */
    private val a = clip("a", 1_000_000L)
    private val b = clip("b", 1_000_000L)
    private val c = clip("c", 1_000_000L)

    @Test
    fun deletingAClipDropsItsTransitionAndMovesTheNextOne() {
        val transitions = listOf(transition("a", 0, 300_000L), transition("b", 1, 300_000L))
        val model = MediaModel(mediaClips = listOf(a, b, c), transitions = transitions)

        // The action carries the deleted id and the clips that remain. t_a goes with "a", and t_b
        // moves from position 1 to 0 because "b" is now first, keeping its 300 ms.
        val result = reduceTransitions(DeleteVideoAction("a", listOf(b, c)), model.transitions, model)

        assertEquals(listOf("t_b"), result.map { it.uuid })
        assertEquals(0, result.single().position)
        assertEquals(300_000L, result.single().duration)
    }

    @Test
    fun splitLeavingALeftPartUnder200MsDropsItsTransition() {
        val model = MediaModel(mediaClips = listOf(a, b), transitions = listOf(transition("a", 0, 300_000L)))
        val left = clip("a", 150_000L)
        val right = clip("a2", 850_000L)

        // The left part keeps the id "a" but lasts only 150_000 µs, under the 200 ms named by the
        // test, so t_a is removed rather than kept.
        val result = reduceTransitions(DivideVideoAction("a", listOf(left, right, b)), model.transitions, model)

        assertEquals(emptyList<TransitionModel>(), result)
    }

    @Test
    fun splitKeepsTheTransitionClampedToHalfTheShorterClip() {
        val model = MediaModel(mediaClips = listOf(a, b), transitions = listOf(transition("a", 0, 450_000L)))
        val left = clip("a", 600_000L)
        val right = clip("a2", 400_000L)

        // The 450 ms duration is longer than half of either part. Half of 600 ms is 300 ms and
        // half of 400 ms is 200 ms, and the smaller value wins.
        val result = reduceTransitions(DivideVideoAction("a", listOf(left, right, b)), model.transitions, model)

        // The transition stays between "a" and "a2"; half of the 400 ms clip is 200 ms.
        assertEquals(0, result.single().position)
        assertEquals(200_000L, result.single().duration)
    }

    @Test
    fun reorderMovingTheClipToTheEndDropsItsTransition() {
        val model = MediaModel(mediaClips = listOf(a, b, c), transitions = listOf(transition("a", 0, 300_000L)))

        // With "a" moved to the end there is no clip after it, and the result is an empty list.
        val result = reduceTransitions(ClipReorderAction("a", listOf(b, c, a)), model.transitions, model)

        assertEquals(emptyList<TransitionModel>(), result)
    }
}
