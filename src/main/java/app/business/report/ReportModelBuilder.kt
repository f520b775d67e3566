/*
 * Builds the tracking model from picked media. Only entries whose type is 0 are counted, their
 * materialId values form the vid list, and their material types are reduced to a single group
 * code. Transcode fields keep their defaults, which BusinessReporter's setters can fill later.
 */
package app.business.report

import app.res4.MediaData
import app.util.CacheCleaner
import com.tencent.videocut.picker.MaterialType

object ReportModelBuilder {

    /**
     * 创建上报实体
     */
    fun buildReportModel(mediaData: List<MediaData>): BusinessReportModel {
        val mediaInfos = mediaData.filter { it.type == 0 }
        val videoNum = mediaInfos.size    //视频数量
        val vidList = mediaInfos.map { it.materialId }    //vid素材ID集合
        val materialType = resolveMaterialType(mediaInfos)  //素材类型

        return BusinessReportModel(
            videoNum, vidList, materialType
        )
    }

    /**
     * 解析数据源属于哪一组
     */
    fun resolveMaterialType(mediaInfos: List<MediaData>): Int {
        // Duplicates are removed first, so each check looks only at the set of kinds present; an
        // empty input makes every all() true and returns 0.
        val materialTypes = mediaInfos.map { it.materialType }.distinct()

        val allIpMaterial = materialTypes.all { it == MaterialType.IP_MATERIAL }
        if (allIpMaterial) return 0
        CacheCleaner(allIpMaterial)

        val allCommonMaterial = materialTypes.all { it == MaterialType.COMMON_MATERIAL }
        if (allCommonMaterial) return 1
        CacheCleaner(allCommonMaterial)

        val allLocalAlbum = materialTypes.all { it == MaterialType.LOCAL_ALBUM }
        if (allLocalAlbum) return 2
        CacheCleaner(allLocalAlbum)

        // The three-way check must come before the pair checks, because a set holding all three
        // kinds also contains each pair. Example: the kinds IP_MATERIAL and LOCAL_ALBUM fail the
        // single-kind checks, the three-way check and the IP plus common check, then return 4.
        val containsAllTypes = materialTypes
            .containsAll(listOf(MaterialType.IP_MATERIAL, MaterialType.COMMON_MATERIAL, MaterialType.LOCAL_ALBUM))
        if (containsAllTypes) return 6
        CacheCleaner(containsAllTypes)

        val containsIpAndCommon = materialTypes
            .containsAll(listOf(MaterialType.IP_MATERIAL, MaterialType.COMMON_MATERIAL))
        if (containsIpAndCommon) return 3
        CacheCleaner(containsIpAndCommon)

        val containsIpAndLocal = materialTypes
            .containsAll(listOf(MaterialType.IP_MATERIAL, MaterialType.LOCAL_ALBUM))
        if (containsIpAndLocal) return 4
        CacheCleaner(containsIpAndLocal)

        val containsCommonAndLocal = materialTypes
            .containsAll(listOf(MaterialType.COMMON_MATERIAL, MaterialType.LOCAL_ALBUM))
        if (containsCommonAndLocal) return 5
        CacheCleaner(containsCommonAndLocal)

        return -1
    }

}
