/*
 * Drives FeedbackActivity end to end under Robolectric with native graphics, against
 * FeedbackServer. setUp starts the server and fills GlobalValues with an app id and user before
 * init, and tearDown clears and stops it. The tests check three things: an empty submit shows the
 * empty-content toast and sends nothing; a submit with a category, text and doodled screenshot
 * delivers all three; and a picture picked from the files is uploaded. idle and waitFor pump the
 * main looper so that work posted back from worker threads and server replies is delivered.
 */
package com.tencent.feedback.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.feedback.base.GlobalValues;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.feedback.resources.FeedbackStrings;
import app.feedback.resources.IdResources;
import backend.FeedbackServer;

/**
 * The feedback form end to end against the feedback server stand-in: a feedback with a category,
 * a text and a doodled screenshot reaches the server with all three; an empty one is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackSubmitTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FeedbackServer.INSTANCE.start();
        GlobalValues.instance.dclAppId = "YOUR_DCL_APP_ID";
        GlobalValues.instance.userId = "tester";
        GlobalValues.instance.init(app);
    }

    @After
    public void tearDown() {
        // Clears the submissions before stopping, so each test's emptiness check starts from
        // nothing.
        FeedbackServer.INSTANCE.clear();
        FeedbackServer.INSTANCE.stop();
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Drains the work that setup posted to the main thread before the button is clicked.
        idle();

        form.findViewById(IdResources.btn_submit).performClick();
        idle();

        assertEquals(form.getString(FeedbackStrings.feedback_toast_empty_content), ShadowToast.getTextOfLatestToast());
        // Gives any request the click might have started on another thread 300 ms to arrive before
        // the server is checked for emptiness.
        SystemClock.sleep(300);
        assertTrue(FeedbackServer.INSTANCE.getSubmissions().isEmpty());
    }

    @Test
    public void feedbackWithCategoryTextAndDoodledScreenshotReachesTheServer() throws Exception {
        File screenshot = new File(app.getCacheDir(), "screenshot.png");
        // A plain white 200x100 picture, so a coloured stroke stands out at the centre. PNG is
        // lossless, so the quality argument is ignored.
        Bitmap white = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The screenshotPath extra hands the file to the form as its screenshot.
        Intent start = new Intent(app, FeedbackActivity.class).putExtra("screenshotPath", screenshot.getAbsolutePath());
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, start).setup().get();
        idle();

        // doodle a stroke over the screenshot and keep it
        Intent doodle = new Intent(app, PictureScrawlActivity.class)
                .putExtra("filePath", screenshot.getAbsolutePath()).putExtra("position", 0);
        // Opens the doodle screen the way the form would, with the file and list position 0.
        PictureScrawlActivity scrawl = Robolectric.buildActivity(PictureScrawlActivity.class, doodle).setup().get();
        View canvas = scrawl.findViewById(IdResources.label_draw_view);
        // Lays the canvas out at the bitmap's 200x100 size. An unlaid view has zero size, and
        // touches would then fall outside it.
        canvas.layout(0, 0, 200, 100);
        long t = SystemClock.uptimeMillis();
        // One horizontal stroke at y = 50 from x = 20 through 100 to 180, which crosses the centre
        // (100, 50) that the final pixel check reads.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 50, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 50, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 180, 50, 0));
        View menu = scrawl.findViewById(IdResources.menu);
        // The keep action must be visible before it is clicked; the click sets the result intent
        // read next.
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.performClick();
        Intent doodled = shadowOf(scrawl).getResultIntent();
        assertNotNull(doodled);
        // The two activities were built separately, so the doodle result is passed to the form by
        // hand under request code 7.
        form.onActivityResult(7, Activity.RESULT_OK, doodled);
        // Passes once the image list holds a URL starting with "http", meaning the doodled picture
        // has been uploaded.
        waitFor(() -> form.mediaEditText.getImageList().stream().anyMatch(url -> url != null && url.startsWith("http")));

        // Request code 8 brings back a category: the label "Export" and the levelId "cat-7", which
        // the sent JSON must carry.
        form.onActivityResult(8, Activity.RESULT_OK, new Intent().putExtra("category", "Export").putExtra("levelId", "cat-7"));
        form.mediaEditText.setText("Export stops at 50%");
        form.findViewById(IdResources.btn_submit).performClick();
        waitFor(() -> !FeedbackServer.INSTANCE.getSubmissions().isEmpty());

        // The form's single submission, as JSON.
        JsonObject sent = FeedbackServer.INSTANCE.getSubmissions().get(0).getJson();
        assertEquals("Export stops at 50%", sent.get("message").getAsString());
        assertEquals("cat-7", sent.get("levelId").getAsString());
        JsonArray images = sent.getAsJsonArray("img");
        assertEquals(1, images.size());
        // Cuts the server's base URL off the image URL; the rest is the key under which getFiles
        // holds the uploaded bytes.
        String path = images.get(0).getAsString().substring(FeedbackServer.INSTANCE.getBaseUrl().length());
        byte[] stored = FeedbackServer.INSTANCE.getFiles().get(path);
        assertNotNull(stored);
        Bitmap kept = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // The centre of the uploaded picture lies on the stroke. White would read 255 for green,
        // so red above 200 with green below 120 shows the stroke was kept.
        int stroke = kept.getPixel(kept.getWidth() / 2, kept.getHeight() / 2);
        assertTrue("the doodle stroke is on the uploaded picture", Color.red(stroke) > 200 && Color.green(stroke) < 120);
    }

    @Test
    public void pictureChosenFromTheFilesIsUploaded() throws Exception {
        File picked = new File(app.getCacheDir(), "picked.png");
        Bitmap white = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        idle();

        // Request code 2 with a file Uri, as a file picker would return it.
        form.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The test passes once the picked picture has an http URL and fails through waitFor's
        // timeout otherwise.
        waitFor(() -> form.mediaEditText.getImageList().stream().anyMatch(url -> url != null && url.startsWith("http")));
    }

    private static void idle() {
        // Runs every task queued on the main looper up to now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's worker threads and the local server run, draining the main thread. */
    private static void waitFor(BooleanSupplier done) {
        // 10 s deadline. Each round sleeps 20 ms so the worker threads and the server make
        // progress, then idles the main looper so their posted callbacks run, and it fails with
        // "timed out" once the deadline passes.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(20);
            idle();
        }
    }
}
