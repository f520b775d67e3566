/*
 * Holds the template player's shared state (media model, play status and template model) as
 * LiveData, and builds sticker overlays from PAG effect files. addVideoEnd loads a PAG file, turns
 * it into a sticker that ends when playback ends, and stores the updated media model back into the
 * LiveData. generateWaterMarkRenderModel builds a watermarked copy without storing it and renders
 * that copy through a fresh session. Both read renderSize from the current template model and the
 * stickers from the current media model, so updateTemplateModel and updateMediaModel must have run
 * first.
 */
package com.tencent.videocut.template

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.tavcut.render.player.IPlayer
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.videocut.base.edit.stickeredit.StickerLayerIndexManager
import com.tencent.videocut.model.AnimationMode
import com.tencent.videocut.model.LightTemplateModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.render.StickerModelRender
import app.download.stretch.generateStickerModel
import app.download.stretch.replacePAGImageLayers
import app.download.stretch.replacePAGTextLayers
import app.edit.effect.StickerUtils
import edit.overlay.PagLayerInfo
import app.render.MediaRenderAdapter
import app.core.render.RenderHelper

class TemplatePlayerViewModel : ViewModel() {

    companion object {
        /**
         * Used for both the width and height scale of the end sticker, so it starts unscaled
         * before fitStickerScale runs.
         */
        private const val VIDEO_END_SCALE = 1f
    }


    private val mediaModelLiveData = MutableLiveData<MediaModel>()

    private val playerStatusLiveData = MutableLiveData<TemplatePlayStatus>()

    private var templateModelLiveData = MutableLiveData<LightTemplateModel>()

    private var _videoDuration: Long = 0

    /**
     * The getter and setter only forward to _videoDuration, with no checks and no notifications.
     */
    var videoDuration: Long
        get() = _videoDuration
        set(value) {
            _videoDuration = value
        }

    /**
     * Defaults to an empty lambda so it can be called before anything assigns it.
     */
    var onExportCallback: () -> Unit = {}
    var onTogglePlayStatus: () -> Unit = {}

    fun isPlaying(): Boolean {
        // False while no status has been posted, because the LiveData value stays null until
        // updatePlayerStatus runs.
        return playerStatusLiveData.value == TemplatePlayStatus.PLAY
    }

    /**
     * Read again on each access, so it follows the latest template model and is null when there is
     * no template or it has no render size.
     */
    private val renderSize: SizeF?
        get() {
            return getTemplateModel().value?.renderSize
        }

    /**
     * 添加水印返回
     */
    private fun addWaterMark(
        moviePlayer: IPlayer,
        templatePagReplacer: PagLayerInfo,
        config: TemplateConfig?
    ): MediaModel? {
        // 获取组件配置
        val pagPath = config?.waterMarkConfig?.pagPath ?: return null
        // 解析pag数据
        RenderHelper.loadPagEffectData(pagPath)?.let { pagEffectData ->
            val materSticker: StickerModel = pagEffectData.generateStickerModel(StickerLayerIndexManager.nextIndex()) ?: return null
            // 水印目前支持替换文字，图片
            val textItems = materSticker.textItems.replacePAGTextLayers(templatePagReplacer)
            val imageItems = materSticker.imageItems.replacePAGImageLayers(templatePagReplacer)

            // The watermark starts at 0 and lasts the player's full duration, placed by the center
            // helpers below.
            var waterMarkSticker = materSticker.copy(
                startTime = 0L,
                itemBgX = getWaterMarkCenterX(materSticker, renderSize?.width),
                itemBgY = getWaterMarkCenterY(materSticker, renderSize?.height),
                duration = moviePlayer.getDuration(),
                animationMode = AnimationMode.FREEZE,
                type = StickerModel.Type.WATER_MARK, // 水印类型
                textItems = textItems,// 替换文字动作
                imageItems = imageItems// 替换图片动作
            )

            // Scaling only happens when the template has a render size; otherwise the sticker
            // keeps the size from the PAG data.
            renderSize?.let {
                waterMarkSticker = StickerUtils.fitStickerScale(waterMarkSticker, it)
            }
            // Returns null without touching the LiveData when no media model has been set yet.
            val targetMediaModel = getMediaModel().value ?: return null
            // 替换/添加贴纸
            val waterMarkList = targetMediaModel.stickers.toMutableList()
            // The copy keeps the generated sticker's uuid, so a sticker already in the list with
            // that uuid is replaced in place, and otherwise the watermark is appended.
            val currentIndex = waterMarkList.indexOfFirst { it.uuid == materSticker.uuid }
            if (currentIndex >= 0) {
                waterMarkList[currentIndex] = waterMarkSticker
            } else {
                waterMarkList.add(waterMarkSticker)
            }
            // Returns a new model; mediaModelLiveData still holds the model without the watermark.
            return targetMediaModel.copy(stickers = waterMarkList)
        }
        // Reached when loadPagEffectData returns null.
        return null
    }

    /**
     * 添加末尾组件
     */
    fun addVideoEnd(
        moviePlayer: IPlayer,
        templatePagReplacer: PagLayerInfo,
        config: TemplateConfig?
    ) {
        // Returns quietly when there is no end config or path, leaving the media model unchanged.
        val pagPath = config?.videoEndConfig?.pagPath ?: return
        // 解析pag数据
        RenderHelper.loadPagEffectData(pagPath)?.let { pagEffectData ->
            val videoEndStickerModel = pagEffectData.generateStickerModel(StickerLayerIndexManager.nextIndex()) ?: return
            // 片尾目前支持替换文字，图片
            val textItems = videoEndStickerModel.textItems.replacePAGTextLayers(templatePagReplacer)
            val imageItems = videoEndStickerModel.imageItems.replacePAGImageLayers(templatePagReplacer)
            val duration = pagEffectData.durationUs
            // The start is the player duration minus the PAG duration, so the sticker ends when
            // playback ends. For example, 10_000_000 and 2_000_000 give a start of 8_000_000. A
            // PAG longer than the player gives a negative start.
            var videoEndSticker = videoEndStickerModel.copy(
                startTime = moviePlayer.getDuration() - duration,
                duration = duration,
                animationMode = AnimationMode.FREEZE,
                textItems = textItems,
                type = StickerModel.Type.VIDEO_END,
                imageItems = imageItems,
                itemWidthScale  = VIDEO_END_SCALE,
                itemHeightScale  = VIDEO_END_SCALE,
            )

            renderSize?.let {
                videoEndSticker = StickerUtils.fitStickerScale(videoEndSticker, it)
            }
            // If no media model is stored, nothing is updated.
            val targetMediaModel = getMediaModel().value ?: return
            // 替换/添加贴纸
            val videoEndStickerList = targetMediaModel.stickers.toMutableList()
            val currentIndex = videoEndStickerList.indexOfFirst { it.uuid == videoEndStickerModel.uuid }
            if (currentIndex >= 0) {
                videoEndStickerList[currentIndex] = videoEndSticker
            } else {
                videoEndStickerList.add(videoEndSticker)
            }
            // Unlike the watermark, the result is stored, so observers of getMediaModel receive
            // the new sticker.
            updateMediaModel(targetMediaModel.copy(stickers = videoEndStickerList))
        }
    }

    /**
     * 生成带水印的渲染模型
     */
    fun generateWaterMarkRenderModel(
        moviePlayer: IPlayer,
        templatePagReplacer: PagLayerInfo?,
        config: TemplateConfig?
    ): RenderModel? {
        // A null replacer, config, path, PAG load or media model all end in null here.
        if (templatePagReplacer == null) return null
        val targetMediaModel = addWaterMark(moviePlayer, templatePagReplacer, config) ?: return null
        // Both renderers share one new session, so its renderModel reflects both updates.
        val session = RenderHelper.createSession()
        val mediaRender = MediaRenderAdapter(session)
        val stickerRender = StickerModelRender(session)

        mediaRender.update(targetMediaModel)
        stickerRender.update(targetMediaModel)
        return session.renderModel
    }

    fun getMediaModel(): LiveData<MediaModel> {
        return mediaModelLiveData
    }

    fun getPlayerStatus(): LiveData<TemplatePlayStatus> {
        return playerStatusLiveData
    }

    fun getTemplateModel(): LiveData<LightTemplateModel> {
        return templateModelLiveData
    }

    fun isOpenWaterMark(config: TemplateConfig?): Boolean {
        // Reads the same config path as addWaterMark; a null at any step, or an empty path, counts
        // as off.
        return !config?.waterMarkConfig?.pagPath.isNullOrEmpty()
    }

    fun updateMediaModel(mediaModel: MediaModel) {
        mediaModelLiveData.value = mediaModel
    }

    fun updatePlayerStatus(status: TemplatePlayStatus) {
        playerStatusLiveData.value = status
    }

    fun updateTemplateModel(model: LightTemplateModel?) {
        templateModelLiveData.value = model
        // Rebuilds only when a media model exists; a null template clears the template fields
        // through buildMediaModel's else branch.
        mediaModelLiveData.value?.let { targetMediaModel ->
            updateMediaModel(TemplateResolver.buildMediaModel(targetMediaModel, model))
        }
    }

    /**
     * 计算水印中心点坐标（归一化）
     * @param model 水印贴纸
     * @param height 渲染区域高度
     * @return 归一化的中心Y坐标（渲染区域高度为空时返回0）
     */
    private fun getWaterMarkCenterY(model: StickerModel, height: Float?): Float {
        // Puts the sticker's edge on the render edge along this axis. For example, height 1000 and
        // sticker height 100 give -(500 - 50) / 500 = -0.9, so the center lies 450 from the middle
        // and the edge lies at 500.
        return height?.let {
            -(it / 2 - model.height / 2).toFloat() / (it / 2)
        } ?: 0F
    }

    /**
     * 计算水印中心点坐标（归一化）
     * @param model 水印贴纸
     * @param width 渲染区域宽度
     * @return 归一化的中心X坐标（渲染区域宽度为空时返回0）
     */
    private fun getWaterMarkCenterX(model: StickerModel, width: Float?): Float {
        // Same edge alignment, with the opposite sign to Y. For example, width 1000 and sticker
        // width 200 give (500 - 100) / 500 = 0.8.
        return width?.let {
            (it / 2 - model.width / 2).toFloat() / (it / 2)
        } ?: 0F
    }
}
