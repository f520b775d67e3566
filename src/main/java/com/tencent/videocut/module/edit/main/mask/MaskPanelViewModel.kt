/*
 * Turns mask panel events into store actions for the currently selected media clip. The
 * pageCallback object handles selecting, inverting, feather seeking and confirming, and the
 * select, invert and seek paths find the clip through findTargetClip. Adding or switching a mask
 * first asks KeyFrameOpsRule for a keyframe model from the current state, the clip's keyframe
 * params, selected time range and speed. It then dispatches that model with the clip's resource id
 * and keyframe target type. Shader resources come from MaskDataCacheManager, with the calling
 * thread blocked until the lookup finishes.
 */
package com.tencent.videocut.module.edit.main.mask

import app.mask.SizeCalculator
import mask.model.MaskResData
import app.edit.action2.ChangePlayerStatusAction
import app.edit.effect.StickerUtils.generateUuid
import app.base.module.arch.viewmodel.BaseViewModel
import app.clip.convert.getResId
import app.clip.convert.getSpeed
import app.edit.core.StringResources
import keyframe.convert.toKeyFrameParams as convertToKeyFrameParams
import app.guide.util.getAppString
import app.edit.state.EditState
import app.edit.action3.AddMaskAction
import app.edit.action3.ChangeMaskFeatherAction
import app.edit.action3.ChangeMaskTypeAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.InvertMaskAction
import app.edit.action3.MaskOperateEndAction
import app.edit.action3.MessageAction
import app.edit.state.getCurMask
import app.edit.state.getCurSelMediaClip as getCurSelClip
import app.edit.state.getKeyFrameTargetType
import app.edit.state.getSelTimeRange
import com.tencent.videocut.base.edit.mask.MaskDataCacheManager
import com.tencent.videocut.base.edit.reaction.KeyFrameTargetType
import com.tencent.videocut.model.EffectShaderRes
import com.tencent.videocut.model.MaskModel
import com.tencent.videocut.model.MaskType
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.module.edit.main.mask.view.MaskPanelLayout
import com.tencent.videocut.reduxcore.Store
import kotlinx.coroutines.runBlocking
import java.util.UUID

class MaskPanelViewModel(store: Store<EditState>) : BaseViewModel<EditState, Store<EditState>>(store) {

    /**
     * Handed to MaskPanelLayout by the fragment; each handler reads the store when it is called
     * instead of keeping state.
     */
    val pageCallback = object : MaskPanelLayout.PageCallback {
        override fun onItemSelected(data: MaskResData) {
            val clip = findTargetClip() ?: return
            // The result picks the branch: with no current mask the selection adds one, otherwise
            // it switches the existing mask's type.
            val maskModel = store.getState().getCurMask(true)
            if (maskModel == null) {
                addMask(data, clip)
            } else {
                changeMaskType(data, clip, maskModel)
            }
        }

        private fun addMask(data: MaskResData, clip: MediaClip) {
            // Choosing the NULL type when no mask exists leaves nothing to add, so no action is
            // dispatched.
            if (data.type == MaskType.NULL) {
                return
            }
            val maskModel = data.buildMaskModel(clip)

            // The keyframe takes the new mask's transform, or a default one if that is null, plus
            // its radius and feather, both 0f from buildMaskModel.
            val keyFramesModel = KeyFrameOpsRule.addMaskKeyFrame(
                store.getState(),
                clip.convertToKeyFrameParams(),
                store.getState().getSelTimeRange(),
                clip.getSpeed(),
                maskModel.transform ?: SizeCalculator.createDefaultTransform(),
                maskModel.radius,
                maskModel.feather,
                true
            )

            dispatch(
                AddMaskAction(clip.getResId(), maskModel, getKeyFrameTargetType(),
                keyFrameModel = keyFramesModel))
        }

        private fun changeMaskType(data: MaskResData, clip: MediaClip, maskModel: MaskModel) {
            // Reselecting the type already applied returns before any keyframe or action is
            // produced.
            if (data.type == maskModel.type) {
                return
            }
            // Transform and radius are reset to defaults here, while the existing mask's feather
            // is kept.
            val keyFramesModel = KeyFrameOpsRule.addMaskKeyFrame(
                store.getState(),
                clip.convertToKeyFrameParams(),
                store.getState().getSelTimeRange(),
                clip.getSpeed(),
                SizeCalculator.createDefaultTransform(),
                0f,
                maskModel.feather,
                true
            )
            val type = getKeyFrameTargetType()
            // The NULL type clears the mask: type and shader go out as null, but the keyframe
            // model is still sent.
            if (data.type == MaskType.NULL) {
                dispatch( ChangeMaskTypeAction(clip.getResId(), null, null, type, keyFrameModel = keyFramesModel))
            } else {
                dispatch(
                    ChangeMaskTypeAction(
                        clip.getResId(),
                        data.type,
                        getShaderResByPath(data.resUnzipPath),
                        type,
                        keyFrameModel = keyFramesModel
                    )
                )
            }
        }

        override fun onInvert(data: MaskResData) {
            val clip = findTargetClip() ?: return
            // Inverting requires a mask on the clip; the action carries the flipped flag, so an
            // inverse of false is sent as true.
            val maskModel = clip.maskModel ?: return
            dispatch(InvertMaskAction(
                clip.getResId(),
                !maskModel.inverse
            ))
        }

        override fun onSeekValueChanged(value: Float, isTracking: Boolean) {
            // While the seek bar is tracking, only an operate-end action with a freshly generated
            // id is dispatched and the value is dropped.
            if (isTracking) {
                dispatch(MaskOperateEndAction(generateUuid()))
                return
            }
            // 纯调整数值单独添加关键帧
            val clip = findTargetClip() ?: return
            // Unlike the add and type-change paths, this call passes false as the last argument.
            val keyFramesModel = KeyFrameOpsRule.updateMaskFeather(
                store.getState(),
                clip.convertToKeyFrameParams(),
                store.getState().getSelTimeRange(),
                clip.getSpeed(),
                value,
                false
            )
            dispatch(
                ChangeMaskFeatherAction(clip.getResId(), value, getKeyFrameTargetType(), keyFrameModel = keyFramesModel)
            )
        }

        // Dispatches the same navigation to MaskPanelFragment that the fragment uses when the
        // timeline selection is cleared.
        override fun onConfirm() {
            openPanel()
        }
    }

    /**
     * Null when no media clip is selected, which makes the select, invert and seek handlers return
     * early.
     */
    fun findTargetClip(): MediaClip? = select { it.getCurSelClip() }

    fun openPanel() {
        dispatch(FragmentNavAction(MaskPanelFragment::class.java))
    }

    fun getKeyFrameTargetType(): KeyFrameTargetType = select { it.getKeyFrameTargetType() }

    fun dispatchDefaultTextMask() {
        dispatch(MessageAction(getAppString(StringResources.menu_default_text_mask)))
    }

    fun setLoading() {
        dispatch(ChangePlayerStatusAction(false))
    }

    /**
     * The new mask spans from 0 for the resource's scaleDuration, or 0 when the clip has no
     * resource. Its name is the type's enum name, and a random UUID gives each added mask a new
     * id.
     */
    fun MaskResData.buildMaskModel(mediaClip: MediaClip): MaskModel {
        return MaskModel(
            uuid = UUID.randomUUID().toString(),
            name = this.type.name,
            type = this.type,
            startTimeUs = 0,
            durationUs = mediaClip.resource?.scaleDuration ?: 0,
            transform = SizeCalculator.createDefaultTransform(),
            radius = 0f,
            feather = 0f,
            shader = getShaderResByPath(this.resUnzipPath),
            inverse = false
        )
    }

    /**
     * runBlocking waits for the cache lookup on the calling thread; a null result falls back to an
     * empty EffectShaderRes so callers always get a shader object.
     */
    private fun getShaderResByPath(unzipPath: String): EffectShaderRes {
        val shaderRes = runBlocking {
            MaskDataCacheManager.getShaderRes(unzipPath)
        }
        return shaderRes ?: EffectShaderRes()
    }
}
