/*
 * Checks that buildRenderModel keeps the clips as the model's assets, gives each clip a video
 * source timeline that starts where the one before it ends, and keeps the template's other
 * timelines and its JSON unchanged.
 */
package app.core.render

import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.model.ClipSource
import com.tencent.tavcut.rendermodel.RenderModel
import org.junit.Assert.assertEquals
import org.junit.Test

class RenderHelperBuildRenderModelTest {

    @Test
    fun clipsAreLaidEndToEndAtTheirSpeedAndTemplateTimelinesStay() {
        val music = Timeline(id = 9, type = "AudioSource", range = TimeRange(0L, 1_000_000L))
        val template = RenderModel(templateJson = "{}", timeLines = listOf(music))
        val video = ClipSource(uuid = "v", path = "/a.mp4", duration = 4_000_000L, speed = 2f, startTime = 500_000L)
        val photo = ClipSource(uuid = "p", path = "/b.jpg", type = ClipSource.ClipType.PHOTO, duration = 3_000_000L)

        val model = RenderHelper.buildRenderModel(template, listOf(video, photo))

        assertEquals(listOf(video, photo), model.clipsAssets)
        val clipLines = model.timeLines.filter { it.type == RenderHelper.TYPE_VIDEO_SOURCE }
        // Each range is a start and a length. The 4 s video at speed 2 fills 0 to 2 s. The 3 s
        // photo then starts at 2 s for its full 3 s, which gives the 5 s durationUs.
        assertEquals(listOf(TimeRange(0L, 2_000_000L), TimeRange(2_000_000L, 3_000_000L)), clipLines.map { it.range })
        // The source range keeps the video's own start of 0.5 s and its unscaled 4 s duration.
        assertEquals(TimeRange(500_000L, 4_000_000L), clipLines[0].sourceTimeRange)
        assertEquals(listOf(music), model.timeLines.filter { it.type != RenderHelper.TYPE_VIDEO_SOURCE })
        assertEquals(5_000_000L, model.durationUs)
        assertEquals("{}", model.templateJson)
    }
}
