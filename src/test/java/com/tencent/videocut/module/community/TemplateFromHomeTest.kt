/*
 * Runs the app end to end against LocalBackend, which starts once for the class before the
 * Application and stops after it; setUp holds the category list, the collect reply and a one-page
 * list of two cards for the template tab. Each flow starts from the launcher through
 * ProgramStart.follow and the consent dialog, then builds each page by hand from the intent the
 * previous page started, keeping their controllers in pages so tearDown can close them before it
 * logs out and clears the server. until() and idle() advance the paused main looper in small steps
 * while sleeping in real time, so work done on other threads can land. The last three tests check
 * the adapters and the diff callback directly, without starting the app.
 */
package com.tencent.videocut.module.community

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.clip.convert.getCurRes
import app.download.status.toTemplateCardEntity
import app.media.factory.MediaFilePaths
import app.res4.MediaData
import app.template.adapter.TemplateCardAdapter
import app.template.diff2.TemplateCardDiffCallback
import app.ui.binding2.ExportBinding
import app.util.lastGlobalClickTime
import backend.LocalBackend
import com.google.protobuf.Empty
import com.tencent.libui.widget.MultiEditText
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMaterialComposedInfo
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stShareBody
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stShareInfo
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail
import com.tencent.trpcprotocol.dalvora.common.appHeader.Ticket
import com.tencent.trpcprotocol.dalvora.common.appHeader.TicketWXOAuth2
import com.tencent.trpcprotocol.shoot.publisherHomePage.publisherHomePage.BannerConfig
import com.tencent.trpcprotocol.shoot.publisherHomePage.publisherHomePage.GetBannerRsp
import com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin.GetPersonIDRsp
import com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserRsp
import com.tencent.trpcprotocol.tvc.userBase.userBase.User
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CateInfo
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateCateListRsp
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateRsp
import com.tencent.vcut.R
import com.tencent.vcut.wxapi.WXEntryActivity
import com.tencent.videocut.ProgramStart
import com.tencent.videocut.banner.BannerFragment
import com.tencent.videocut.base.login.LoginManager
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.community.adapter.CommunityTemplateListAdapter
import com.tencent.videocut.module.community.fragment.TemplatePageFragment
import com.tencent.videocut.module.login.LoginActivity
import com.tencent.videocut.module.personal.setting.AboutActivity
import com.tencent.videocut.picker.PickerActivity
import com.tencent.videocut.picker.storePictures
import com.tencent.videocut.picker.fragment.MediaListFragment
import com.tencent.videocut.picker.fragment.MediaPickerFragment
import com.tencent.videocut.template.TemplatePickerActivity
import com.tencent.videocut.template.edit.main.TemplateEditActivity
import com.tencent.videocut.template.edit.main.TemplateEditViewModel
import com.tencent.videocut.template.edit.main.export.TemplateExportFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * From the launcher: consent → home, whose template tab shows the backend's banners (a tap opens a banner's page) and
 * lists the two templates that the backend holds; a card opens
 * its detail page, which collects it once the user has signed in (and reloads it on logout); "use" there opens the picker, two pictures of the
 * device's media store fill the template, and the template editor replaces a clip, edits the text and exports.
 */
@RunWith(RobolectricTestRunner::class)
class TemplateFromHomeTest {

    /**
     * A getter, read per use, since Robolectric gives each test its own Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every card has audit state 1, category c1, version 1, a package and a picture under
     * LocalBackend's address, two replaceable slots of 2 s each and a share body under key 1 whose
     * title, description, picture and link the share test checks.
     */
    private fun card(id: String, name: String) = CardInfo.newBuilder().setAuditState(1).setMaterialInfo(
        stMetaMaterial.newBuilder().setId(id).setName(name).setVersion(1).setCategory("c1")
            .setPackageUrl(LocalBackend.baseUrl + "/$id.zip")
            .setComposedInfo(stMaterialComposedInfo.newBuilder()
                .addSlotInfoList(stSlotDetail.newBuilder().setSlotID("s1").setSlotType(1).setIsReplace(1).setDuration(2_000_000))
                .addSlotInfoList(stSlotDetail.newBuilder().setSlotID("s2").setSlotType(1).setIsReplace(1).setDuration(2_000_000)))
    ).setShareInfo(stShareInfo.newBuilder().putBodyMap(1, stShareBody.newBuilder().setTitle(name).setDesc("A template")
        .setImageUrl(LocalBackend.baseUrl + "/$id.png").setUrl("https://share.example/template/$id").build())
    ).build()

    companion object {
        /** The backend runs before the Application starts: the app reads its address when it sets up the network. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            LocalBackend.stop()
        }
    }

    @Before
    fun setUp() {
        // The device's package carries its signing certificate, whose hash keys the stored sign-in tickets.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0a1b2c3d"))
        // Replies are held per request name; these three hold for every test, and tests add login,
        // banner or package replies on top of them.
        LocalBackend.hold("tvc.GetTemplateCateList", GetTemplateCateListRsp.newBuilder()
            .addCateList(CateInfo.newBuilder().setId("c1").setName("Hot")).build())
        LocalBackend.hold("tvc.CollectTemplate", Empty.getDefaultInstance())
        LocalBackend.hold("tvc.GetTemplateInfosByCate", GetTemplateInfosByCateRsp.newBuilder().setIsFinish(1)
            .addCardList(card("t1", "Two clips")).addCardList(card("t2", "Two more")).build())
    }

    /** Pages of this test, closed at the end so that none stays a listener of the login manager. */
    private val pages = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Each page this test built goes through pause, stop and destroy, in that order, before
        // the logout below.
        pages.forEach { it.pause().stop().destroy() }
        LoginManager.logout(app)
        // Drops the canned WeChat auth answer so a later test cannot sign in with it.
        WXAPIFactory.authAnswer = null
        LocalBackend.clear()
    }

    private fun until(what: String, check: () -> Boolean) {
        // Fifteen seconds of real time; each round moves the looper clock 100 ms, so delayed tasks
        // such as tap guards also come due.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(20)
        }
        // The message lists the request names the server received, showing how far the flow got.
        throw AssertionError("timed out: $what; requests ${LocalBackend.received}")
    }

    /** Launcher → consent (agree) → home, on its template tab. */
    private fun startHome(): Activity {
        // The launcher intent is followed first; one second of clock time then passes the dialog's
        // tap guard before its positive button is pressed.
        ProgramStart.follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_btn).performClick()
        // The intent started after consent is followed, and the Activity that follow returns is
        // handed back as home.
        return ProgramStart.follow(backend.awaitStartedActivity(app)!!)
    }

    private fun templateList(home: Activity): RecyclerView? {
        // Searches every fragment, nested ones included, for the first visible
        // TemplatePageFragment, and gives null while none is shown, so a caller's poll can keep
        // waiting.
        val page = (home as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .flatMap { all(it) }.filterIsInstance<TemplatePageFragment>().firstOrNull { it.isVisible } ?: return null
        return page.requireView().findViewById(R.id.template_list)
    }

    /**
     * Depth first: the fragment itself, then the trees of all its child fragments.
     */
    private fun all(f: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> =
        listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }

    /** Taps the card at [position] of the template tab and opens the detail page that it starts. */
    private fun openDetail(home: Activity, position: Int): TemplateDetailActivity {
        val list = templateList(home)!!
        // Measured and laid out at 1080×1920 so a holder exists for the tapped position.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        lastGlobalClickTime = 0L
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val intent = backend.awaitStartedActivity(app)!!
        assertEquals(TemplateDetailActivity::class.java.name, intent.component?.className)
        // The controller joins pages so tearDown closes it.
        return Robolectric.buildActivity(TemplateDetailActivity::class.java, intent).setup().also { pages += it }.get()
    }

    /** The next page of [className] that [page] opens for a result (pages opened before it are passed over). */
    private fun startedFor(page: Activity, className: String): Intent {
        var found: Intent? = null
        until(className) {
            // generateSequence keeps pulling recorded starts until one has the wanted class or
            // none are left; every pulled entry is consumed, so starts of other pages are dropped
            // along the way.
            generateSequence { shadowOf(page).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == className }?.let { found = it } != null
        }
        return found!!
    }

    @Test
    fun templateTabListsTheLoadedTemplatesAndTheDetailPageCollectsOneAfterLogin() {
        val home = startHome()
        // Polled until the adapter holds at least the two cards held in setUp.
        until("two template cards") { (templateList(home)?.adapter?.itemCount ?: 0) >= 2 }
        val list = templateList(home)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The names at positions 0 and 1 follow the order of the held reply.
        assertEquals(listOf("Two clips", "Two more"), (0..1).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.template_card_name).text.toString()
        })

        val detail = openDetail(home, 0)
        until("the card is shown") { detail.findViewById<View>(R.id.empty_container_view).visibility == View.GONE }
        // One second of clock time before any tap, for the page's early-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Collecting asks for a login first; WeChat's stand-in signs in, and the page collects on its return.
        detail.findViewById<View>(R.id.image_favorites).performClick()
        val login = startedFor(detail, LoginActivity::class.java.name)
        // The sign-in reply: person-1, a ticket of type 1 whose value is a WeChat OAuth2 ticket
        // packed as bytes, and expiry times 7200 and 86400.
        LocalBackend.hold("tvc.GetPersonID", GetPersonIDRsp.newBuilder().setPersonID("person-1")
            .setTicket(Ticket.newBuilder().setType(1).setValue(TicketWXOAuth2.newBuilder().setOpenID("open-1")
                .setAppID("wx-app").setAccessToken("token-1").setRefreshToken("refresh-1").build().toByteString()))
            .setAccessTokenExpireTime(7200).setRefreshTokenExpireTime(86400).build())
        // The profile fetched after sign-in carries the same id, person-1.
        LocalBackend.hold("tvc.GetUser", GetUserRsp.newBuilder().setUser(User.newBuilder().setId("person-1").setNick("Stand-in")).build())
        // errCode 0 with a code makes the auth request answer as a success.
        WXAPIFactory.authAnswer = SendAuth.Resp().apply { errCode = 0; code = "code-1" }
        val loginPage = Robolectric.buildActivity(LoginActivity::class.java, login).setup().also { pages += it }.get()
        // The policy box is ticked before the WeChat button is tapped.
        loginPage.findViewById<CheckBox>(R.id.policy_checkbox).isChecked = true
        loginPage.findViewById<View>(R.id.wechat_login).performClick()
        // The next started activity is built as WXEntryActivity and taken only to its create step.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).create()
        until("the login") { loginPage.isFinishing }
        // Robolectric does not return results on its own, so the login page's result code is
        // handed to the detail page by hand; only then does the page collect.
        shadowOf(detail).receiveResult(login, shadowOf(loginPage).resultCode, Intent())
        until("the collect request") { "tvc.CollectTemplate" in LocalBackend.received }
        until("the collected icon") {
            val star = detail.findViewById<ImageView>(R.id.image_favorites).drawable
            star != null && shadowOf(star).createdFromResId == R.drawable.icon_details_favorites_pre
        }
        // Logout reloads the card for the signed-out user.
        val loads = LocalBackend.received.count { it.startsWith("tvc.BatchGetTemplateInfoByID") }
        LoginManager.logout(app)
        until("the reload") { LocalBackend.received.count { it.startsWith("tvc.BatchGetTemplateInfoByID") } > loads }
    }

    @Test
    fun shareToWeChatHandsWeChatTheCardsLinkTitleAndPicture() {
        // The card's picture, served by the backend at the address of its share body.
        val picture = File(app.cacheDir, "t1.png").apply {
            // A 300×300 solid blue PNG at quality 100.
            outputStream().use { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Served at /t1.png, the imageUrl of card t1's share body.
        LocalBackend.holdFile("/t1.png", picture)
        // Empties the list of shared requests so single() below sees only this share.
        WXAPIFactory.shared.clear()
        val detail = openDetail(startHome().also { home -> until("two template cards") { (templateList(home)?.adapter?.itemCount ?: 0) >= 2 } }, 0)
        until("the card is shown") { detail.findViewById<View>(R.id.empty_container_view).visibility == View.GONE }
        idle(1000)

        // The forward button opens the share sheet, whose WeChat item shares the card's link to a chat.
        detail.findViewById<View>(R.id.image_forward).performClick()
        val sheet = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.template_share_list)
        sheet.measure(0, 0)
        // The sheet is laid out so its items exist as children that can be searched by their
        // labels.
        sheet.layout(0, 0, 1080, 600)
        lastGlobalClickTime = 0L
        (0 until sheet.childCount).map { sheet.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.template_card_name).text == app.getString(R.string.template_share_wx) }.performClick()
        until("the share to WeChat") { WXAPIFactory.shared.isNotEmpty() }
        val request = WXAPIFactory.shared.single()
        // WXSceneSession sends to a chat.
        assertEquals(SendMessageToWX.Req.WXSceneSession, request.scene)
        assertEquals("https://share.example/template/t1", (request.message!!.mediaObject as WXWebpageObject).webpageUrl)
        assertEquals("Two clips" to "A template", request.message!!.title to request.message!!.description)
        val thumb = request.message!!.thumbData!!.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The thumbnail is the blue picture (compressed: within a step of its colour).
        val pixel = thumb.getPixel(thumb.width / 2, thumb.height / 2)
        assertTrue(Color.blue(pixel) > 240 && Color.red(pixel) < 16 && Color.green(pixel) < 16)
    }

    @Test
    fun theTemplateTabShowsTheBackendsTwoBannersAndATapOpensItsPage() {
        // Two banners, both at show position 1, linking to the about page and the template picker.
        LocalBackend.hold("tvc.GetBanner", GetBannerRsp.newBuilder()
            .addList(BannerConfig.newBuilder().setBannerID("b1").setShowPosition(1).setSchema("tvc://about_info"))
            .addList(BannerConfig.newBuilder().setBannerID("b2").setShowPosition(1).setSchema("tvc://templatePicker")).build())
        val home = startHome()
        var banners: BannerFragment? = null
        until("the banners") {
            // The fragment and its banner items may show up at different times, so both are read
            // again on each poll.
            banners = (home as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.flatMap { all(it) }
                .filterIsInstance<BannerFragment>().firstOrNull()
            (banners?.view?.findViewById<ViewPager2>(R.id.viewPager)?.adapter?.itemCount ?: 0) > 1
        }
        idle(1000)
        val pager = banners!!.requireView().findViewById<ViewPager2>(R.id.viewPager)
        val adapter = pager.adapter as BannerFragment.ViewPagerAdapter
        assertEquals(listOf("b1", "b2"), (0..1).map { adapter.getItem(it).bannerID })
        assertTrue(pager.currentItem >= 17280) // from the loop's middle (the first banner), on every 5 s

        // A tap on the banner that shows opens the page of its schema.
        val pageOf = mapOf("tvc://about_info" to AboutActivity::class.java, "tvc://templatePicker" to TemplatePickerActivity::class.java)
        // ViewPager2's first child is its RecyclerView, and that list's first child is the banner
        // on screen.
        val list = pager.getChildAt(0) as RecyclerView
        val shown = list.getChildViewHolder(list.getChildAt(0)) as BannerFragment.BannerViewHolder
        lastGlobalClickTime = 0L
        shown.binding.thumb.performClick()
        // The pager loops over a range far larger than the two banners, so the position modulo 2
        // gives the real item; for example 17280 % 2 = 0 picks b1 and the about page.
        val schema = adapter.getItem(shown.bindingAdapterPosition % 2).schema
        assertEquals(pageOf[schema]!!.name, backend.awaitStartedActivity(app)?.component?.className)
    }

    @Test
    fun theBannerPagerAnnouncesItsPagesWhenTheBannerListShrinksToOne() {
        LocalBackend.hold("tvc.GetBanner", GetBannerRsp.newBuilder()
            .addList(BannerConfig.newBuilder().setBannerID("b1").setShowPosition(1).setSchema("tvc://about_info"))
            .addList(BannerConfig.newBuilder().setBannerID("b2").setShowPosition(1).setSchema("tvc://templatePicker")).build())
        val home = startHome() as androidx.fragment.app.FragmentActivity
        var pager: ViewPager2? = null
        until("the banners") {
            pager = home.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<BannerFragment>()
                .firstOrNull()?.view?.findViewById<ViewPager2>(R.id.viewPager)
            (pager?.adapter?.itemCount ?: 0) > 1
        }
        idle(1000)
        val adapter = pager!!.adapter as BannerFragment.ViewPagerAdapter
        // From here the count follows change events only, as RecyclerView sees them.
        val announced = followedCount(adapter)
        // Shrinking to one banner must send events that bring the followed count down to the
        // adapter's new itemCount.
        adapter.updateData(listOf(adapter.getItem(0)))
        assertEquals(adapter.itemCount, announced())
        idle(1000)
        // After a second of clock time the one-banner pager sits at position 0.
        assertEquals(0, pager!!.currentItem)
    }

    /** The item count as RecyclerView follows it: from the adapter's change events. */
    private fun followedCount(adapter: RecyclerView.Adapter<*>): () -> Int {
        // Starts from the count at registration; onChanged reloads it, inserts add and removes
        // subtract, while moves and item changes leave it alone. For example 2 items and a removal
        // of 1 give 1.
        var count = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { count = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { count += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { count -= itemCount }
        })
        // The closure reads the count as it stands at each call.
        return { count }
    }

    /**
     * One replaceable media item (mediaType 1, 720×1280) whose timeline range starts at start and
     * lasts 2000000, as an entry of the package's template.json.
     */
    private fun slotItem(id: String, start: Long) = """{"mediaResource":{"mediaType":1,"audioType":0,"isReplaceable":true,
        "identifier":"$id","onlineResourceID":"","onlineResourceURL":"","onlineResourceName":"","textReadingToneID":"",
        "originSize":{"width":720,"height":1280},"selectedTimeRange":{"start":0,"duration":2000000}},
        "timeRange":{"start":$start,"duration":2000000},"speed":1.0,"trackIndex":0,"relativeStartTime":0,"keyframe":[]}"""

    /** The package of template t1 (a zip with its template.json): two replaceable clips and one text. */
    private fun holdTemplatePackage() {
        // Two clips at 0 and 2000000, one editable text sticker reading Hello over 4000000, and a
        // record time range of 4000000 that the record test runs up to.
        val json = """{"name":"Two clips","desc":"","author":"",
        "resource":{"mediaItems":[${slotItem("s1", 0)},${slotItem("s2", 2000000)}],"audioItems":[],"pictureInPictureItems":[]},
        "effectInfo":{"adjustmentList":[],"transitionList":[],"visualEffectList":[],"maskList":[],"stickerList":[
          {"basicEffectInfo":{"materialID":"","timeRange":{"start":0,"duration":4000000},"trackIndex":0,"relativeStartTime":0},
           "position":{"center":{"x":0.0,"y":0.3},"scale":1.0,"rotation":0.0,"scaleX":1.0,"scaleY":1.0},
           "textInfo":{"subtitleType":0,"textList":[{"text":"Hello","textColor":"#ffffffff","strokeColor":"","strokeWidth":0.0,
             "strokeOverFill":false,"applyStroke":false,"backgroundColor":"","backgroundAlpha":0,"isBold":false,"isItalic":false}]},
           "isEditable":true,"stickerType":1,"keyframe":[]}]},
        "extraInfo":{"cutVersion":"","renderSize":{"width":720.0,"height":1280.0},"sizeRatio":0,"usedFeature":[],"recordTimeRange":{"start":0,"duration":4000000}}}"""
        val zip = File(app.cacheDir, "t1.zip")
        // A zip with a single template.json entry, served at /t1.zip, card t1's package URL.
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("template.json"))
            it.write(json.toByteArray())
            it.closeEntry()
        }
        LocalBackend.holdFile("/t1.zip", zip)
    }

    private fun idle(ms: Long) {
        // Real time bounds the loop while each round moves the clock 50 ms; each round sleeps 10
        // ms, so idle(1000) runs at most 100 rounds and moves the clock by up to 5 s.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Reads the editor view model's whole state through query { it }.
     */
    private fun state(page: TemplateEditActivity) = ViewModelProvider(page)[TemplateEditViewModel::class.java].query { it }

    /** Home → the first card's detail → "use" → two stored pictures → the template editor with them. */
    private fun openTemplateEditor(pictures: List<File>): TemplateEditActivity {
        val home = startHome()
        until("two template cards") { (templateList(home)?.adapter?.itemCount ?: 0) >= 2 }
        val detail = openDetail(home, 0)
        until("the card is shown") { detail.findViewById<View>(R.id.empty_container_view).visibility == View.GONE }
        idle(1000)

        // "Use" opens the picker for the template's two slots; two stored pictures fill them.
        lastGlobalClickTime = 0L
        detail.findViewById<View>(R.id.apply).performClick()
        // The picker intent the detail page started is built into a PickerActivity.
        val picker = Robolectric.buildActivity(PickerActivity::class.java, startedFor(detail, PickerActivity::class.java.name))
            .setup().also { pages += it }.get()
        idle(1000)
        val pickerPage = picker.supportFragmentManager.fragments.filterIsInstance<MediaPickerFragment>().single()
        // Page 1 of the media pager holds the list fragment in which the stored pictures appear.
        pickerPage.binding.vpMediaList.currentItem = 1
        val media = (pickerPage.mediaFragments[1] as MediaListFragment).requireView().findViewById<RecyclerView>(R.id.rv_media_list)
        until("the stored pictures") { (media.adapter?.itemCount ?: 0) >= 2 }
        media.measure(0, 0)
        media.layout(0, 0, 1080, 1920)
        idle(1000)
        for (position in 0..1) {
            lastGlobalClickTime = 0L
            // Each thumbnail tap selects one picture; the click guard is reset before each tap.
            media.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv_media_thumbnail).performClick()
            idle(1000)
        }
        lastGlobalClickTime = 0L
        picker.findViewById<View>(R.id.tv_go_next).performClick()
        val editIntent = startedFor(picker, TemplateEditActivity::class.java.name)
        val edit = Robolectric.buildActivity(TemplateEditActivity::class.java, editIntent).setup().also { pages += it }.get()
        idle(1000)
        // Compared as sets, so the order in which the two pictures fill the slots does not matter.
        assertEquals(pictures.map { it.path }.toSet(), state(edit).mediaModel.mediaClips.map { it.resource?.selectRange?.sourcePath }.toSet())
        return edit
    }

    @Test
    fun useAppliesTheTemplateToTwoStoredPicturesAndTheTemplateEditorEditsAndExports() {
        holdTemplatePackage()
        // storePictures returns the files whose paths the editor's clips are checked against.
        val pictures = storePictures("sea", "hill")
        val edit = openTemplateEditor(pictures)

        // The clip tab replaces the first clip with another picture that the picker gives back.
        val clips = edit.findViewById<RecyclerView>(R.id.media_list)
        // Up to three taps on the first clip, stopping as soon as a popup is showing.
        for (tap in 1..3) {
            clips.getChildAt(0).performClick()
            idle(1000)
            if (shadowOf(app).latestPopupWindow?.isShowing == true) break
        }
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.media_replace).performClick()
        idle(1000)
        val replacePicker = startedFor(edit, PickerActivity::class.java.name)
        // A copy of the first picture under a new path, so the replaced clip is told apart by path
        // alone.
        val sky = File(app.cacheDir, "sky.png").apply { writeBytes(pictures[0].readBytes()) }
        // The picker's answer is handed over by hand as RESULT_OK with one MediaData in
        // media_list.
        shadowOf(edit).receiveResult(replacePicker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("media_list",
            arrayListOf(MediaData(type = 1, mimeType = "image/png", width = 720, height = 1280, mediaPath = sky.path))))
        idle(1000)
        // getCurRes gives the clip's current resource, whose path must now be the copy's.
        assertEquals(sky.path, state(edit).mediaModel.mediaClips[0].resource?.getCurRes()?.path)

        // The text tab edits the template's text (the first tap previews it, the second edits it).
        val menu = edit.findViewById<ViewGroup>(R.id.menu_list)
        // menu_list is either the RecyclerView itself or a group holding one; both are accepted.
        val menuList = menu as? RecyclerView ?: (0 until menu.childCount).map { menu.getChildAt(it) }.filterIsInstance<RecyclerView>().first()
        // Child 1 of the menu list is tapped as the text tab.
        menuList.getChildAt(1).performClick()
        idle(1000)
        repeat(2) {
            edit.findViewById<RecyclerView>(R.id.rv_template_text).getChildAt(0).performClick()
            idle(1000)
        }
        // Typed into the EditText inside MultiEditText.
        edit.findViewById<MultiEditText>(R.id.met_template_text_input).editText.setText("Bye")
        idle(500)
        // Across all stickers there is now a single text item, reading Bye.
        assertEquals(listOf("Bye"), state(edit).mediaModel.stickers.flatMap { it.textItems }.map { it.text })

        // Export: the export panel runs the exporter to its end and leaves the video.
        lastGlobalClickTime = 0L
        edit.findViewById<View>(R.id.btn_export).performClick()
        var panel: ExportBinding? = null
        // The panel's binding is made again on each poll until its finish button shows.
        until("the export's end") {
            panel = edit.supportFragmentManager.fragments.filterIsInstance<TemplateExportFragment>()
                .firstOrNull()?.view?.let { ExportBinding.bind(it) }
            panel?.btnExportFinish?.visibility == View.VISIBLE
        }
        // Exactly one .mp4 must sit in the output folder, and it must not be empty.
        val videos = MediaFilePaths.getOutputDir(app).listFiles { f -> f.name.endsWith(".mp4") }
        assertTrue(videos!!.single().length() > 0)
        // The exporter's stand-in lists the files that it encodes: the replacing picture is among them.
        assertTrue(videos.single().readText().contains(sky.path))
    }

    @Test
    fun recordTabRecordsTheVoiceIntoTheTemplatesRecordRange() {
        holdTemplatePackage()
        val edit = openTemplateEditor(storePictures("sea", "hill"))
        // The microphone (Robolectric's AudioRecord, fed these samples) and the device's AAC encoder (passes them through).
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The recording goes under the cache folder, on external storage with room to spare.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // 100000 blocks with 50000 free and 50000 available, registered for the external storage
        // folder.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)
        // The AAC encoder uses 64 KiB buffers and copies each input to its output unchanged.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC,
            ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Each read sleeps 10 ms, fills the requested bytes with a repeating 0 to 63 ramp and
            // reports every byte as read.
            override fun readInDirectBuffer(buffer: ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(10)
                for (i in 0 until sizeInBytes) buffer.put(i, (i % 64).toByte())
                return sizeInBytes
            }
        })
        val menu = edit.findViewById<ViewGroup>(R.id.menu_list)
        val menuList = menu as? RecyclerView ?: (0 until menu.childCount).map { menu.getChildAt(it) }.filterIsInstance<RecyclerView>().first()
        // Child 2 of the menu list is tapped as the record tab.
        menuList.getChildAt(2).performClick()
        idle(1000)

        // A tap on the record button counts down and records until the record range (4 s here) is over.
        lastGlobalClickTime = 0L
        edit.findViewById<View>(R.id.record_icon).performClick()
        var recorded: AudioModel? = null
        val end = System.currentTimeMillis() + 15_000
        // Polls for up to 15 s for an audio of type RECORD in the editor's state, whose path is
        // used below.
        while (recorded == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            recorded = state(edit).mediaModel.audios.firstOrNull { it.type == AudioModel.Type.RECORD }
            Thread.sleep(20)
        }
        // The retriever reports a duration of 4000 ms for the recorded file, and the next line
        // waits for 4000000 in sourceDuration.
        ShadowMediaMetadataRetriever.addMetadata(recorded!!.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
        until("the recording's end") { state(edit).mediaModel.audios.single().sourceDuration == 4_000_000L }
        assertTrue(File(recorded!!.path).length() > 0)
    }

    @Test
    fun placeholderCardsSetOnAnEmptyListAreAllReportedToIt() {
        // resetItems(2) on a fresh adapter: every placeholder added must be announced, so the
        // followed count ends equal to itemCount.
        val adapter = TemplateCardAdapter(app)
        val reported = followedCount(adapter)
        adapter.resetItems(2)
        assertTrue(adapter.itemCount >= 2)
        assertEquals(adapter.itemCount, reported())
    }

    @Test
    fun aPageAppendedToShownCardsIsReportedAsInserted() {
        // Two cards are set before observing starts; appending one has to be announced as an
        // insert, giving 2 + 1 = 3.
        val adapter = CommunityTemplateListAdapter(app, null)
        adapter.setTemplates(listOf(card("t1", "Two clips").toTemplateCardEntity("c1"), card("t2", "Two more").toTemplateCardEntity("c1")))
        val reported = followedCount(adapter)
        adapter.appendTemplates(listOf(card("t3", "Third").toTemplateCardEntity("c1")))
        assertEquals(3, reported())
    }

    @Test
    fun templateRenamedInPlaceIsDiffedAsAChange() {
        val old = card("t1", "Two clips").toTemplateCardEntity("c1")
        val renamed = card("t1", "Two new clips").toTemplateCardEntity("c1")
        val updates = mutableListOf<String>()
        // Same id with a new name: the diff must report one change at 0, not a removal and an
        // insertion.
        DiffUtil.calculateDiff(TemplateCardDiffCallback(listOf(renamed), listOf(old))).dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) { updates += "inserted $position" }
            override fun onRemoved(position: Int, count: Int) { updates += "removed $position" }
            override fun onMoved(fromPosition: Int, toPosition: Int) { updates += "moved $fromPosition" }
            override fun onChanged(position: Int, count: Int, payload: Any?) { updates += "changed $position" }
        })
        assertEquals(listOf("changed 0"), updates)
    }
}
