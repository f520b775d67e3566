package com.tencent.videocut

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import backend.LocalBackend
import com.google.protobuf.Empty
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CateInfo
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateCateListRsp
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateRsp
import com.tencent.vcut.R
import com.tencent.videocut.module.edit.main.audio.MusicFromEditorTest
import com.tencent.videocut.module.edit.main.audio.MusicFromEditorTest.Companion.until
import com.tencent.videocut.home.HomeActivity
import com.tencent.videocut.module.community.TemplateDetailActivity
import com.tencent.videocut.module.login.LoginActivity
import com.tencent.videocut.picker.PickerActivity
import com.tencent.videocut.module.edit.main.EditActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The ways in from the start on a phone of 360 × 740 dp, by touch: consent → home's template tab (a card opens its
 * detail page, whose share sheet closes again) → the creation tab (the picker's permission dialog, the editor's record
 * panel) → the mine tab (sign-in). Each control checked has a size and lies wholly on the screen, and a real touch at
 * its centre reaches it: the step that it starts follows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PhoneScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = ProgramStart.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = LocalBackend.stop()
    }

    @After
    fun tearDown() {
        MusicFromEditorTest.closeOpened()
        LocalBackend.clear()
    }

    private fun shown(root: View, id: Int): View? = if (root.id == id && root.isShown) root
        else (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shown(group.getChildAt(it), id) } }

    /** The shown view [id] of the showing dialog, else of [page]: it has a size and lies wholly on the screen. */
    private fun onScreen(page: Activity, id: Int): View {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        val view = dialog?.let { shown(it, id) } ?: shown(page.window.decorView, id)
            ?: throw AssertionError("${page.resources.getResourceEntryName(id)} isn't shown on ${page.javaClass.simpleName}")
        val seen = Rect()
        val name = view.resources.getResourceEntryName(id)
        assertTrue("$name is 0 px", view.width > 0 && view.height > 0)
        assertTrue("$name is off the screen", view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height)
        return view
    }

    /** A touch at the centre of [id], through its window as the screen delivers it; returns the page that shows next. */
    private fun touch(page: Activity, id: Int): Activity {
        val view = onScreen(page, id)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps within 500 ms are dropped
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        return backend.awaitStartedActivity(app, 1500)?.let { MusicFromEditorTest.open(it) } ?: page
    }

    @Test
    fun eachWayInFromTheStartIsShownAndAnswersTouchesOnAPhone() {
        LocalBackend.hold("tvc.GetTemplateCateList", GetTemplateCateListRsp.newBuilder()
            .addCateList(CateInfo.newBuilder().setId("c1").setName("Hot")).build())
        LocalBackend.hold("tvc.CollectTemplate", Empty.getDefaultInstance())
        LocalBackend.hold("tvc.GetTemplateInfosByCate", GetTemplateInfosByCateRsp.newBuilder().setIsFinish(1)
            .addCardList(CardInfo.newBuilder().setAuditState(1).setMaterialInfo(
                stMetaMaterial.newBuilder().setId("t1").setName("Two clips").setCategory("c1"))).build())

        val home = touch(ProgramStart.follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!), R.id.positive_btn)
        assertTrue(home is HomeActivity)
        listOf(R.id.home_video, R.id.home_creation, R.id.home_my, R.id.template_draft_entrance).forEach { onScreen(home, it) }

        // The template tab's card → its detail page → the share sheet, which closes again.
        until("the template card") { shown(home.window.decorView, R.id.template_card_image) != null }
        val detail = touch(home, R.id.template_card_image)
        assertTrue(detail is TemplateDetailActivity)
        listOf(R.id.backBtn, R.id.seekbar, R.id.apply, R.id.image_favorites).forEach { onScreen(detail, it) }
        touch(detail, R.id.image_forward)
        touch(detail, R.id.cancel)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // The creation tab: its picker asks for storage first; the teleprompter opens the editor's record panel.
        touch(home, R.id.home_creation)
        assertEquals(1, home.findViewById<ViewPager>(R.id.home_content).currentItem)
        listOf(R.id.action_tts, R.id.tv_manage_draft).forEach { onScreen(home, it) }
        val picker = touch(home, R.id.action_picker)
        assertTrue(picker is PickerActivity)
        listOf(R.id.negative_btn, R.id.positive_btn).forEach { onScreen(picker, it) }
        touch(picker, R.id.negative_btn)
        val editor = touch(home, R.id.action_teleprompter)
        assertTrue(editor is EditActivity)
        until("the record panel") { shown(editor.window.decorView, R.id.cb_teleprompter) != null }
        listOf(R.id.cb_teleprompter, R.id.et_user_input, R.id.confirm, R.id.playBtn).forEach { onScreen(editor, it) }

        // The mine tab asks for sign-in.
        val login = touch(home, R.id.home_my)
        assertTrue(login is LoginActivity)
        listOf(R.id.policy_checkbox, R.id.policy_tv, R.id.qq_login, R.id.wechat_login).forEach { onScreen(login, it) }
        touch(login, R.id.close_login)
        assertTrue(login.isFinishing)
    }
}
