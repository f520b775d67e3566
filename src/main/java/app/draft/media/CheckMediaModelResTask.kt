/*
 * Checks that the local files a draft's media model refers to still exist before the draft is
 * used. run calls eight category checks in a fixed order (clip filters and masks, audio, stickers,
 * global filters, special effects, transitions, picture-in-picture, background PAG) and stops at
 * the first that fails. Each check finds the first invalid item with firstOrNull, logs it and
 * returns false. A failure posts progress -1 through resetProgress, while full success posts 1.
 */
package app.draft.media

import com.tencent.logger.Logger
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.EffectShaderRes
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.utils.FileUtils
import app.clip.convert.StickerAnimationLoader

/**
 *
 * @desc 检查草稿资源的Task
 *
 */
class CheckMediaModelResTask(
    private val mediaModel: MediaModel,
    progressCurrentStep: Float
) : ScaledProgressTask<Boolean>(progressCurrentStep) {

    companion object {
        private const val TAG = "CheckMediaModelResTask"
    }

    /**
     * Returns false as soon as one check fails, so later categories are not examined and only one
     * problem is logged per call.
     */
    override suspend fun run(): Boolean {
        val checkClipResResult = checkClipResources()
        if (!checkClipResResult) {
            resetProgress()
            return false
        }

        val checkAudioResult = checkAudios()
        if (!checkAudioResult) {
            resetProgress()
            return false
        }

        val checkStickerResult = checkStickers()
        if (!checkStickerResult) {
            resetProgress()
            return false
        }

        val checkGlobalResult = checkGlobalFilters()
        if (!checkGlobalResult) {
            resetProgress()
            return false
        }

        val checkSpecialResult = checkSpecialEffects()
        if (!checkSpecialResult) {
            resetProgress()
            return false
        }

        val checkTransitionResult = checkTransitions()
        if (!checkTransitionResult) {
            resetProgress()
            return false
        }

        val checkPipResult = checkPipResources()
        if (!checkPipResult) {
            resetProgress()
            return false
        }

        val checkBackgroundResult = checkBackgroundPag()
        if (!checkBackgroundResult) {
            resetProgress()
            return false
        }

        postProgress(1, 100f)
        return true
    }

    /**
     * Only SOUND and MUSIC entries are checked, and a blank path passes, so an audio is invalid
     * only when its type matches, its path is non-blank and no file exists there.
     */
    private fun checkAudios(): Boolean {
        val invalidAudio = mediaModel.audios.firstOrNull {
            val test = it.type == AudioModel.Type.SOUND || it.type == AudioModel.Type.MUSIC

            !(!test
                    || it.path.isBlank()
                    || FileUtils.exists(it.path))
        }

        if (invalidAudio != null) {
            Logger.e(
                TAG,
                "草稿资源检查失败：音效或音乐素材不存在：type:${invalidAudio.type.name}, path:${invalidAudio.path}"
            )
            return false
        }

        return true
    }

    /**
     *  检查背景pag资源是否存在
     */
    private fun checkBackgroundPag(): Boolean {
        val path = mediaModel.backgroundModel?.bgPagPath
        // A missing background model or a blank path means no PAG is used, which passes.
        if (!path.isNullOrBlank() && !FileUtils.exists(path)) {
            Logger.e(TAG, "草稿资源检查失败：背景pag不存在：$path")
            return false
        }
        return true
    }

    private fun checkGlobalFilters(): Boolean {
        // Filters without a LUT file path are skipped; a non-blank path must point to an existing
        // file.
        val invalidFilter = mediaModel.filterModels.firstOrNull {
            val filePath = it.lut?.filePath
            !filePath.isNullOrBlank() && !FileUtils.exists(filePath)
        }

        if (invalidFilter != null) {
            Logger.e(TAG, "草稿资源检查失败：全局滤镜不存在：${invalidFilter.lut?.filePath}")
            return false
        }

        return true
    }

    /**
     * Checks every clip's filter LUT first, then every clip's mask shader, so a missing LUT is
     * reported even if a mask is also missing.
     */
    private fun checkClipResources(): Boolean {
        val invalidFilterClip = mediaModel.mediaClips.firstOrNull { clip ->
            val filePath = clip.filter?.lut?.filePath
            !filePath.isNullOrBlank() && !FileUtils.exists(filePath)
        }

        if (invalidFilterClip != null) {
            Logger.e(TAG, "草稿资源检查失败：片段滤镜不存在：${invalidFilterClip.filter?.lut?.filePath}")
            return false
        }

        // A clip without a mask model yields a null shader, which isAvailable accepts.
        val invalidMaskClip = mediaModel.mediaClips.firstOrNull { clip -> !clip.maskModel?.shader.isAvailable() }
        if (invalidMaskClip != null) {
            Logger.e(
                TAG,
                "草稿资源检查失败：片段蒙版不存在：${invalidMaskClip.maskModel?.shader?.path}"
            )
            return false
        }

        return true
    }

    /**
     * Same two-pass order as the clip check, reaching each clip through pip.mediaClip; a pip
     * without a clip passes both passes.
     */
    private fun checkPipResources(): Boolean {
        val invalidFilterPip = mediaModel.pips.firstOrNull { pip ->
            val filePath = pip.mediaClip?.filter?.lut?.filePath
            !filePath.isNullOrBlank() && !FileUtils.exists(filePath)
        }

        if (invalidFilterPip != null) {
            Logger.e(
                TAG,
                "草稿资源检查失败：画中画-滤镜不存在：${invalidFilterPip.mediaClip?.filter?.lut?.filePath}"
            )
            return false
        }

        val invalidMaskPip = mediaModel.pips.firstOrNull { pip -> !pip.mediaClip?.maskModel?.shader.isAvailable() }

        if (invalidMaskPip != null) {
            Logger.e(
                TAG,
                "草稿资源检查失败：画中画-蒙版不存在：${invalidMaskPip.mediaClip?.maskModel?.shader?.path}"
            )
            return false
        }

        return true
    }

    /**
     * Both parts must hold: the PAG path is blank or exists, and the shader is available. Example:
     * a blank PAG path with a shader whose path is blank fails, because isAvailable rejects a
     * blank path while the PAG check skips it.
     */
    private fun checkSpecialEffects(): Boolean {
        val invalidEffect = mediaModel.specialEffects.firstOrNull {
            val pagPath = it.usingPag?.path ?: ""
            val shader = it.shader
            !((pagPath.isBlank() || FileUtils.exists(pagPath)) && shader.isAvailable())
        }

        if (invalidEffect != null) {
            Logger.e(
                TAG,
                "草稿资源检查失败：特效不存在：pag:${invalidEffect.usingPag?.path}, shader:${invalidEffect.shader?.path}"
            )
            return false
        }

        return true
    }

    /**
     * A sticker is valid when its static file path is blank or exists and its animation, if any,
     * passes StickerAnimationLoader.isAnimationValid.
     */
    private fun checkStickers(): Boolean {
        val invalidSticker = mediaModel.stickers.firstOrNull {
            val staticResAvailable = it.filePath.isBlank() || FileUtils.exists(it.filePath)
            val animationAvailable =
                it.animation?.let { animation -> StickerAnimationLoader.isAnimationValid(animation) }
                    ?: true

            !(staticResAvailable && animationAvailable)
        }

        if (invalidSticker != null) {
            Logger.e(TAG, "草稿资源检查失败：贴纸不存在：materialId:${invalidSticker.materialId}, ${invalidSticker.filePath}")
            return false
        }

        return true
    }

    /**
     * path and filePath are checked independently; each may be blank but, when set, must exist.
     */
    private fun checkTransitions(): Boolean {
        val invalidTransition = mediaModel.transitions.firstOrNull {
            !((it.path.isBlank() || FileUtils.exists(it.path))
                    && (it.filePath.isBlank() || FileUtils.exists(it.filePath)))
        }

        if (invalidTransition != null) {
            Logger.e(
                TAG,
                "草稿资源检查失败：转场不存在：filePath:${invalidTransition.path}, pagPath:${invalidTransition.filePath}"
            )
            return false
        }

        return true
    }

    /**
     * Posts step -1 on failure, in contrast to the 1 posted when every check passes.
     */
    private fun resetProgress() {
        postProgress(-1, 100f)
    }

    // 空的shader视为可用；路径为空或文件不存在视为不可用
    private fun EffectShaderRes?.isAvailable(): Boolean {
        return this == null || (path.isNotBlank() && FileUtils.exists(path))
    }
}
