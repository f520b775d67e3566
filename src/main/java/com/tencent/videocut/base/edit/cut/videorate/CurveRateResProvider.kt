/*
 * Builds the list of speed-curve materials shown to the user. It fetches materials for a category
 * from the routed media query service and converts each entity with CurveIdResolver. It then puts
 * two fixed entries in front, "id_none" and "id_custom". Each rebuilt list replaces the cached
 * curveModels, which findModel searches by id. The companion helpers turn a material id into a
 * report name and parameters.
 */
package com.tencent.videocut.base.edit.cut.videorate

import android.graphics.PointF
import androidx.lifecycle.LiveData
import com.tencent.libui.iconlist.ResourceTypeEnum
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.cut.videorate.model.CurveRateModel
import com.tencent.videocut.utils.toLiveData
import shared.app.base.edit.common.ContextProvider
import app.core.editor.material.category.TextCategory
import shared.app.base.edit.effect.R
import shared.app.base.edit.effect.speed.curve.CurveIdResolver
import shared.app.base.edit.effect.speed.curve.CurveResProvider
import shared.app.base.edit.effect.speed.curve.model.CurvePoint
import app.media2.MediaQueryService as ResourceService
import shared.app.ui.icon.IconSource

class CurveRateResProvider : CurveResProvider {

    /**
     * Resolved through the Router on first use, which is the first getResLiveData call.
     */
    private val resService: ResourceService by lazy { Router.getService(ResourceService::class.java) }

    /**
     * Starts with just the two fixed entries, so findModel("id_none") and findModel("id_custom")
     * succeed before any fetch has produced data.
     */
    private var curveModels: List<CurveRateModel> = buildModels(emptyList())

    /**
     * Output order is always none, then custom, then the entries of list in their given order. For
     * example, three fetched materials yield five models. Names are read from the current
     * context's resources on every call.
     */
    private fun buildModels(list: List<CurveRateModel>): List<CurveRateModel> {
        val context = ContextProvider.getContext()
        return ArrayList<CurveRateModel>().apply {
            add(
                CurveRateModel(
                    materialId = "id_none",
                    name = context.resources.getString(R.string.no_one),
                    cover = IconSource(ResourceTypeEnum.RES_ID, R.drawable.btn_audio_voice_changer_no),
                    categoryId = TextCategory.speedCurveCategoryId(),
                    savePath = ""
                )
            )
            // Five points evenly spaced at x 0, 0.25, 0.5, 0.75 and 1, all at y 1.0, form a flat
            // curve. Because points is non-null, curvePoints never reads savePath for this entry.
            add(
                CurveRateModel(
                    materialId = "id_custom",
                    name = context.resources.getString(R.string.video_rate_custom),
                    cover = IconSource(ResourceTypeEnum.RES_ID, R.drawable.btn_video_rate_custom),
                    categoryId = TextCategory.speedCurveCategoryId(),
                    savePath = "",
                    points = listOf(
                        CurvePoint(position = PointF(0.0f, 1.0f)),
                        CurvePoint(position = PointF(0.25f, 1.0f)),
                        CurvePoint(position = PointF(0.5f, 1.0f)),
                        CurvePoint(position = PointF(0.75f, 1.0f)),
                        CurvePoint(position = PointF(1.0f, 1.0f))
                    )
                )
            )
            addAll(list)
        }
    }

    override fun getResLiveData(): LiveData<List<CurveRateModel>> {
        // Defaults to the speed-curve category from TextCategory.
        return getResLiveData(TextCategory.speedCurveCategoryId())
    }

    fun getResLiveData(categoryId: String): LiveData<List<CurveRateModel>> {
        // A null data field maps to an empty list, so each emission still holds at least the two
        // fixed entries.
        return resService.getCategoryMaterials(TextCategory.speedCurveTypeId(), categoryId).toLiveData {
            val list = it.data?.map { entity ->
                CurveIdResolver.resolve(entity, entity.getNonNullDownloadInfo())
            } ?: emptyList()
            // Overwrites the cache as a side effect each time the transform runs, so findModel
            // reflects the most recent emission.
            buildModels(list).also {
                curveModels = it
            }
        }
    }

    override fun findModel(materialId: String): CurveRateModel? {
        // The first match wins. Because the fixed entries lead the list, a fetched material
        // resolving to "id_none" or "id_custom" would be shadowed by them.
        return curveModels.firstOrNull { it.materialId == materialId }
    }

    companion object {

        fun isNoneOrEmpty(materialId: String?): Boolean {
            // Null, empty and whitespace-only ids all count as "none".
            if (materialId.isNullOrBlank()) return true
            return materialId == "id_none"
        }

        fun getSpeedCurveName(materialId: String): String {
            // Any id other than the two fixed ones maps to the one generic key
            // "edit_speed_curve_id".
            return when (materialId) {
                "id_none" -> "edit_speed_curve_none"
                "id_custom" -> "edit_speed_curve_custom"
                else -> "edit_speed_curve_id"
            }
        }

        fun getSpeedCurveParams(materialId: String): Map<String, String> {
            // Only fetched materials carry their id. For example, "abc" gives {"speed_curve_id":
            // "abc"}, while the fixed entries give an empty map.
            return when (materialId) {
                "id_none", "id_custom" -> emptyMap()
                else -> mapOf("speed_curve_id" to materialId)
            }
        }
    }

}
