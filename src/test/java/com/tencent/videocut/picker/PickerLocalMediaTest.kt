/*
 * Runs the media picker under Robolectric over a media store that this file's own content provider
 * serves. The top-level helpers walk the launcher's consent and write PNG files into that
 * provider's rows. The test class keeps LocalBackend running for the whole class and stores three
 * pictures before each test. Tests reach the picker either from the home page or through the
 * router with a scene and config. Each test waits for the picture list, lays it out and taps rows.
 * It then checks the editor's clips, the selection and toast, the preview fragment, or the result
 * intent. Activity controllers the tests build are closed after each test.
 */
package com.tencent.videocut.picker

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.preview.model.ClickInfo
import app.edit.pip.PipEditHelper
import app.res4.MediaData
import app.res4.PickersConfig
import app.util.lastGlobalClickTime
import backend.LocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.vcut.R
import com.tencent.videocut.ProgramStart
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.picker.data.ClickPositionType
import com.tencent.videocut.picker.fragment.MediaListFragment
import com.tencent.videocut.picker.fragment.MediaPickerFragment
import com.tencent.videocut.picker.txvideo.fragment.TxVideoMediaPickerFragment
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The launcher's first start: the consent is agreed to; returns the home page that opens. */
internal fun startAndAgree(): Activity {
    val app = RuntimeEnvironment.getApplication()
    // Follows the launch intent, then lets one second of main-looper time pass so the consent
    // dialog is showing before its positive button is clicked.
    ProgramStart.follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_btn).performClick()
    // Agreeing starts the next activity; following its intent gives the home page.
    return ProgramStart.follow(backend.awaitStartedActivity(app)!!)
}

/** Files of this machine as the device's media store (PNG pictures in one album), which the pickers read. */
internal fun storeFiles(files: List<File>): List<File> {
    val app = RuntimeEnvironment.getApplication()
    // The pickers read the media store only after these storage permissions are granted.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    Robolectric.setupContentProvider(PickerLocalMediaTest.MediaStoreRows::class.java, MediaStore.AUTHORITY)
    // rows lives in the provider's companion, so it is shared across tests. It is cleared here,
    // and each call replaces the stored rows.
    PickerLocalMediaTest.MediaStoreRows.rows.clear()
    files.forEach {
        // Each file is stored as an image/png row in album 7, "Camera", whatever the file holds.
        // Its _ID is the hash of its name, so two files with the same name share an id.
        PickerLocalMediaTest.MediaStoreRows.rows += mapOf(
            MediaStore.MediaColumns.DATA to it.path,
            MediaStore.MediaColumns.MIME_TYPE to "image/png",
            MediaStore.MediaColumns.DISPLAY_NAME to it.name,
            MediaStore.MediaColumns._ID to it.name.hashCode().toLong(),
            MediaStore.MediaColumns.SIZE to it.length(),
            MediaStore.MediaColumns.BUCKET_ID to 7L,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME to "Camera",
        )
    }
    return files
}

/** Blank 720x1280 pictures in the device's media store. */
internal fun storePictures(vararg names: String): List<File> = storeFiles(names.map { name ->
    File(RuntimeEnvironment.getApplication().cacheDir, "$name.png").apply {
        // PNG is lossless, so the quality argument 100 has no effect. The bitmap is blank, at
        // 720×1280.
        outputStream().use { Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
})

/**
 * The picker's local media, listed from the device's media store (three pictures, no videos). From the launcher:
 * consent → home → creation → picker, two pictures tapped and "next" open the editor with them in the order tapped.
 * Opened by the editor's scenes: a scene's cap refuses one more, and the picture-in-picture scene keeps one pick and
 * hands it back to its caller.
 */
@RunWith(RobolectricTestRunner::class)
class PickerLocalMediaTest {

    /** The device's media store: picture rows (path, mime, name, album) answered for the picture and file tables. */
    class MediaStoreRows : ContentProvider() {
        override fun onCreate() = true

        /**
         * Only the images table and the external files table return rows. Any other URI gets an
         * empty cursor with the asked-for columns.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            if (uri != MediaStore.Images.Media.EXTERNAL_CONTENT_URI && uri != MediaStore.Files.getContentUri("external")) return cursor
            // A row is kept only if the selection arguments include its MIME type. This is why a
            // query for video types finds nothing. Columns a row lacks come back as null.
            rows.filter { args.orEmpty().contains(it[MediaStore.MediaColumns.MIME_TYPE]) }
                .forEach { row -> cursor.addRow(projection!!.map { row[it] }) }
            return cursor
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            val rows = mutableListOf<Map<String, Any?>>()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    // Activity controllers built by a test; tearDown closes each one.
    private val opened = ArrayList<AutoCloseable>()
    private lateinit var pictures: List<File>

    companion object {
        /** The app reads the backend's address when it sets up its network, at the Application's start. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = LocalBackend.stop()
    }

    @Before
    fun setUp() {
        // The three pictures have distinct shapes: sea is 720×1280, hill is 1280×720 and sky is
        // 640×640. Tests refer to them by index 0, 1 and 2.
        pictures = storeFiles(listOf("sea" to (720 to 1280), "hill" to (1280 to 720), "sky" to (640 to 640)).map { (name, size) ->
            File(app.cacheDir, "$name.png").apply {
                outputStream().use { Bitmap.createBitmap(size.first, size.second, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        })
    }

    @After
    fun tearDown() {
        opened.forEach { it.close() }
        LocalBackend.clear()
    }

    // Advances the main looper's clock by the given seconds, running every task that falls due.
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Launcher → consent (agree) → home → creation tab → "create". */
    private fun openPickerFromHome(): PickerActivity {
        val home = startAndAgree()
        home.findViewById<View>(R.id.home_creation_bg).performClick()
        idle()
        // Reset before each click in this file, so no click depends on when the previous one
        // happened.
        lastGlobalClickTime = 0L
        home.findViewById<View>(R.id.action_picker).performClick()
        return ProgramStart.follow(backend.awaitStartedActivity(app)!!) as PickerActivity
    }

    /** The list of the picker's first page for [type] (0 videos, 1 pictures). */
    private fun mediaList(picker: PickerActivity, type: Int): MediaListFragment {
        // Exactly one MediaPickerFragment is expected; single throws otherwise. Selecting the
        // pager page makes that type's list the shown one before its fragment is returned.
        val page = picker.supportFragmentManager.fragments.filterIsInstance<MediaPickerFragment>().single()
        page.binding.vpMediaList.currentItem = type
        return page.mediaFragments[type] as MediaListFragment
    }

    /** The picture list of the picker's first page, once it holds [count] items. */
    private fun pictureList(picker: PickerActivity, count: Int): RecyclerView {
        val list = mediaList(picker, 1)
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.rv_media_list)
        // Waits up to 10 seconds for at least count items. It does not fail when time runs out, so
        // the caller's own assertions report a short list.
        val end = System.currentTimeMillis() + 10_000
        while ((recycler.adapter?.itemCount ?: 0) < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Measuring with spec 0 (unspecified), then laying out at 1080×1920, makes the
        // RecyclerView create and bind its visible rows.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
        idle()
        return recycler
    }

    private fun tap(recycler: RecyclerView, position: Int) {
        lastGlobalClickTime = 0L
        // The layout is redone before each tap so the holder for position is bound;
        // findViewHolderForAdapterPosition returns null otherwise, and the !! fails.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
        idle()
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv_media_thumbnail).performClick()
        idle()
    }

    @Test
    fun twoOfThreeStoredPicturesOpenTheEditorInTheOrderTapped() {
        val picker = openPickerFromHome()
        val recycler = pictureList(picker, 3)
        assertEquals(3, recycler.adapter!!.itemCount)

        // Tapping index 2 first, then index 0, means the editor's clips must come out as sky, then
        // sea.
        tap(recycler, 2)
        tap(recycler, 0)
        lastGlobalClickTime = 0L
        picker.findViewById<View>(R.id.tv_go_next).performClick()

        val started = backend.awaitStartedActivity(app, 15_000)!!
        assertEquals(EditActivity::class.java.name, started.component?.className)
        val editor = Robolectric.buildActivity(EditActivity::class.java, started).also { opened += it }.setup().get()
        idle()
        // Clips are read from the editor's store state, matched by each clip's original resource
        // path.
        val clips = ViewModelProvider(editor)[EditViewModel::class.java].store.state.mediaModel.mediaClips
        assertEquals(listOf(pictures[2].path, pictures[0].path), clips.map { it.resource?.orgRes?.path })
    }

    @Test
    fun aPicturesPreviewButtonOpensItsPreview() {
        val picker = openPickerFromHome()
        val recycler = pictureList(picker, 3)
        lastGlobalClickTime = 0L
        // The preview button on row 1, not the thumbnail, opens the preview.
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_media_go_preview).performClick()
        idle(2)

        val preview = picker.supportFragmentManager.findFragmentByTag("MediaPreviewFragment")!!
        assertEquals(true, preview.isVisible)
    }

    @Test
    fun withNoStoredVideosTheVideoTabShowsTheAppsHintAndNothingGoesOn() {
        val picker = openPickerFromHome()
        pictureList(picker, 3)
        // Tab 0 is the video list. The store has no video rows, so it has nothing to list.
        val videos = mediaList(picker, 0).requireView()
        idle()

        val hint = videos.findViewById<TextView>(R.id.tv_empty_album)
        assertEquals(View.VISIBLE, hint.visibility)
        assertEquals(app.getString(R.string.empty_album_warn), hint.text.toString())
        // Nothing is selected: no tray and no "next" to hand anything on.
        assertNull(picker.findViewById<View>(R.id.tv_go_next))
    }

    private fun openScene(caller: Activity?, scene: PickersFromScence, config: PickersConfig, requestCode: Int): PickerActivity {
        Router.build(UriBuilder.scheme("tvc").host("picker").build())
            .withSerializable("pickers_from_scene", scene).withParcelable("pickers_config", config)
            .navigate(caller ?: app, requestCode)
        // The router decides a route on the IO pool: wait for the start.
        var intent: Intent? = null
        // Polls for up to 5 seconds, because the route is decided off the main thread.
        val end = System.currentTimeMillis() + 5_000
        while (intent == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            intent = caller?.let { shadowOf(it).nextStartedActivityForResult?.intent } ?: shadowOf(app).nextStartedActivity
            Thread.sleep(10)
        }
        return Robolectric.buildActivity(PickerActivity::class.java, intent).also { opened += it }.setup().get()
    }

    @Test
    fun aScenesCapRefusesOneMoreWithTheAppsWarning() {
        // maxTotalNum 2 caps the selection. The third tap must leave the first two picks in place
        // and show the maximum-count warning toast.
        val picker = openScene(null, PickersFromScence.ADD_FROM_EDIT, PickersConfig(maxTotalNum = 2), -1)
        val recycler = pictureList(picker, 3)
        tap(recycler, 0)
        tap(recycler, 1)
        tap(recycler, 2)

        val selected = ViewModelProvider(picker)[MediaSelectViewModel::class.java].selectedList
        assertEquals(listOf(pictures[0].path, pictures[1].path), selected.map { it.data.mediaPath })
        assertEquals(app.getString(R.string.tavcut_picker_max_select_count_warn), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPostedPictureClickOpensThePreviewAfterTheTxVideoListsViewIsMadeAgain() {
        // The tencent-video-from scene with selectType 1 shows the TxVideoMediaPickerFragment. Its
        // lists sit one fragment level down, so they are found through each fragment's child
        // fragment manager.
        val picker = openScene(null, PickersFromScence.FROM_TX_VIDEO, PickersConfig(selectType = 1), -1)
        idle()
        val lists = picker.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TxVideoMediaPickerFragment>().single()
        // Its view goes and comes back, as when the page is detached and attached again.
        lists.parentFragmentManager.beginTransaction().detach(lists).commitNow()
        lists.parentFragmentManager.beginTransaction().attach(lists).commitNow()
        // The picture list is the child whose mediaType argument is 1.
        val recycler = lists.childFragmentManager.fragments.filterIsInstance<MediaListFragment>()
            .single { it.requireArguments().getInt("mediaType") == 1 }.requireView().findViewById<RecyclerView>(R.id.rv_media_list)
        val end = System.currentTimeMillis() + 10_000
        while ((recycler.adapter?.itemCount ?: 0) < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A thumbnail click as the picker's pages post it.
        ViewModelProvider(picker)[MediaSelectViewModel::class.java].postClickMedia(ClickInfo(ClickPositionType.THUMBNAIL_CLICK,
            MediaData(type = 1, mimeType = "image/png", width = 720, height = 1280, mediaPath = pictures[0].path)))
        idle()
        assertEquals(true, picker.supportFragmentManager.findFragmentByTag("MediaPreviewFragment")?.isVisible)
    }

    @Test
    fun thePictureInPictureSceneKeepsTheLastPickAndHandsItToItsCaller() {
        val caller = Robolectric.buildActivity(Activity::class.java).also { opened += it }.setup().get()
        // The scene and config are taken from the bundle PipEditHelper builds. Request code 3 is
        // the one the caller passes to openScene.
        val args = PipEditHelper.createPipPicker(3, 0L, arrayListOf()).bundle
        val picker = openScene(caller, args.getSerializable("pickers_from_scene") as PickersFromScence,
            args.getParcelable("pickers_config")!!, 3)
        val recycler = pictureList(picker, 3)
        // Two pictures are tapped, index 0 then index 2; the scene keeps only the last one.
        tap(recycler, 0)
        tap(recycler, 2)
        lastGlobalClickTime = 0L
        picker.findViewById<View>(R.id.tv_go_next).performClick()
        // Waits up to 15 seconds for the picker to finish after "next", so its result is set
        // before it is read.
        val end = System.currentTimeMillis() + 15_000
        while (!picker.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val handed = shadowOf(picker).resultIntent.getParcelableArrayListExtra<MediaData>("media_list")!!
        assertEquals(listOf(pictures[2].path), handed.map { it.mediaPath })
    }
}
