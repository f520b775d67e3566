/*
 * Drives the recording path end to end under Robolectric: the router dialog's positive button, the
 * launcher that asks for capture consent, the service that the launcher starts, and the finish
 * callback that ends recording. Each hop is taken from what the hop before it started, read from
 * the application shadow's queues of started activities and services, so the steps must run in
 * this order. A second test checks that stopping twice with nothing recording leaves the manager's
 * flag off.
 */
package com.tencent.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tencent.feedback.activity.FeedbackActivity;
import com.tencent.feedback.activity.FeedbackRouterDialogActivity;
import com.tencent.feedback.base.GlobalValues;
import com.tencent.screen.core.ScreenRecordService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.feedback.resources.IdResources;
import backend.FeedbackServer;
import lib.kit.screen.util.PermissionUtils;
import screen.device.ScreenCaptureGrant;
import screen.manager.ScreenRecordManager;

/**
 * Choosing "record" in the feedback choice: the permissions and the capture consent lead to the
 * recording service, which mirrors the screen until the track's stop opens the feedback form with the recording.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenRecordFlowTest {

    private Application app;

    @Before
    public void setUp() {
        // The feedback server is running and GlobalValues has its app id before init(app) runs,
        // and tearDown stops the server after each test.
        app = RuntimeEnvironment.getApplication();
        FeedbackServer.INSTANCE.start();
        GlobalValues.instance.dclAppId = "YOUR_DCL_APP_ID";
        GlobalValues.instance.init(app);
    }

    @After
    public void tearDown() {
        FeedbackServer.INSTANCE.stop();
    }

    @Test
    public void recordingRunsUntilStoppedThenOpensTheFeedbackForm() {
        // Permissions and overlay access are granted up front, so the dialog's button leads
        // straight on to capture consent.
        shadowOf(app).grantPermissions(PermissionUtils.BASIC_PERMISSIONS);
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(FeedbackRouterDialogActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(IdResources.positive_btn).performClick();
        // Runs the work posted by the click, so the launcher's start is queued before it is read
        // below.
        shadowOf(Looper.getMainLooper()).idle();

        Intent launch = shadowOf(app).getNextStartedActivity();
        ScreenRecordLauncherActivity launcher =
                Robolectric.buildActivity(ScreenRecordLauncherActivity.class, launch).setup().get();
        ShadowActivity.IntentForResult consent = shadowOf(launcher).getNextStartedActivityForResult();
        // Answers the consent request with RESULT_OK and the accepted grant, after which the
        // launcher is expected to finish itself.
        shadowOf(launcher).receiveResult(consent.intent, Activity.RESULT_OK, ScreenCaptureGrant.accepted());
        assertTrue(launcher.isFinishing());

        // The service is built from the intent the launcher queued; startCommand(0, 1) passes
        // flags 0 and start id 1.
        ScreenRecordService service = Robolectric.buildService(ScreenRecordService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        assertNotNull("the screen is mirrored into the recorder", service.virtualDisplay);
        assertTrue(ScreenRecordManager.getInstance().isRecording());

        // Calls the manager's finish listener directly, as the track's stop would; the started
        // form and the stopped service are read afterwards.
        ScreenRecordManager.getInstance().getFinishListener().onFinish();  // the touch track's stop
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), form.getComponent().getClassName());
        assertTrue(form.getStringExtra("screen_record_path").endsWith(".mp4"));
        assertEquals(ScreenRecordService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void stoppingWhenNotRecordingOnlyClearsTheFlag() {
        ScreenRecordManager manager = ScreenRecordManager.getInstance();
        // Two stops in a row with nothing recording: neither call throws, and the flag stays
        // false.
        manager.stopRecording();
        manager.stopRecording();
        assertFalse(manager.isRecording());
    }
}
