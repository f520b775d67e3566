/*
 * Drives the app under Robolectric from the launcher through the privacy consent into
 * HomeActivity, then checks home's tab bar, the creation tab's actions, deep links and the
 * template draft entrance. Most tests build on agree(), which runs SchemeActivity with the launch
 * intent, builds the PolicyRequestActivity it started, moves the paused main looper's clock
 * forward, taps the positive button and returns the intent that backend.awaitStartedActivity
 * yields. Each page is built by hand from the intent the previous page started, because
 * Robolectric records a start instead of opening the activity. The draft test starts LocalBackend,
 * and stopBackend stops it after each test.
 */
package com.tencent.videocut.home

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.draft.db.DraftContent
import app.draft.db.DraftService
import app.util.lastGlobalClickTime
import backend.LocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.vcut.R
import com.tencent.videocut.base.draft.adapter.DraftListAdapter
import com.tencent.videocut.base.draft.fragment.DraftViewModel
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.TemplateModel
import com.tencent.videocut.scheme.SchemeActivity
import com.tencent.videocut.scheme.SchemeBackActivity
import com.tencent.videocut.template.edit.main.TemplateEditActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Home after the consent: the tab bar with its three tabs shows, a second start goes straight to
 * home, a link's tab_id picks the tab, the creation tab's actions open the picker and the editor,
 * and an outside link to tvc://scheme_back opens its page, which finishes.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    /**
     * A getter, so each use reads the Application that Robolectric sets up for the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** The first start: launcher → consent → agree; returns the intent that opens home. */
    private fun agree(): Intent {
        // The launcher intent declared for this package; the !! fails the test at once if there is
        // none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SchemeActivity::class.java, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // SchemeActivity's start of the consent page is only recorded, and nextStartedActivity
        // hands over that intent so the page can be built from it.
        val policy = shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(PolicyRequestActivity::class.java, policy).setup()
        // One second of clock time runs the dialog's pending work and goes past the start-up
        // window in which it ignores taps; a plain idle() would not move the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The !! makes a missing start of home fail here instead of later in the caller's
        // buildActivity.
        return backend.awaitStartedActivity(app)!!
    }

    @Test
    fun homeShowsItsTabBarAndASecondStartGoesStraightHome() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, agree()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.cl_bottom_tab_container).visibility)
        // isShown needs the view and all of its ancestors to be visible, so a tab hidden through
        // its container also fails.
        for (tab in listOf(R.id.home_video_bg, R.id.home_creation_bg, R.id.home_my_bg)) {
            assertTrue(home.findViewById<View>(tab).isShown)
        }
        val pager = home.findViewById<ViewPager>(R.id.home_content)
        // Three pages, one for each tab button checked above.
        assertEquals(3, pager.adapter!!.count)
        // The template tab is the default one; a tap on creation shows its page.
        assertEquals(0, pager.currentItem)
        home.findViewById<View>(R.id.home_creation_bg).performClick()
        // Runs whatever the click posted before currentItem is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        // The mine tab asks for a login first.
        home.findViewById<View>(R.id.home_my_bg).performClick()
        assertEquals(
            "com.tencent.videocut.module.login.LoginActivity",
            backend.awaitStartedActivity(app)?.component?.className
        )

        // A second launch in the same test: consent was already given in agree(), so
        // SchemeActivity now starts HomeActivity with no policy page between.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SchemeActivity::class.java, launch).setup()
        assertEquals(HomeActivity::class.java.name, backend.awaitStartedActivity(app)?.component?.className)
    }

    @Test
    fun creationTabOpensThePickerAndTheEditorWithItsPanel() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, agree()).setup().get()
        // The creation page is selected and the looper run before its action buttons are looked up
        // on home and tapped.
        home.findViewById<View>(R.id.home_creation_bg).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.action_picker).performClick()
        assertEquals(
            "com.tencent.videocut.picker.PickerActivity",
            backend.awaitStartedActivity(app)?.component?.className
        )
        home.findViewById<View>(R.id.action_teleprompter).performClick()
        val edit = backend.awaitStartedActivity(app)!!
        assertEquals("com.tencent.videocut.module.edit.main.EditActivity", edit.component?.className)
        // The teleprompter action opens the general editor with panel_id set to
        // tvc_music_audio_record.
        assertEquals("tvc_music_audio_record", edit.getStringExtra("panel_id"))
    }

    @Test
    fun aLinkWithATabIdOpensHomeOnThatTab() {
        agree()
        // setPackage keeps the link inside this app; tab_id=editor has to land on the pager's
        // second page, index 1.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("tvc://home?tab_id=editor")).setPackage(app.packageName)
        Robolectric.buildActivity(SchemeActivity::class.java, link).setup()
        val home = Robolectric.buildActivity(HomeActivity::class.java, backend.awaitStartedActivity(app)).setup().get()
        assertEquals(1, home.findViewById<ViewPager>(R.id.home_content).currentItem)
    }

    @Test
    fun schemeBackOpensAndFinishes() {
        agree()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("tvc://scheme_back")).setPackage(app.packageName)
        Robolectric.buildActivity(SchemeActivity::class.java, link).setup()
        val opened = backend.awaitStartedActivity(app)!!
        assertEquals(SchemeBackActivity::class.java.name, opened.component?.className)
        // isFinishing right after setup shows that the page called finish during its own creation
        // steps.
        assertTrue(Robolectric.buildActivity(SchemeBackActivity::class.java, opened).setup().get().isFinishing)
    }

    @After
    fun stopBackend() {
        LocalBackend.stop()
    }

    @Test
    fun templateDraftEntranceShowsItsTitleAndOpensTheSheet() {
        // Opening the draft checks the light SDK's assets, which LocalBackend serves.
        LocalBackend.start()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The save runs on the IO dispatcher and runBlocking waits for it, so the draft exists
        // before home starts and asks for its drafts.
        runBlocking(Dispatchers.IO) {
            // Saved for user u1 as a template draft whose TemplateModel has materialId m1, the
            // value later expected as the editor's key_template_id.
            Router.getService(DraftService::class.java)
                .saveDraft("u1", DraftContent(
                    DraftType.TYPE_TEMPLATE, MediaModel(uuid = "t1", name = "模板稿"), TemplateModel(materialId = "m1")
                ))
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java, agree()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val title = home.findViewById<TextView>(R.id.template_draft_title)
        assertEquals(home.getString(R.string.template_draft_title), title.text.toString())
        // The entrance is tapped once the saved draft has loaded, as a user would see it.
        val drafts = ViewModelProvider(home)[DraftViewModel::class.java].getDraftListByScene("template")
        // A five-second real-time bound: the loop alternates draining the looper with short sleeps
        // so work on other threads can deliver the list, stopping once its value is non-empty.
        val end = System.currentTimeMillis() + 5000
        while (drafts.value.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Zeroes the shared last-click time so this tap is not dropped as a quick repeat of an
        // earlier one.
        lastGlobalClickTime = 0L
        // The sheet's BottomSheetBehavior is found, or the tap throws.
        home.findViewById<View>(R.id.template_draft_entrance).performClick()
        // One second of clock time lets the tap's posted and delayed work run before the sheet
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The sheet stays open with the saved draft listed, and a tap on it opens the draft.
        val sheet = home.supportFragmentManager.findFragmentByTag("TemplateDraftFragment")!!
        val recycler = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = recycler.adapter as DraftListAdapter
        assertEquals("模板稿", adapter.getValidItems().single().metadata.name)
        // The list has no size until it is measured and laid out, here at 1080×1920; only then are
        // view holders bound for findViewHolderForAdapterPosition.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
        lastGlobalClickTime = 0L
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // 15000 is passed as the wait here, for the longer path that opening a draft takes.
        val editor = backend.awaitStartedActivity(app, 15000)!!
        assertEquals(TemplateEditActivity::class.java.name, editor.component?.className)
        assertEquals("m1", editor.getStringExtra("key_template_id"))
    }
}
