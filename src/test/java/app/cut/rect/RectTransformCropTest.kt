/*
 * Checks RectTransform against a 100 by 100 content rect: the scale and shift that
 * computeCutTransform gives for two crop windows, and how alignToRect resizes a window so that it
 * covers the content.
 */
package app.cut.rect

import android.app.Application
import android.graphics.RectF
import com.tencent.videocut.base.edit.cut.view.util.Rectangle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The crop rule: the crop window is scaled about its centre until it covers the content, then
 * shifted back so that no part of the content lies outside it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RectTransformCropTest {

    private val content = RectF(0f, 0f, 100f, 100f)

    @Test
    fun windowPastTheEdgeIsScaledToCoverAndPulledBack() {
        val window = Rectangle().apply { setRect(60f, 60f, 110f, 110f) }

        val (scale, dx, dy) = RectTransform.computeCutTransform(content, window, 0f, 0f, null)

        // The 50 px window needs a scale of 2 to span the 100 px content. Scaled about its centre
        // at 85, it becomes 35..135, and a shift of -35 on each axis turns it into 0..100.
        assertEquals(2f, scale, 1e-3f)
        assertEquals(-35f, dx, 1e-3f)
        assertEquals(-35f, dy, 1e-3f)
    }

    @Test
    fun windowThatCoversAfterScalingNeedsNoShift() {
        val window = Rectangle().apply { setRect(0f, 25f, 100f, 75f) }

        val (scale, dx, dy) = RectTransform.computeCutTransform(content, window, 0f, 0f, null)

        // The 100 by 50 window needs a scale of 2 for its height. Scaled about its centre, it
        // becomes -50..150 wide and 0..100 high, which already covers the content, so no shift is
        // needed.
        assertEquals(2f, scale, 1e-3f)
        assertEquals(0f, dx, 1e-3f)
        assertEquals(0f, dy, 1e-3f)
    }

    @Test
    fun alignedWindowIsScaledToCoverTheContentAboutItsCentre() {
        val window = Rectangle().apply { setRect(10f, 10f, 60f, 35f) }

        RectTransform.alignToRect(window, content, 1f)

        // The 50 by 25 window keeps its 2:1 ratio at the smallest size that covers the content,
        // 200 by 100, and ends centred on the content's centre at (50, 50).
        assertEquals(RectF(-50f, 0f, 150f, 100f), window.getBounds())
    }
}
