/*
 * Runs an automatic review of a template: it loads the template card, asks the server for slot
 * resources chosen by template id, album label and random seed, and downloads those files. It then
 * pairs the files with the template's replaceable image and video slots, downloads and converts
 * the template into a MediaModel, swaps every sticker text for placeholder text, and opens the
 * template editor. Each step starts from the previous step's success callback or LiveData
 * observer, and results pass between steps through the nullable fields below, so those fields fill
 * in strictly in that order. Any reported failure goes through exitWithError, which closes the
 * page.
 */
package com.tencent.videocut.module.community.templatecheck

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import com.tencent.logger.Logger
import video.report.api.ClickTracker
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.annotation.RouterParam
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.tav.router.core.prepare.IPrepareListener
import com.tencent.trpcprotocol.tvc.user_template_check.user_template_check.userTemplateCheck
import app.ui.ToastUtils
import com.tencent.videocut.download.DownloadStatus
import app.template.mapper.toTemplateSlotModel
import com.google.protobuf.ByteString
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import download.core.BatchDownloadInfo as DownloadResult
import download.core.DownloadableRes as MaterialRequest
import app.res4.MediaData as MaterialItem
import app.res4.SlotMediaDataWrapper as SlotMaterial
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.module.community.R
import com.tencent.videocut.module.community.TemplateConvertHelper
import com.tencent.videocut.module.community.schema.TemplatePrepareImpl
import app.share.switchmap.getReplaceableImageVideoSlotList
import app.device.service.TransferApiProvider
import app.media2.MaterialDownloadService
import app.media2.TemplateDownloadService
import com.tencent.videocut.template.Template
import com.tencent.videocut.utils.BitmapUtil
import com.tencent.videocut.utils.VideoUtils
import java.io.File

/**
 * 模板审核下载页面
 */
@Page(hostAndPath = "template/auto_review")
class TemplateVerifyDownloadPageActivity : AppCompatActivity() {

    /**
     * Filled by Router.inject in onCreate through the injector class, so it must not be read
     * before that call.
     */
    @Autowired
    lateinit var materialDownloadService: MaterialDownloadService // 资源下载

    private val templateDownloadService: TemplateDownloadService = Router.getService(TemplateDownloadService::class.java)

    @JvmField
    @RouterParam(key = "template_id")
    var templateId: String? = null // 模板id

    /**
     * Parsed as an Int in fetchSlotResources, then sent back to the server as a string.
     */
    @JvmField
    @RouterParam(key = "random_seed")
    var randomSeed: String? = null // 资源推荐获取的随机种子

    /**
     * Sent as the request's label field when fetching slot resources.
     */
    @JvmField
    @RouterParam(key = "album_id")
    var albumId: String? = null // 需要替换的资源id

    private var template: Template? = null // 模板

    private var mediaModel: MediaModel? = null

    private var materialItems: List<MaterialItem>? = null // 待替换的媒体资源列表

    private var templateCard: TemplateCardEntity? = null // 模板卡片数据

    private var downloadInfo: TemplateDownloadInfo? = null // 模板下载信息

    private var slotMaterials: List<SlotMaterial>? = null // 媒体资源列表

    /**
     * Keyed by slot ID; buildMaterials looks up each template slot here and uses the resource url
     * to find its downloaded file.
     */
    private var slotResources: Map<String, userTemplateCheck.SlotResource>? = null //接口获取的slot资源

    private val slotResourceApi: TemplateVerifyNetworkApi by lazy {
        Router.getService(TransferApiProvider::class.java).getTransferApi(TemplateVerifyNetworkApi::class.java)
    }

    /**
     * Loads the template card; a non-null success stores it and starts the slot-resource fetch,
     * while a null card or an error code closes the page.
     */
    private val prepareImpl: TemplatePrepareImpl by lazy {
        TemplatePrepareImpl().apply {
            setListener(object : IPrepareListener<TemplateCardEntity> {
                override fun onLoading() {}

                override fun onSuccess(t: TemplateCardEntity?) {
                    if (t == null) {
                        exitWithError("downloadTemplateDetail onSuccess but TemplateCardEntity: $t ")
                        return
                    }
                    templateCard = t
                    fetchSlotResources()
                }

                override fun onError(errorCode: Int) {
                    exitWithError("downloadTemplateDetail onError errorCode: $errorCode")
                }
            })
        }
    }

    /**
     * Drives the last two conversions: the converted template is stored and feeds startConvert,
     * and the converted media model is rewritten by replaceTextInMedia before navigateToEdit runs.
     */
    private val convertHelper by lazy {
        TemplateConvertHelper().apply {
            callback = (object : TemplateConvertHelper.Callback {
                override fun onTemplateConverted(template: Template) {
                    this@TemplateVerifyDownloadPageActivity.template = template
                    startConvert()
                }

                override fun onTemplateFailed() {
                    exitWithError("onTemplateConvertFailed")
                }

                override fun onMediaConverted(mediaModel: MediaModel) {
                    this@TemplateVerifyDownloadPageActivity.mediaModel = replaceTextInMedia(mediaModel)
                    navigateToEdit()
                }
            })
        }
    }

    // slot type from the server -> local media type (0: video, 1: image)
    private val slotTypeMap = mapOf(1 to 0, 2 to 1)

    /**
     * Runs only after slot materials are built; on COMPLETE the download info is kept for
     * startConvert and handed to template conversion. Intermediate statuses are ignored, and
     * nothing happens if templateCard is null.
     */
    private fun downloadTemplate() {
        templateCard?.let {
            templateDownloadService.startDownload(it).observe(this, Observer { info ->
                when(info.status) {
                    DownloadStatus.COMPLETE -> {
                        downloadInfo = info
                        convertHelper.convertTemplate(info)
                    }

                    DownloadStatus.FAILED ->{
                        exitWithError("downloadTemplate onFailed")
                    }

                    else->{}
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the service and route params; it has to come before startPrepare, whose callbacks
        // read them.
        Router.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_templater_verify_download_page)

        startPrepare()
    }

    /**
     * Needs the converted template, the download info and the paired slot list; if any is still
     * null it returns without converting.
     */
    fun startConvert() {
        val template = this.template ?: return
        val downloadInfo = this.downloadInfo ?: return
        val slotList = this.slotMaterials ?: return

        convertHelper.convertMediaModel(template, downloadInfo, slotList)
    }

    /**
     * If any route param is missing, it returns without sending a request or showing a message, so
     * the page stays open.
     */
    private fun fetchSlotResources() {
        val templateId = this.templateId ?: return
        val label = this.albumId ?: return
        val randomSeed = this.randomSeed?.toInt() ?: return
        val req = userTemplateCheck.GetSlotResourceReq.newBuilder()
            .setTemplateId(templateId)
            .setLabel(label)
            .setRandomSeed(randomSeed.toString())
            .build()
        slotResourceApi.getSlotResource(req).observe(this, Observer {
            if (it.isSuccess) {
              // The body is parsed as protobuf bytes; a null body is parsed as empty, giving an
              // empty resources map, which downloadSlotResources then rejects with exitWithError.
              userTemplateCheck.GetSlotResourceRsp.newBuilder().mergeFrom(it.body ?: ByteString.EMPTY).build().let {
                  slotResources = it.resourcesMap
                  downloadSlotResources(it.resourcesMap)
              }
            } else {
                exitWithError("rspState: ${it.isSuccess}")
            }
        })
    }

    private fun downloadSlotResources(slotResourcesMap: Map<String, userTemplateCheck.SlotResource>) {
        val slotResourceList = arrayListOf<MaterialRequest>()
        // Makes one TYPE_MATERIAL download request per slot resource URL; the map keys are not
        // used here.
        slotResourcesMap.entries.forEach {
            slotResourceList.add(MaterialRequest(ResType.TYPE_MATERIAL, it.value.url))
        }
        if (slotResourceList.isEmpty()) {
            exitWithError("downloadSlotResources SlotResourcesList: $slotResourceList")
            return
        }

        materialDownloadService.downloadResList(slotResourceList)
            .observe(this, Observer {
                when(it.status) {
                    DownloadStatus.COMPLETE -> {
                        buildMaterials(it)
                    }

                    DownloadStatus.FAILED -> {
                        exitWithError("downloadSlotResources onFailed")
                    }

                    else->{}
                }
            })
    }

    /**
     * Builds one MaterialItem per replaceable slot in the template's slot order, so each list
     * index matches the slot index used by buildSlotMaterials. A slot with no resource, an
     * unmapped slot type, no download entry or an empty save path makes the method return early,
     * and the chain stops there with materialItems unset.
     */
    private fun buildMaterials(result: DownloadResult<MaterialRequest>) {
        val materials = arrayListOf<MaterialItem>()
        val slotResourcesMap = this.slotResources ?: return
        val slotList = (this.templateCard ?: return).getReplaceableImageVideoSlotList()

        for (i in slotList) {
            val slotId =  i.slotID
            val resource = slotResourcesMap.get(slotId) ?: return
            var duration = 0L
            var width = 0
            var height = 0
            var mimeType = ""

            // Example: a resource with slotType 2 maps to 1 and takes the image branch, so
            // duration stays 0 and mimeType becomes image/ plus the file extension.
            val type = slotTypeMap[resource.slotType] ?: return
            val item = result.detail[resource.url] ?: return
            val path = item.savePath.ifEmpty { return }
            val name = File(path).name
            // Empty when the path has no dot, which leaves nothing after the slash in the mime
            // type.
            val extension = path.substringAfterLast(".", "")
            when(type) {
                0 -> {
                    // Video duration comes from the server resource, while width and height are
                    // read from the downloaded file.
                    duration = resource.duration
                    VideoUtils.getVideoSize(path).run {
                        width = this.first
                        height = this.second
                    }
                    mimeType = "video/$extension"
                }

                1 -> {
                    BitmapUtil.getImageSize(path).run {
                        width = this.first
                        height = this.second
                    }
                    mimeType = "image/$extension"
                }

                else -> {
                    duration = 3000000L
                }
            }

            val materialItem = MaterialItem(
                type = type,
                mimeType = mimeType,
                width = width,
                height = height,
                duration = duration,
                mediaPath = path,
                displayName = name
            )
            materials.add(materialItem)
        }
        this.materialItems = materials
        // The template download starts only once every slot has a material; a size mismatch has
        // already closed the page.
        if (buildSlotMaterials()) {
            downloadTemplate()
        }
    }

    private fun startPrepare() {
        prepareImpl.start(this)
    }

    /**
     * Pairs slots and materials by index and returns true once slotMaterials is set. It returns
     * false without a message when an input is missing, and closes the page when the two lists
     * differ in size.
     */
    private fun buildSlotMaterials(): Boolean {
        val templateCard = templateCard ?: return false
        val templateSlotList = templateCard.getReplaceableImageVideoSlotList()
        val materialItems = materialItems ?: return false

        if (templateSlotList.size != materialItems.size) {
            exitWithError("replaceSlotMediaDataList " +
                    "templateSlotListSize :${templateSlotList.size},mediaDataListSize: ${materialItems.size}")
            return false
        }
        this.slotMaterials = buildList(capacity = templateSlotList.size) {
            for (index in templateSlotList.indices) {
                add(SlotMaterial(templateSlotList[index], materialItems.getOrNull(index)))
            }
        }
        return true
    }

    /**
     * Collects the converted template, the rewritten media model, the slot list and the card IDs
     * as route extras for the editor.
     */
    fun navigateToEdit() {
        val template = this.template ?: return
        val mediaModel = this.mediaModel ?: return
        val slotList = this.slotMaterials?.map { it.slotDetail.toTemplateSlotModel() } ?: return
        val templateCard = this.templateCard ?: return

        val extras = Router.build(UriBuilder.scheme("tvc").host("templateEdit").build())
            .withParcelable("key_template", template)
            .withParcelable("key_media_model", mediaModel)
            .withParcelableArrayList("key_slot_list", ArrayList(slotList))
            .withString("key_template_id", templateCard?.templateId)
            .withString("key_template_category_id", templateCard?.categoryId)

        val options = ActivityOptionsCompat.makeCustomAnimation(
            this,
            R.anim.right_in,
            R.anim.nothing
        )
        // Opens the editor with a slide-in animation and request code 6, then finishes this page
        // so that going back skips it.
        extras.withOptionsCompat(options)
            .navigate(this, 6)
        finish()
    }

    /**
     * Returns a copy of the media model in which every text item of every sticker holds
     * placeholder text; all other sticker fields are carried over by copy.
     */
    fun replaceTextInMedia(mediaModel: MediaModel): MediaModel {
        val stickerModels = mediaModel.stickers.toMutableList()
        stickerModels.forEachIndexed { stickerIndex, stickerModel ->
            val textList = stickerModel.textItems.toMutableList()
            textList.forEachIndexed { textIndex, textItem ->
                val text = "可替换文本".repeat(textRepeatCount(textItem))
                textList[textIndex] = textItem.copy(text = text)
            }
            stickerModels[stickerIndex] = stickerModel.copy(textItems = textList)
        }

        return mediaModel.copy(
            stickers = stickerModels
        )
    }

    /**
     * Example: length 0 gives 0 repeats, so an empty text stays empty; length 5 gives 1 repeat.
     */
    private fun textRepeatCount(item: TextItem) = kotlin.math.ceil(item.text.length.toDouble().div(5)).toInt()

    /**
     * The shared failure exit for every step: it logs the message, shows it as a toast, and
     * finishes the activity.
     */
    fun exitWithError(msg: String) {
        Logger.d(tag = TAG, msg = msg)
        ToastUtils.showToast(this, msg)
        finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The click tracker is notified before dispatch and again afterwards with the dispatch
        // result, which is returned unchanged.
        ClickTracker.getInstance().onActivityDispatchTouchEvent(this, ev, false, true)
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().onActivityDispatchTouchEvent(this, ev, dispatchTouchEvent, false)
        return dispatchTouchEvent
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards the configuration change to the click tracker after the normal handling.
        ClickTracker.getInstance().onActivityConfigurationChanged(this, newConfig)
    }

    companion object {
        private const val TAG = "TemplateVerifyDownloadPageActivity"
    }
}
