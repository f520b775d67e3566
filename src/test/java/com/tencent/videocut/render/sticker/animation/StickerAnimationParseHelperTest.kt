/*
 * Checks StickerAnimationParseHelper.loadAnimation and evictCache. Each test writes an
 * animation.json into a new temporary folder, loads it for an owner and reads the parsed
 * description. The helper's cache outlives a single test, so tests evict their owner when done;
 * one test deletes the file after loading to show that the second load comes from the cache and
 * that eviction makes the next load read the folder again.
 */
package com.tencent.videocut.render.sticker.animation

import android.app.Application
import com.tencent.videocut.model.StickerAnimationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * A sticker animation is read from the animation.json of its folder, kept per folder while an owner
 * still uses it, and forgotten when its last owner is evicted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickerAnimationParseHelperTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A new folder per call, holding only animation.json with the given text.
     */
    private fun animationDir(json: String): File = folder.newFolder().also {
        File(it, "animation.json").writeText(json)
    }

    @Test
    fun animationWithTransformAndPagIsReadFromItsFolder() {
        val dir = animationDir(
            """{"version": 3,
               "transform": [{"time": 0.5, "scaleX": "selfScaleX * 2", "needCorrectCenter": true,
                              "timingFunction": {"interpolationType": 1, "interpolationValue": [0.1, 0.2]}}],
               "effects": [{"type": 0, "effectPath": "effect.pag", "needFitTrueSize": true}]}"""
        )

        // Both a transform and an effect are present, so the type is ANIMATION_PAG_AND_TRANSFORM
        // and pagPath is the folder, a separator and effectPath.
        val description = StickerAnimationParseHelper.loadAnimation("owner", dir.absolutePath)!!

        assertEquals(StickerAnimationType.ANIMATION_PAG_AND_TRANSFORM, description.animationType)
        assertEquals(dir.absolutePath + File.separator + "effect.pag", description.pagPath)
        assertTrue(description.isFitTrueSize)
        assertEquals(3, description.rawDuration)
        val keyframe = description.animationJson.transform.single()
        // interpolationType 1 in the JSON is expected to read as BEZIER.
        assertEquals(InterpolationType.BEZIER, keyframe.timingFunction?.interpolationType)
        // Evicted so the cache does not keep this folder for later tests.
        StickerAnimationParseHelper.evictCache("owner")
    }

    @Test
    fun cachedAnimationIsForgottenWhenItsOwnerIsEvicted() {
        // Only a transform, no effects: the expected type is ANIMATION_TRANSFORM.
        val dir = animationDir("""{"version": 1, "transform": [{"time": 0}]}""")
        val first = StickerAnimationParseHelper.loadAnimation("draft", dir.absolutePath)!!
        assertEquals(StickerAnimationType.ANIMATION_TRANSFORM, first.animationType)
        File(dir, "animation.json").delete()

        // With the file gone, the same object still comes back, so it is served from the cache for
        // owner draft.
        assertSame(first, StickerAnimationParseHelper.loadAnimation("draft", dir.absolutePath))
        StickerAnimationParseHelper.evictCache("draft")
        // After eviction the folder is read again and, with no animation.json, gives null.
        assertNull(StickerAnimationParseHelper.loadAnimation("draft", dir.absolutePath))
    }

    @Test
    fun folderWithoutVersionGivesNoAnimation() {
        val dir = animationDir("""{"transform": [{"time": 0}]}""")

        // Without version the file is not accepted and null is returned.
        assertNull(StickerAnimationParseHelper.loadAnimation("owner", dir.absolutePath))
    }
}
