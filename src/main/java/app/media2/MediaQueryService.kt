/*
 * Declares the read side of the media catalogue: categories, material pages and searches,
 * templates, music and audio waveforms. Most calls return LiveData carrying a Resource2 (the
 * imported app.livedata.Resource), so callers observe results instead of receiving them. Two
 * suspend functions return plain maps for coroutine callers, and the waveform pair reads and
 * writes synchronously.
 */
package app.media2

import androidx.lifecycle.LiveData
import app.livedata.Resource as Resource2
import com.tencent.tav.router.core.IService
import com.tencent.trpcprotocol.dalvora.common.Interface.eQQMusicInfoType
import com.tencent.videocut.entity.AudioWaveEntity
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialInfoParams
import com.tencent.videocut.entity.MaterialPageResult
import com.tencent.videocut.entity.MaterialSearchParams
import com.tencent.videocut.entity.MaterialSearchResult
import com.tencent.videocut.entity.MusicAttachInfo
import com.tencent.videocut.entity.MusicCategory
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.entity.MusicListEntity
import com.tencent.videocut.entity.MusicSearchParams
import com.tencent.videocut.entity.MusicSearchResult
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplateCategoryEntity
import com.tencent.videocut.entity.template.TemplateInfoParams
import com.tencent.videocut.entity.template.TemplatePageResult
import com.tencent.videocut.entity.template.UserInfoParams

/**
 * 物料Query
 */
interface MediaQueryService : IService {

    /**
     * 拉取素材分类数据
     */
    fun getCategories(moduleName: String): LiveData<Resource2<List<CategoryEntity>>>

    /**
     * 获取分类下素材列表
     */
    fun getMaterialPage(
        parentAppId: String,
        appId: String,
        tagIds: String
    ): LiveData<Resource2<MaterialPageResult>>

    /**
     * 获取子分类列表
     */
    fun getSubCategories(parentId: String): LiveData<Resource2<List<CategoryEntity>>>

    /**
     * 获取分类下素材列表
     */
    fun getMaterialsByCategoryId(parentAppId: String): LiveData<Resource2<List<MaterialEntity>>>

    /**
     * Unlike getMaterialsByCategoryId, this also narrows the list by a category id under the
     * parent app id.
     */
    fun getCategoryMaterials(
        parentAppId: String,
        categoryId: String
    ): LiveData<Resource2<List<MaterialEntity>>>

    /**
     * Takes tag ids as a list, where getMaterialPage takes them as one String, and yields a flat
     * material list instead of a page result.
     */
    fun getMaterialsByIds(
        parentAppId: String,
        appId: String,
        tagIds: List<String>
    ): LiveData<Resource2<List<MaterialEntity>>>

    fun searchMaterials(params: MaterialSearchParams): LiveData<Resource2<MaterialSearchResult>>

    fun getUserTemplates(params: UserInfoParams): LiveData<Resource2<TemplatePageResult>>

    fun getMaterialCards(
        parentId: String,
        params: MaterialInfoParams
    ): LiveData<Resource2<List<TemplateCardEntity>>>

    fun getMusicCategories(): LiveData<Resource2<List<MusicCategory>>>

    fun getTemplateCategories(type: Int): LiveData<Resource2<List<TemplateCategoryEntity>>>

    /**
     * Results come back as a map with String keys instead of a list, so callers look cards up by
     * key rather than relying on order.
     */
    fun getTemplateCards(
        cardIds: List<String>,
        type: Int
    ): LiveData<Resource2<Map<String, TemplateCardEntity>>>

    fun searchTemplates(params: TemplateInfoParams): LiveData<Resource2<TemplatePageResult>>

    fun getUserTemplatesPaged(params: UserInfoParams): LiveData<Resource2<TemplatePageResult>>

    /**
     * 获取音乐列表
     */
    fun getMusicsByCategoryId(
        categoryId: String,
        musicAttachInfo: MusicAttachInfo? = null
    ): LiveData<Resource2<MusicListEntity>>

    fun searchMusic(params: MusicSearchParams): LiveData<Resource2<MusicSearchResult>>

    /**
     * type defaults to 1, the same default as syncGetMusicInfo, so both paths use one value when
     * the caller omits it.
     */
    fun getMusicInfo(
        musicIds: List<String>,
        infoType: eQQMusicInfoType,
        type: Int = 1
    ): LiveData<Resource2<Map<String, MusicEntity>>>

    /**
     * Suspends instead of returning LiveData, and the map is not wrapped in Resource2, so no
     * loading or error state travels with the result.
     */
    suspend fun syncGetMaterialInfo(params: MaterialInfoParams): Map<String, MaterialEntity>

    suspend fun syncGetMusicInfo(
        musicIds: List<String>,
        infoType: eQQMusicInfoType,
        type: Int = 1
    ): Map<String, MusicEntity>

    /**
     * Blocking call with a nullable result that callers must handle; saveAudioWave below is its
     * write counterpart.
     */
    fun getAudioWave(md5: String, length: Int): AudioWaveEntity?

    fun saveAudioWave(audioWaveEntity: AudioWaveEntity)
}
