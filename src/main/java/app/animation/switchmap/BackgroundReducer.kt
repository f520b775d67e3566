/*
 * Derives the next background model of an edit from an incoming Action, either as an altered copy
 * of the current model or as a newly built one. reduceBackground picks one helper per action type.
 * For a background update, several builders are tried in a fixed order, and the first non-null
 * result is kept. A builder that has no earlier model takes its size from getCanvasSize. That size
 * is the stored canvas size when it is valid, and is otherwise worked out from the clips.
 */
package app.animation.switchmap

import app.download.stretch.isValid
import app.draft.media.MediaProvider
import app.edit.action3.AddClipAction
import app.edit.action3.NoOpAction
import app.edit.action3.NoOpAction2
import app.edit.action3.NoopAction
import app.edit.action3.UpdateBackgroundAction
import app.edit.action3.UpdateBackgroundActionModel
import app.edit.action3.UpdateRatioAction
import app.edit.core2.Action
import app.edit.state.EditState
import app.ratio.RatioResolver
import app.render.SizeUtils
import app.util.CacheCleaner
import blur.BlurBackgroundHelper
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum
import com.tencent.videocut.model.BackgroundFillMode
import com.tencent.videocut.model.BackgroundModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.RatioType
import com.tencent.videocut.model.SizeF

/**
 * ลดการกระทำเป็น BackgroundModel
 */
object BackgroundReducer {

    /**
     * ลดการดำเนินการพื้นหลัง
     */
    fun reduceBackground(action: Action, editState: EditState?): BackgroundModel? {
        // The starting value is the current background. An action type that matches none of the
        // branches returns it unchanged. A null editState gives a null background and an empty
        // clip list.
        var backgroundModel = editState?.mediaModel?.backgroundModel
        val mediaClips: List<MediaClip> = editState?.mediaModel?.mediaClips ?: emptyList()
        if (action is UpdateRatioAction) {
            backgroundModel = updateBackgroundSize(action, backgroundModel)
        } else if (action is NoOpAction) {
            // NoOpAction throws away the current background and builds a default one sized from
            // the clips. It gives null when no size can be worked out.
            backgroundModel = createDefaultBackground(mediaClips)
        } else if (action is UpdateBackgroundAction) {
            backgroundModel = updateBackgroundFromAction(action, backgroundModel, editState)
        } else if (action is AddClipAction) {
            // AddClipAction passes its own clip list, not the state's clips, so any new background
            // is sized from the clips being added.
            backgroundModel = resolveBackground(action.list, editState)
        } else if (action is NoopAction) {
            backgroundModel = useBackgroundImage(backgroundModel)
        } else if (action is NoOpAction2) {
            // NoOpAction2 goes through resetBackgroundFill, which clears bgImagePath and resets an
            // image fill to the default color.
            backgroundModel = resetBackgroundFill(backgroundModel)
        }
        return backgroundModel
    }

    /**
     * เฟรมพื้นหลังสี
     */
    fun colorBackground(action: UpdateBackgroundActionModel, model: BackgroundModel?, editState: EditState?): BackgroundModel? {
        // This builder acts only when the action carries a color. Returning null hands the action
        // on to the next builder in updateBackgroundFromAction.
        val color = action.color
        if (color != null) {
            Logger.d.a("FrameReducer", "apply background color = $color")
            if (model != null) {
                // Size, ratio type, pagPath and resPack stay as they were. bgImagePath is replaced
                // only when the action supplies picRes.
                return model.copy(
                    materialId = "DEFAULT_COLOR_BACKGROUND_ID",
                    bgFillMode = BackgroundFillMode.SOLID_COLOR,
                    color = color,
                    assetName = action.categoryId,
                    bgImagePath = action.picRes ?: model.bgImagePath
                )
            } else {
                // With no earlier model, the new one uses the ORIGINAL ratio type and the canvas
                // size. That size is null when editState is null.
                val type = RatioTypeEnum.ORIGINAL.type
                val size = getCanvasSize(editState)
                val mode = BackgroundFillMode.SOLID_COLOR
                val categoryId = action.categoryId
                return BackgroundModel("DEFAULT_COLOR_BACKGROUND_ID", size, mode, color, ratioType = type, assetName = categoryId)
            }
        } else {
            return null
        }
    }

    /**
     * เฟรมพื้นหลัง PAG
     */
    fun pagBackground(action: UpdateBackgroundActionModel, model: BackgroundModel?, editState: EditState?): BackgroundModel? {
        if (action.backgroundId != null) {
            // The ratio starts at the 1:1 value. An existing model with a ratio type other than
            // ORIGINAL supplies its own ratio. Otherwise the ratio comes from the canvas size, if
            // there is one.
            var ratioValue = RatioTypeEnum.R1_1.ratioValue
            if (model != null && model.ratioType != RatioTypeEnum.ORIGINAL.type) {
                ratioValue = RatioResolver.getRatioValue(model.ratioType)
            } else {
                val size = getCanvasSize(editState)
                if (null != size) {
                    val height = size.height
                    // A zero height would mean dividing by zero, so it is treated as a ratio of
                    // 1.0. For example, a 1080 by 1920 canvas gives about 0.5625.
                    ratioValue = if (height == 0.0f) 1.0f else size.width / height
                }
            }
            // The PAG file is picked from the action's resource pack for this ratio. If no file
            // resolves, null is returned so that imageBackground can try next.
            val pagPath = RatioResolver.resolveBackgroundPath(ratioValue, action.pagRes)
            if (pagPath != null) {
                Logger.d.a("FrameReducer", "apply background pag = $pagPath")
                if (model != null) {
                    return model.copy(
                        materialId = action.backgroundId,
                        bgFillMode = BackgroundFillMode.PAG,
                        pagPath = pagPath,
                        resPack = action.pagRes,
                        assetName = action.categoryId,
                        bgImagePath = action.picRes ?: model.bgImagePath
                    )
                } else {
                    // A new PAG background gets the ORIGINAL ratio type and the canvas size, even
                    // when the ratio above came from that same size.
                    val backgroundId = action.backgroundId
                    val categoryId = action.categoryId
                    val type = RatioTypeEnum.ORIGINAL.type
                    val size = getCanvasSize(editState)
                    val pack = action.pagRes
                    return BackgroundModel(backgroundId, size, BackgroundFillMode.PAG, pagPath = pagPath, ratioType = type, resPack = pack, assetName = categoryId)
                }
            }
        }
        return null
    }

    /**
     * เป็นสีหรือภาพพื้นหลัง
     */
    fun isColorOrImageBackground(model: BackgroundModel): Boolean {
        // Because && binds tighter than ||, the material id check applies only to solid color. Any
        // PAG_IMAGE background counts whatever its id.
        return model.bgFillMode == BackgroundFillMode.SOLID_COLOR && model.materialId == "DEFAULT_COLOR_BACKGROUND_ID" ||
                model.bgFillMode == BackgroundFillMode.PAG_IMAGE
    }

    /**
     * พื้นหลังภาพ
     */
    fun imageBackground(action: UpdateBackgroundActionModel, model: BackgroundModel?, editState: EditState?): BackgroundModel? {
        // This builder acts only when the action carries picRes. The same path goes into both
        // pagPath and bgImagePath, so useBackgroundImage can switch back to it later.
        val picPath = action.picRes
        if (picPath != null) {
            // Color, resPack and assetName carry over from the earlier background.
            if (model != null) {
                return model.copy(
                    materialId = "DEFAULT_COLOR_BACKGROUND_ID",
                    bgFillMode = BackgroundFillMode.PAG_IMAGE,
                    pagPath = picPath,
                    bgImagePath = picPath
                )
            } else {
                val type = RatioTypeEnum.ORIGINAL.type
                val size = getCanvasSize(editState)
                val mode = BackgroundFillMode.PAG_IMAGE
                return BackgroundModel("DEFAULT_COLOR_BACKGROUND_ID", size, mode, pagPath = picPath, ratioType = type, bgImagePath = picPath)
            }
        }
        return null
    }

    /**
     * รีเซ็ตสีพื้นหลัง
     */
    fun resetBackgroundColor(model: BackgroundModel?): BackgroundModel? {
        // Only the material id, fill mode and color change. pagPath and bgImagePath are kept, and
        // the color is the same value that isDefaultColor checks. A null model gives null.
        if (model != null) {
            return model.copy(
                materialId = "DEFAULT_COLOR_BACKGROUND_ID",
                bgFillMode = BackgroundFillMode.SOLID_COLOR,
                color = "#ff121314"
            )
        }
        return null
    }

    /**
     * แก้ไขพื้นหลัง
     */
    fun resolveBackground(list: List<MediaClip>, editState: EditState?): BackgroundModel? {
        var model: BackgroundModel? = null
        if (editState != null) {
            val model2 = editState.mediaModel
            // A new background is built from the given clips only when MediaProvider reports the
            // media model as a transparent placeholder and its background still has the
            // empty-track material id.
            if (model2 != null && Router.getService(MediaProvider::class.java).isTransparentPlaceholder(model2)) {
                val backgroundModel = model2.backgroundModel
                if (backgroundModel?.materialId == "DEFAULT_EMPTY_TRACK_COLOR_BACKGROUND_ID") {
                    return SizeUtils.createBackground(list)
                }
            }
        }
        // In every other case the current background is returned, or null when editState is null.
        if (editState != null) {
            model = editState.mediaModel?.backgroundModel
        }
        return model
    }

    /**
     * อัปเดตขนาดพื้นหลัง
     */
    fun updateBackgroundSize(action: UpdateRatioAction, model: BackgroundModel?): BackgroundModel? {
        // renderSize may be null, and it is passed unchanged into every model this method returns.
        val size = action.model.renderSize
        if (size != null) {
            Logger.d.a("FrameReducer", "size w = " + size.width + " h = " + size.height + " ratio = " + action.model.ratioType)
        }
        if (model != null) {
            // Color, image and blur backgrounds need no new asset for a new shape, so only
            // renderSize and ratio type change.
            if (isColorOrImageBackground(model)) {
                return model.copy(renderSize = size, ratioType = action.model.ratioType.type)
            }
            if (BlurBackgroundHelper.isBlurMaterial(model.materialId)) {
                return model.copy(renderSize = size, ratioType = action.model.ratioType.type)
            }
            // Other PAG backgrounds pick their file again for the new shape. For example, 1920 by
            // 1080 passes about 1.78 to resolveBackgroundPath. Both sides must be positive, or no
            // file is looked up.
            val resPack = model.resPack
            if (resPack != null && size != null) {
                val width = size.width
                if (width > 0.0f) {
                    val height = size.height
                    if (height > 0.0f) {
                        val pagPath = RatioResolver.resolveBackgroundPath(width / height, resPack)
                        if (pagPath != null) {
                            Logger.d.a("FrameReducer", "apply pag path = $pagPath")
                            return model.copy(renderSize = size, pagPath = pagPath, ratioType = action.model.ratioType.type)
                        }
                    }
                }
            }
        }
        // This is reached when there is no model, when the size or pack is missing, or when no PAG
        // file resolves. Each case gives a new default solid-color background, and the earlier
        // color, paths and assetName are dropped.
        val type = action.model.ratioType.type
        val mode = BackgroundFillMode.SOLID_COLOR
        return BackgroundModel("DEFAULT_COLOR_BACKGROUND_ID", size, mode, "#ff121314", ratioType = type)
    }

    /**
     * สลับเป็นพื้นหลังรูปภาพจาก bgImagePath
     */
    fun useBackgroundImage(model: BackgroundModel?): BackgroundModel? {
        // The fill switches to the stored image path and the material id is replaced. All other
        // fields are kept. A null model gives null.
        if (model != null) {
            val bgImagePath = model.bgImagePath
            return model.copy(
                materialId = "",
                bgFillMode = BackgroundFillMode.PAG_IMAGE,
                pagPath = bgImagePath
            )
        }
        return null
    }

    /**
     * สร้างพื้นหลังเริ่มต้น
     */
    fun createDefaultBackground(list: List<MediaClip>): BackgroundModel? {
        // With no size from calcSize, null is returned, and reduceBackground then stores null in
        // place of the earlier background.
        val size = SizeUtils.calcSize(list)
        if (size != null) {
            return BackgroundModel("DEFAULT_COLOR_BACKGROUND_ID", size, BackgroundFillMode.SOLID_COLOR, "#ff121314", ratioType = RatioType.ORIGINAL)
        } else {
            return null
        }
    }

    /**
     * ขนาดผ้าใบของ GetCanvas
     */
    fun getCanvasSize(editState: EditState?): SizeF? {
        val size: SizeF
        if (editState == null) return null
        // Prefers the stored canvas size. If it is invalid, the size is recomputed from the clips,
        // and is null when there is no mediaModel.
        size = editState.backgroundState.orgRenderSize
        return if (size.isValid()) size else {
        editState.mediaModel?.let { SizeUtils.calcSize(it.mediaClips) }
        }
    }

    /**
     * สินทรัพย์พื้นหลังของ PagAsset
     */
    fun pagAssetBackground(action: UpdateBackgroundActionModel, model: BackgroundModel?, editState: EditState?): BackgroundModel? {
        // Only ids that BlurBackgroundHelper treats as blur materials are handled here, with
        // pagPath set empty instead of a resolved file. Other ids return null, so pagBackground
        // receives the action next.
        val backgroundId = action.backgroundId
        if (backgroundId != null && BlurBackgroundHelper.isBlurMaterial(backgroundId)) {
            if (model != null) {
                return model.copy(
                    materialId = backgroundId,
                    bgFillMode = BackgroundFillMode.PAG,
                    pagPath = "",
                    resPack = action.pagRes,
                    assetName = action.categoryId,
                    bgImagePath = action.picRes ?: model.bgImagePath
                )
            } else {
                val categoryId = action.categoryId
                val type = RatioTypeEnum.ORIGINAL.type
                val size = getCanvasSize(editState)
                val mode = BackgroundFillMode.PAG
                val pack = action.pagRes
                return BackgroundModel(backgroundId, size, mode, pagPath = "", ratioType = type, resPack = pack, assetName = categoryId)
            }
        }
        return null
    }

    /**
     * อัปเดตพื้นหลังจากคำสั่ง ตามลำดับ: สีทึบ → PAG เบลอ → PAG → รูปภาพ → สีเริ่มต้น
     */
    fun updateBackgroundFromAction(action: UpdateBackgroundAction, model: BackgroundModel?, editState: EditState?): BackgroundModel? {
        // Each builder returns null when its field is absent, so the first field present decides
        // the result. For example, an action with both a color and picRes becomes a solid color,
        // with picRes stored as bgImagePath.
        val model2 = colorBackground(action.model, model, editState)
        if (model2 != null) {
            return model2
        }
        val model3 = pagAssetBackground(action.model, model, editState)
        if (model3 != null) {
            return model3
        }
        val model4 = pagBackground(action.model, model, editState)
        if (model4 != null) {
            return model4
        }
        val model5 = imageBackground(action.model, model, editState)
        if (model5 != null) {
            return model5
        }
        // When the action carries none of those fields, an existing model is reset to the default
        // color. With no model, null is returned.
        val model6 = resetBackgroundColor(model)
        if (model6 != null) {
            return model6
        }
        return model
    }

    /**
     * รีเซ็ตเติมพื้นหลัง
     */
    fun resetBackgroundFill(model: BackgroundModel?): BackgroundModel? {
        // A PAG_IMAGE background loses both image paths and goes back to the default color. Any
        // other fill keeps its mode and loses only bgImagePath. A null model gives null.
        val isPagImage = model?.bgFillMode == BackgroundFillMode.PAG_IMAGE
        if (isPagImage) {
            return resetBackgroundColor(model?.copy(pagPath = "", bgImagePath = ""))
        }
        CacheCleaner(isPagImage)
        return model?.copy(bgImagePath = "")
    }

    /**
     * เป็นสีเริ่มต้น
     */
    fun isDefaultColor(color: String): Boolean {
        return "#ff121314" == color
    }
}
