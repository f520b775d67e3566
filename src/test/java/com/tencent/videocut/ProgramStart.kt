package com.tencent.videocut

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.res4.MediaData
import backend.LocalBackend
import com.tencent.tav.router.core.Router
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The program's start, under Robolectric (its host), as Android does it: Robolectric creates the
 * Application that the manifest names; this starts the launcher Activity, or opens the route of
 * -Dstart.route=tvc://… the way an outside link does (ACTION_VIEW, resolved through the manifest),
 * follows the Activities that get started, prints the one that shows and saves a PNG of its screen
 * (-Dstart.png, default target/start.png). -Dstart.taps=id,id… taps those views (by id name) on the way, as
 * a user would: first in the dialog that shows (positive_btn agrees to the consent), else in the page; "screen"
 * touches the middle of the page. -Dstart.media=a.png,b.png starts the launcher instead and, at the tap "media"
 * (else after the taps), opens the route in the app with those local pictures as its media_list, as the picker
 * hands them on. The backend stand-in (LocalBackend) is started before the Application, which reads its address.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val route = System.getProperty("start.route").orEmpty()
        // Local pictures that the picker would hand on: a link can't carry them, so the route opens in the app.
        val media = System.getProperty("start.media").orEmpty().split(',').filter { it.isNotBlank() }.map { path ->
            val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            File(path).inputStream().use { BitmapFactory.decodeStream(it, null, size) }
            MediaData(type = 1, mimeType = size.outMimeType.orEmpty(), width = size.outWidth, height = size.outHeight,
                mediaPath = File(path).absolutePath)
        }
        val intent = if (route.isEmpty() || media.isNotEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(route)).setPackage(app.packageName)
        }
        var shown = follow(intent)
        val taps = System.getProperty("start.taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        (if (media.isEmpty() || "media" in taps) taps else taps + "media").forEach { name ->
            shown = if (name != "media") tap(shown, name) else {
                Router.build(Uri.parse(route)).withParcelableArrayList("media_list", ArrayList(media)).navigate(shown)
                backend.awaitStartedActivity(app)?.let { follow(it) } ?: shown
            }
        }
        println("START: ${shown.javaClass.name} shows" + if (shown.isFinishing) " (finishing)" else "")
        val png = File(System.getProperty("start.png") ?: "target/start.png")
        saveScreen(shown, png)
        println("START: screen saved to $png")
        assertNotNull(shown)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.start()
            // A device's shared storage, with room for the app's caches (CacheServiceImpl wants 100 MB).
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = LocalBackend.stop()

        /** Starts [first], then each Activity that the shown one starts, and returns the last one that shows. */
        fun follow(first: Intent, hops: Int = 12): Activity {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = first
            var shown: Activity? = null
            repeat(hops) {
                val next = intent ?: return shown!!
                val info = next.component?.className
                    ?: app.packageManager.resolveActivity(next, 0)?.activityInfo?.name
                    ?: return shown ?: error("no Activity handles $next")
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(info) as Class<out Activity>
                val activity = Robolectric.buildActivity(cls, next).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
                println("START: started $info")
                if (shown == null || !activity.isFinishing || shown!!.isFinishing) shown = activity
                // A route may be decided by the router's interceptors on the IO pool: wait a little for it.
                intent = backend.awaitStartedActivity(app, 1500)
            }
            return shown!!
        }

        /** Taps the view [name] of the showing dialog or of [shown] and follows what that starts; returns the page that shows. */
        fun tap(shown: Activity, name: String): Activity {
            val id = shown.resources.getIdentifier(name, "id", shown.packageName)
            // Buttons drop taps within 500 ms of the last one (and of the start).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            if (name == "screen") {
                // A touch in the middle of the page, as a user closes a guide that covers it.
                val decor = shown.window.decorView
                val time = SystemClock.uptimeMillis()
                listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                    decor.dispatchTouchEvent(MotionEvent.obtain(time, time, it, decor.width / 2f, decor.height / 2f, 0))
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            } else {
                val view = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id)
                    ?: shown.findViewById(id) ?: error("no view $name on ${shown.javaClass.name}")
                view.performClick()
            }
            println("START: tapped $name")
            return backend.awaitStartedActivity(RuntimeEnvironment.getApplication(), 1500)?.let { follow(it) } ?: shown
        }

        fun saveScreen(activity: Activity, png: File) {
            val decor = activity.window.decorView
            val width = decor.width.takeIf { it > 0 } ?: activity.resources.displayMetrics.widthPixels
            val height = decor.height.takeIf { it > 0 } ?: activity.resources.displayMetrics.heightPixels
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // As a display redraws: a first frame asks for what views load to draw (timeline thumbnails decode
            // on their own thread), and the frame saved shows it.
            decor.draw(canvas)
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            decor.draw(canvas)
            // A dialog (the consent) is a window of its own: draw it over the page, centred.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { view ->
                if (view.width == 0) {
                    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
                    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                }
                canvas.translate((width - view.width) / 2f, (height - view.height) / 2f)
                view.draw(canvas)
            }
            png.absoluteFile.parentFile?.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
