package com.tencent.videocut.draft

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.draft.db.DraftContent
import app.draft.db.DraftService
import app.edit.mapping.ActivityTracker
import app.util.lastGlobalClickTime
import com.tencent.tav.router.core.Router
import com.tencent.vcut.R
import com.tencent.videocut.base.draft.adapter.DraftListAdapter
import com.tencent.videocut.base.draft.fragment.DraftListFragment
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.model.MediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The draft box page (tvc://host_draft) lists the saved drafts in its draft list fragment. */
@RunWith(RobolectricTestRunner::class)
class DraftBoxTest {

    @Test
    fun draftBoxListsTheSavedDraft() {
        val app = RuntimeEnvironment.getApplication()
        // runBlocking waits for saveDraft to return, and the IO dispatcher runs it off the test
        // thread.
        runBlocking(Dispatchers.IO) {
            Router.getService(DraftService::class.java)
                .saveDraft("u1", DraftContent(DraftType.TYPE_VIDEO_EDIT, MediaModel(uuid = "d1", name = "旅行")))
        }
        // setClass sends the intent straight to DraftActivity while the link stays as its data.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tvc://host_draft")).setClass(app, DraftActivity::class.java)
        val box = Robolectric.buildActivity(DraftActivity::class.java, intent).setup().get()
        // The list fragment is found by the tag held in a string resource; the cast fails if
        // another kind of fragment holds that tag.
        val list = box.supportFragmentManager.findFragmentByTag(box.getString(R.string.draft_list_fragment_tag))
        val recycler = (list as DraftListFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = recycler.adapter as DraftListAdapter
        // Polls for up to five seconds, idling the main looper and sleeping 10 ms between checks;
        // on timeout the single() below throws.
        val end = System.currentTimeMillis() + 5000
        while (adapter.getValidItems().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("旅行", adapter.getValidItems().single().metadata.name)
        // The title is the tavcut_draft_box string formatted with a count of 1, the one saved
        // draft.
        assertEquals(box.getString(R.string.tavcut_draft_box, 1), box.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun theMoreMenuRenamesTheDraft() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking(Dispatchers.IO) {
            Router.getService(DraftService::class.java)
                .saveDraft("u1", DraftContent(DraftType.TYPE_VIDEO_EDIT, MediaModel(uuid = "d1", name = "旅行")))
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tvc://host_draft")).setClass(app, DraftActivity::class.java)
        val box = Robolectric.buildActivity(DraftActivity::class.java, intent).setup().get()
        // Here the list is found from the activity's view tree without going through the fragment.
        val recycler = box.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = recycler.adapter as DraftListAdapter
        until { adapter.getValidItems().isNotEmpty() }
        // Delayed posts due within the next second run before the first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Taps within 500 ms of the last one (a test before this one) are dropped.
        lastGlobalClickTime = 0L
        // The more button in the first row opens the menu that holds the rename entry tapped next.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_more).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Reset again because the tap just made stored a new click time.
        lastGlobalClickTime = 0L
        box.findViewById<View>(R.id.ll_rename_draft).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The new name is typed into the input shown by the rename entry.
        box.findViewById<EditText>(R.id.et_user_input).setText("海边")
        lastGlobalClickTime = 0L
        box.findViewById<View>(R.id.iv_confirm).performClick()
        // until just returns on timeout, so the assertion below is what reports a rename that
        // never arrived.
        until { adapter.getValidItems().singleOrNull()?.metadata?.name == "海边" }
        assertEquals("海边", adapter.getValidItems().single().metadata.name)
    }

    @Test
    fun theDraftBoxIsRecordedAsATrackedPage() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tvc://host_draft")).setClass(app, DraftActivity::class.java)
        val box = Robolectric.buildActivity(DraftActivity::class.java, intent).setup().get()
        // ActivityTracker holds weak references, so each one is dereferenced and compared by
        // identity with the page built here.
        assertTrue(ActivityTracker.activities.any { it.get() === box })
    }

    /**
     * Idles the main looper every 10 ms until done() holds or five seconds pass, and returns
     * silently either way.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
