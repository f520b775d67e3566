/*
 * Lists the built-in masks and finds their files on disk. The asset folder "mask_res" is copied
 * into the app's private mask directory. Each entry in the list points to a folder inside that
 * copy. For each such folder, parse reads mask.json and builds the shader and script paths.
 * MaskDataCacheManager calls parse and keeps the results.
 */
package com.tencent.videocut.base.edit.mask

import android.content.Context
import app.edit.common.Drawables
import app.edit.common.StringRes2
import mask.model.MaskResData
import app.config2.AppContextHolder
import app.util.AssetCopier
import app.util.JsonUtils
import com.google.gson.annotations.SerializedName
import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.utils.SpecialEffectConfig
import com.tencent.videocut.model.EffectShaderRes
import com.tencent.videocut.model.MaskType
import com.tencent.videocut.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * mask数据实体提供工具类
 *
 */
object MaskResDataProvider {

    /**
     * Built on first access from the application context. The list order is the order returned by
     * maskList. The "mask_none" entry has no resUnzipPath because there are no files behind it.
     */
    private val maskData by lazy {
        val ctx = AppContextHolder.appContext
        listOf(
            MaskResData(
                materialId = "mask_none",
                type = MaskType.NULL,
                iconResId = Drawables.icon_edit_mask_without,
                titleResId = StringRes2.mask_item_none_name,
            ),
            MaskResData(
                materialId = "mask_line",
                type = MaskType.LINEAR,
                iconResId = Drawables.icon_edit_mask_linear,
                titleResId = StringRes2.mask_item_line_name,
                resUnzipPath = getMaskResPath(ctx, "mask_line")
            ),
            MaskResData(
                materialId = "mask_mirror",
                type = MaskType.MIRROR,
                iconResId = Drawables.icon_edit_mask_mirror,
                titleResId = StringRes2.mask_item_mirror_name,
                resUnzipPath = getMaskResPath(ctx, "mask_mirror")
            ),
            MaskResData(
                materialId = "mask_circle",
                type = MaskType.OVAL,
                iconResId = Drawables.icon_edit_mask_round_shape,
                titleResId = StringRes2.mask_item_circle_name,
                resUnzipPath = getMaskResPath(ctx, "mask_circle")
            ),
            MaskResData(
                materialId = "mask_rect",
                type = MaskType.RECT,
                iconResId = Drawables.icon_edit_mask_rectangle,
                titleResId = StringRes2.mask_item_rectangle_name,
                resUnzipPath = getMaskResPath(ctx, "mask_rect")
            ),
            MaskResData(
                materialId = "mask_heart",
                type = MaskType.HEART,
                iconResId = Drawables.icon_edit_mask_heart_shaped,
                titleResId = StringRes2.mask_item_heart_name,
                resUnzipPath = getMaskResPath(ctx, "mask_heart")
            )
        )
    }

    val maskList: List<MaskResData>
        get() = maskData

    /**
     * 保存mask资源
     */
    fun saveMaskRecord(ctx: Context) {
        // getMaskResPath expects each mask under mask_res in this same target directory. The last
        // argument is the record key passed to AssetCopier for this copy.
        AssetCopier.copyAssetsOnce(
            ctx,
            "mask_res",
            getMaskDir(ctx),
            "mask_record_key"
        )
    }

    fun getMaskDir(context: Context): String {
        // Gives filesDir followed by /mask.
        return context.filesDir.absolutePath + File.separator + "mask"
    }

    private fun getMaskResPath(context: Context, maskName: String): String {
        // For example, "mask_heart" gives filesDir/mask/mask_res/mask_heart.
        return getMaskDir(context) + File.separator + "mask_res" + File.separator + maskName
    }


    /**
     * 主动解析
     */
    internal suspend fun parse(unzipPath: String): EffectShaderRes? = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher and reads only mask.json from the folder. It returns null,
        // without throwing, when the file is missing or parseJson throws; the error is logged.
        val jsonPath = unzipPath + File.separator + "mask.json"
        val isJsonExist = FileUtils.isExist(jsonPath)
        if (!isJsonExist) return@withContext null
        val maskJson: MaskJson?
        try {
            // 解析json文件
            maskJson = JsonUtils.parseJson(jsonPath, MaskJson::class.java)
        } catch (e: Exception) {
            Logger.e("MaskResDataProvider", "效果包中的json格式配置出错！", e)
            return@withContext null
        }

        //拼接shaderFilePath
        val shaderFilePath = unzipPath + File.separator + (maskJson?.shader?.fileName ?: "")
        //拼接individualJsPath
        val individualJsPath = unzipPath + File.separator + "individual.js"
        //构建EffectShaderRes
        EffectShaderRes(shaderFilePath, individualJsPath)
    }

    /**
     * mask.json的内容
     */
    data class MaskJson(
        @SerializedName("id")
        var materialId: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("version")
        var version: String?,
        @SerializedName("shader")
        var shader: SpecialEffectConfig.Shader2?
    )
}
