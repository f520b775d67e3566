/*
 * Connects the background editing panel to the edit store. Each tab callback (ratio, color, image,
 * blur, picture) is bundled into panelCallbacks. A selection is turned into an
 * UpdateBackgroundActionModel or an UpdateRatioActionModel and dispatched. The current background
 * is read with select from EditState's mediaModel and backgroundState, and the only copies kept
 * here are the two LiveData fields seeded by initState. The companion builders decide which of
 * color, backgroundId, pagRes and picRes is filled for each kind of background.
 */
package com.tencent.videocut.module.edit.main.background

import android.view.View
import video.report.api.ClickTracker
import app.ui.ToastUtils
import app.base.module.arch.viewmodel.BaseViewModel
import g.i.y.cache.CacheService
import app.config2.AppContextHolder
import blur.BlurResData
import edit.overlay.ColorPalettes
import app.cut.param.CutResult
import app.draft.media.MediaProvider
import ratio.icon.RatioIconData
import app.edit.core.StringResources
import app.background.model.BackgroundRepository
import app.edit.menu.scene.MenuStackChecker
import app.edit.state.EditState
import app.edit.action3.FragmentNavAction
import app.edit.action3.MessageAction
import app.edit.action3.NoOpAction2
import app.edit.action3.NoopAction
import app.edit.action3.UpdateBackgroundAction
import app.edit.action3.UpdateBackgroundActionModel
import app.edit.action3.UpdateRatioAction
import app.edit.action3.UpdateRatioActionModel
import app.guide.util.getAppString
import app.render.SizeUtils
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.ratio.view.RatioPanelLayout
import com.tencent.videocut.model.BackgroundModel
import com.tencent.videocut.model.BackgroundResPack
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.Rect
import com.tencent.videocut.module.edit.main.background.model.BackgroundResData
import com.tencent.videocut.module.edit.main.background.model.BackgroundResGroupData
import com.tencent.videocut.module.edit.main.background.view.BackgroundPanelLayout
import com.tencent.videocut.module.edit.main.background.view.BlurTabLayout
import com.tencent.videocut.module.edit.main.background.view.ColorTabLayout
import com.tencent.videocut.module.edit.main.background.view.ImageTabLayout
import com.tencent.videocut.module.edit.main.background.view.PicTabLayout
import com.tencent.videocut.module.edit.main.menubar.menu.createMenuBackActionCreator
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.BitmapUtil
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 背景面板VM
 */
class BackgroundViewModel(store: Store<EditState>) : BaseViewModel<EditState, Store<EditState>>(store) {

    /**
     * 背景模板资源
     */
    val backgroundResProvider: BackgroundRepository by lazy {
        BackgroundResGroupData()
    }
    /**
     * 当前选中背景模型
     */
    val backgroundModelData = MutableLiveData<BackgroundModel>()
    /**
     * 当前tab页类型
     */
    val tabTypeData = MutableLiveData<BackgroundTabTypeEnum>()

    /**
     * 点击回调
     */
    private val panelClickListener = View.OnClickListener {
        // Navigation to BackgroundPanelFragment is dispatched before the click is reported to
        // ClickTracker.
        dispatch(FragmentNavAction(BackgroundPanelFragment::class.java))
        ClickTracker.getInstance().click(it)
    }

    /**
     *  提供当前背景模型
     */
    private val backgroundDataProvider = object : BackgroundPanelLayout.DataProvider {
        override fun getBackgroundModel(): BackgroundModel? = getCurrentBackground()
    }

    /**
     * ratio
     */
    private val ratioCallback = object : RatioPanelLayout.PageCallback {
        override fun onRatioSelected(ratioIconData: RatioIconData) {
            applyRatio(ratioIconData)
        }

        override fun canSelect(ratioIconData: RatioIconData): Boolean {
            // A ratio is refused only when the media model is a transparent placeholder whose
            // background material id equals the default empty-track color id. In that case a
            // centered toast is shown and false blocks the selection. Every other case is decided
            // by the interface's inherited canSelect.
            val mediaModel = select { it.mediaModel }
            val mediaProvider = Router.getService(MediaProvider::class.java)
            if (mediaProvider.isTransparentPlaceholder(mediaModel)) {
                val backgroundModel = mediaModel.backgroundModel
                if (backgroundModel?.materialId == "DEFAULT_EMPTY_TRACK_COLOR_BACKGROUND_ID") {
                    ToastUtils.showCenterToast(AppContextHolder.appContext, StringResources.empty_track_ratio)
                    return false
                }
            }
            return super.canSelect(ratioIconData)
        }
    }

    /**
     * color
     */
    private val colorCallback = object : ColorTabLayout.OnColorSelectedListener {
        override fun onUse(color: String, categoryId: String, isHd: Boolean) {
            Logger.log("BackgroundViewModel", "onClick color = $color categoryId = $categoryId")
            // isHd only changes picRes in the built model. The color and categoryId are passed
            // through unchanged.
            dispatchAction(createColorAction(color, categoryId, isHd))
        }
    }

    /**
     * image
     */
    private val imageCallback = object : ImageTabLayout.PageCallback {
        override fun onResSelected(resData: BackgroundResData?) {
            Logger.log("BackgroundViewModel", "$resData")
            // A null selection becomes a color action with an empty color and the palette name
            // found for it. It returns before any coroutine is launched.
            if (resData == null) {
                dispatchAction(createColorAction("", ColorPalettes.findBackgroundName("")))
                return
            }
            // The resource action is built and dispatched inside a coroutine on the main
            // dispatcher, so onResSelected returns before the dispatch happens.
            CoroutineScope(Dispatchers.Main).launch {
                dispatchAction(createPagAction(resData.id, resData.categoryId, resData.getRes()))
            }
        }
    }

    /**
     * blur
     */
    private val blurCallback = object : BlurTabLayout.OnBlurSelectedListener {

        override fun onBlurSelected(blur: BlurResData) {
            Logger.log("BackgroundViewModel", "onClick blur = $blur")
            // Blur always uses the fixed category "blur" and a fresh BackgroundResPack, with the
            // blur's materialId as the backgroundId.
            dispatchAction(createPagAction(blur.materialId, "blur", BackgroundResPack()))
        }

    }

    /**
     * Both picture events only dispatch a fixed action with no payload and read no state.
     */
    private val picCallback = object : PicTabLayout.PicUseCallback {
        override fun onPicSelected() {
            dispatchPicReset()
        }

        override fun onPicCleared() {
            dispatchAlbumOpen()
        }
    }

    /**
     * The order of the arguments must match the PageCallbackPack constructor, because they are
     * passed by position.
     */
    val panelCallbacks = BackgroundPanelLayout.PageCallbackPack (
        ratioCallback, colorCallback, imageCallback, blurCallback, picCallback,
        panelClickListener, backgroundDataProvider
    )

    /**
     * Runs after the property initializers above it, so the LiveData fields and callbacks already
     * exist when initState posts to them.
     */
    init {
        initState()
    }

    /**
     * 获取当前背景
     */
    fun getCurrentBackground(): BackgroundModel? {
        return select { it.mediaModel.backgroundModel }
    }

    private fun dispatchAlbumOpen() {
        dispatch(NoOpAction2())
    }

    private fun dispatchPicReset() {
        dispatch(NoopAction())
    }

    /**
     * 初始化状态
     */
    fun initState() {
        // postValue delivers to observers later on the main thread. A null background leaves
        // backgroundModelData untouched, while the tab is reset to RATIO on every call.
        getCurrentBackground()?.apply{
            backgroundModelData.postValue(this)
        }
        tabTypeData.postValue(BackgroundTabTypeEnum.RATIO)
    }

    /**
     * 关闭背景编辑面板
     */
    fun onPanelClose() {
        dispatch(MessageAction(getAppString(StringResources.background_update)))
        // The update message is dispatched in every case. The menu back action follows only when
        // MenuStackChecker finds an exclusive menu on top of the full state.
        if (MenuStackChecker.isExclusiveMenuOnTop(select { it })) {
            dispatch(createMenuBackActionCreator())
        }
    }

    /**
     * 应用修改的背景比例
     */
    fun applyRatio(ratioIconData: RatioIconData) {
        Logger.log("BackgroundViewModel", "apply ratio = ${ratioIconData.ratio}")
        // orgData is the current render size, which may be null, and it is passed along so the
        // action carries both the old and the new size. The new size is derived from
        // backgroundState.orgRenderSize rather than the current size, so repeated ratio changes
        // start from the same base.
        val orgData = select { it.mediaModel.backgroundModel?.renderSize }
        val orgRenderSize = select { it.backgroundState.orgRenderSize }
        val cartRenderSize = SizeUtils.getRatioSize(ratioIconData.ratio, orgRenderSize)
        val actionModel = UpdateRatioActionModel(ratioIconData.ratio, cartRenderSize, orgData)
        dispatch(UpdateRatioAction(actionModel))
    }

    /**
     * Action代理
     */
    fun dispatchAction(actionModel: UpdateBackgroundActionModel) {
        dispatch(UpdateBackgroundAction(actionModel))
    }

    /**
     * 使用新的抠图结果
     */
    fun usePicBackground(mediaClip: MediaClip?, cutResult: CutResult?) {
        // Returns without doing anything if the clip has no original resource path. The later
        // render-size check also returns early, before any cropping.
        val oriPicPath = mediaClip?.resource?.orgRes?.path ?: return
        val saveRoot = Router.getService(CacheService::class.java).getInternalCachePath(AppContextHolder.appContext) + "/image/"
        // The file name is the current time in milliseconds under the internal cache "image/"
        // folder, so each call writes a new file.
        val picPath = saveRoot + System.currentTimeMillis() + ".png"
        // Without a cut result, the crop falls back to a Rect() built with its default values.
        val clipRect = cutResult?.rectInfo?.realClipRect ?: Rect()
        val backgroundSize = select { it.mediaModel.backgroundModel?.renderSize } ?: return
        // Crops the clip's original image to clipRect and writes it to picPath, sized to the
        // background render size. The picture action is dispatched only after this call returns.
        BitmapUtil.cropBitmap(
            oriPicPath,
            android.graphics.Rect(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom),
            picPath,
            android.util.SizeF(backgroundSize.width, backgroundSize.height)
        )
        dispatchAction(createPicAction(picPath))
    }

    /**
     * Action 结构转化器
     */
    companion object {
        fun createColorAction(
            color: String,
            categoryId: String,
            isHd: Boolean = false
        ): UpdateBackgroundActionModel {
            // Color actions clear backgroundId. isHd chooses between an empty-string picRes and a
            // null one.
            return UpdateBackgroundActionModel(color = color, backgroundId = null, categoryId = categoryId, picRes = if (isHd) "" else null)
        }

        fun createPagAction(
            backgroundId: String,
            categoryId: String,
            pagRes: BackgroundResPack
        ): UpdateBackgroundActionModel {
            // Resource actions clear color and carry the id, the category and the resource pack.
            return UpdateBackgroundActionModel(color = null, backgroundId = backgroundId, categoryId = categoryId, pagRes = pagRes)
        }

        fun createPicAction(picPath: String): UpdateBackgroundActionModel {
            // Picture actions carry only the cropped file path. Color and backgroundId are
            // cleared, and no categoryId is passed.
            return UpdateBackgroundActionModel(color = null, backgroundId = null, picRes = picPath)
        }
    }
}
