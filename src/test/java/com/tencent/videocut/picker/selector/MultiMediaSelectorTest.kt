package com.tencent.videocut.picker.selector

import app.res4.MediaData
import app.res4.MediaDataWrapper
import app.res4.PickersConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MultiMediaSelectorTest {

    private fun video(path: String) = MediaData(type = 0, width = 1920, height = 1080, duration = 1_000_000L, mediaPath = path)

    private fun image(path: String) = MediaData(type = 1, width = 1080, height = 1080, mediaPath = path)

    private fun MultiMediaSelector.pick(vararg media: MediaData): List<MediaDataWrapper> =
        media.fold(emptyList()) { list, m -> selectMediaData(list, m) }

    @Test
    fun sceneWithSeparateCapsStopsWhenEitherTypeIsFull() {
        // selectNumLimit 0: videos and images are capped separately, as a template slot scene sets them.
        val selector = MultiMediaSelector(PickersConfig(selectNumLimit = 0, maxVideoNum = 2, maxImageNum = 3))

        val oneVideo = selector.pick(video("/v1.mp4"), image("/i1.jpg"))
        assertTrue(selector.canSelectMore(oneVideo))

        val twoVideos = selector.selectMediaData(oneVideo, video("/v2.mp4"))
        assertFalse(selector.canSelectMore(twoVideos))
    }

    @Test
    fun defaultHomeSceneCountsTheTotalAndNumbersInOrder() {
        // The home scene's config (select type 3) caps the total only.
        val selector = MultiMediaSelector(PickersConfig(3, maxTotalNum = 3))

        val picked = selector.pick(video("/a.mp4"), image("/b.jpg"), video("/c.mp4"))
        assertEquals(listOf("1", "2", "3"), picked.map { it.selectText })
        assertFalse(selector.canSelectMore(picked))

        // Removing the middle one frees a slot and renumbers the rest in their order.
        val afterRemove = selector.unselectMediaData(picked, image("/b.jpg"), -1)
        assertEquals(listOf("/a.mp4" to "1", "/c.mp4" to "2"), afterRemove.map { it.data.mediaPath to it.selectText })
        assertTrue(selector.canSelectMore(afterRemove))
    }
}
