/*
 * Answers the app's queries for material categories, materials, templates and music, each as
 * LiveData of a Resource that is filled asynchronously. Single lookups build one protobuf request
 * for the material, template or music API and parse the reply on the IO dispatcher through
 * toResource. Category lists and template pages go through NetworkBoundResource subclasses that
 * emit the stored Room rows, then fetch and save the server's reply. Multi-page material loads run
 * as coroutines in the shared scope. Songs get their file and stuck-point download records from
 * the download service before they are returned.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.cache.dao.mergeMaterial
import app.config2.AppContextHolder
import app.device.service.ConfigService
import app.download.status.getAvailableURL
import app.download.status.getSongDownloadIdentify
import app.download.status.getStuckPointDownloadIdentify
import app.download.status.getStuckPointUrl
import app.download.status.isSameAs
import app.download.status.toCategoryEntity
import app.download.status.toMaterialEntity
import app.download.status.toMaterialPageResult
import app.download.status.toMaterialSearchResult
import app.download.status.toMusicCategory
import app.download.status.toMusicEntity
import app.download.status.toMusicSearchResult
import app.download.status.toTemplateCardEntity
import app.download.status.toTemplateCategoryList
import app.download.status.toTemplatePageResult
import app.livedata.Resource as Resource2
import app.media2.MaterialDownloadService
import app.media2.MediaQueryService
import app.network.config.NetworkEnvStore
import app.network.ipc.CmdResponse
import app.util.JsonUtils
import com.google.protobuf.ByteString
import com.tencent.tav.router.annotation.Service
import com.tencent.trpcprotocol.dalvora.common.Interface.eQQMusicInfoType
import com.tencent.trpcprotocol.dalvora.common.Interface.stBatchGetMaterialInfoByIdReq
import com.tencent.trpcprotocol.dalvora.common.Interface.stBatchGetMaterialInfoByIdRsp
import com.tencent.trpcprotocol.dalvora.common.Interface.stWSGetQQMusicInfoReq
import com.tencent.trpcprotocol.dalvora.common.Interface.stWSGetQQMusicInfoRsp
import com.tencent.trpcprotocol.dalvora.common.Interface.stWSSearchMusicReq
import com.tencent.trpcprotocol.dalvora.common.Interface.stWSSearchMusicRsp
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSBatchGetMaterialCategoryListReq
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSBatchGetMaterialCategoryListRsp
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyReq
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyRsp
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo
import com.tencent.trpcprotocol.dalvora.common.Music.DalvoraMusic
import com.tencent.trpcprotocol.shoot.musicBase.musicBase.GetCategoryTreeReq
import com.tencent.trpcprotocol.shoot.musicBase.musicBase.GetCategoryTreeRsp
import com.tencent.trpcprotocol.shoot.material_search.material_search.materialSearch
import com.tencent.trpcprotocol.tvc.userPage.userPage.GetTemplateCollectionReq
import com.tencent.trpcprotocol.tvc.userPage.userPage.GetTemplateCollectionRsp
import com.tencent.trpcprotocol.tvc.userPage.userPage.GetUserTemplatesReq
import com.tencent.trpcprotocol.tvc.userPage.userPage.GetUserTemplatesRsp
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.BatchGetTemplateInfoByIDReq
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.BatchGetTemplateInfoByIDRsp
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateCateListReq
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateCateListRsp
import com.tencent.videocut.base.interfaces.NetworkEnv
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
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplateCategoryEntity
import com.tencent.videocut.entity.template.TemplateInfoParams
import com.tencent.videocut.entity.template.TemplatePageResult
import com.tencent.videocut.entity.template.UserInfoParams
import com.tencent.videocut.network.MaterialNetworkApi
import com.tencent.videocut.network.MusicNetWorkApi
import com.tencent.videocut.network.TemplateNetworkApi
import com.tencent.videocut.repository.NetworkBoundResource
import com.tencent.videocut.utils.corMap
import download.core.DownloadableRes
import download.material.hasSameRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Material, template and music queries: the local Room cache (AppDatabase) in front of the material,
 * template and music network APIs. The loaders beside this file do the per-kind work.
 */
@Service
class MaterialResourceServiceImpl : MediaQueryService {

    /**
     * Loads and saves run here, off the main thread; it lives as long as the service.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * A getter, so each access calls getInstance. After the first build, every access returns the
     * same database.
     */
    val database: AppDatabase get() = AppDatabase.getInstance(AppContextHolder.getAppContext())

    /**
     * The five lazy dependencies are built on first use by the initializer objects handed to lazy,
     * and are then reused for the service's lifetime.
     */
    val spApi: ConfigService by lazy(SpApiInitializer)

    val downloadService: MaterialDownloadService by lazy(DownloadServiceProvider)

    val materialApi: MaterialNetworkApi by lazy(MaterialApiInitializer)

    val templateApi: TemplateNetworkApi by lazy(TemplateApiInitializer)

    val musicApi: MusicNetWorkApi by lazy(MusicApiInitializer)

    /**
     * The environment the requests name; read on each request, so a switch applies at once.
     */
    val networkEnv: NetworkEnv get() = NetworkEnvStore.getNetworkEnv()

    /**
     * What one third-level category load knows before it goes to the network: the cached materials
     * per third category id and the ids whose category row is flagged new (or missing).
     */
    data class NetworkBoundResourceModel(
        val categoryId: String,
        val subCategoryId: String,
        val thirdCategoryIds: List<String>,
        val needFetchSubcategories: List<String>,
        val queryDbResultMap: MutableMap<String, List<MaterialEntity>>,
        val queryDbResultBackup: List<MaterialEntity>,
    )

    /**
     * Nothing is set up here. Every dependency is either lazy or looked up when it is used.
     */
    override fun onCreate() {
    }

    /**
     * Exposes the shared scope to the loaders, so their coroutines share its SupervisorJob and IO
     * dispatcher.
     */
    fun scopeOf(): CoroutineScope = scope

    /**
     * Key under which the hash of a category's last saved listing is kept (spApi).
     */
    fun versionKeyOf(categoryId: String): String = "category_version_$categoryId"

    /**
     * The caller's scope is passed in both scope positions of MaterialNetworkBoundResource.
     */
    fun getNetworkBoundResource(
        scope: CoroutineScope,
        model: NetworkBoundResourceModel
    ): MaterialNetworkBoundResource = MaterialNetworkBoundResource(this, model, scope, scope)

    /**
     * Starts the network-bound load of the third categories once the cache has been read
     * (loadMaterialsByThirdCategory); must run on the main thread.
     */
    fun materialsResultBlock(
        categoryId: String,
        subCategoryId: String,
        thirdCategoryIds: List<String>,
        result: MediatorLiveData<Resource2<List<MaterialEntity>>>,
        needFetchSubcategories: List<String>,
        queryDbResultMap: MutableMap<String, List<MaterialEntity>>,
        queryDbResultBackup: List<MaterialEntity>,
    ) {
        // A fresh loader for each call. It owns the passed maps and lists and posts its outcome
        // into result.
        ThirdCategoryMaterialsLoader(
            categoryId, subCategoryId, thirdCategoryIds, needFetchSubcategories,
            queryDbResultMap, queryDbResultBackup, this, result
        ).load()
    }

    /**
     * One page of a (sub)category; null when the request fails.
     */
    suspend fun fetchMaterialPage(
        categoryId: String,
        subCategoryId: String,
        attachInfo: String
    ): stWSGetMaterialPageByCategroyRsp? = suspendCancellableCoroutine { continuation ->
        materialApi.getMaterialPageByCategoryAsync(
            pageRequest(categoryId, subCategoryId, attachInfo),
            MaterialPageCallback(continuation)
        )
    }

    /**
     * All pages of one third category, each material merged with its cached row (same resource),
     * so a finished download stays attached.
     */
    suspend fun fetchMaterialsBySubCategory(
        categoryId: String,
        subCategoryId: String,
        thirdCategoryId: String,
        cached: List<MaterialEntity>?
    ): List<MaterialEntity> {
        // Materials from every page, in the order the pages arrive.
        val list = mutableListOf<MaterialEntity>()
        // The third category id goes into the request's subcategory field. The first page is asked
        // for with an empty attachInfo.
        var page = fetchMaterialPage(categoryId, thirdCategoryId, "")
        // A null page (a failed request) ends the loop. What was gathered so far is still
        // returned, so a failure on page two yields only page one.
        while (page != null) {
            // When no cached row has the same resource, old is null and mergeMaterial is called on
            // null.
            page.materialsList.forEach { material ->
                val old = cached?.firstOrNull { it.hasSameRes(material) }
                list.add(old.mergeMaterial(material, categoryId, subCategoryId, thirdCategoryId))
            }
            // A nonzero isFinish marks the last page. Example: isFinish 0 and then 1 means two
            // requests and both pages' materials.
            if (page.isFinish != 0) break
            // The next request carries the attachInfo the previous page returned, which is how the
            // server knows where to continue.
            page = fetchMaterialPage(categoryId, thirdCategoryId, page.attachInfo)
        }
        return list
    }

    /**
     * Both category queries use the same resource class. Only the parent id differs: a module name
     * here, a category id below.
     */
    override fun getCategories(moduleName: String): LiveData<Resource2<List<CategoryEntity>>> =
        CategoryListResource(moduleName).getResult()

    override fun getSubCategories(parentId: String): LiveData<Resource2<List<CategoryEntity>>> =
        CategoryListResource(parentId).getResult()

    /**
     * The tagIds string is passed to pageRequest as its attachInfo argument.
     */
    override fun getMaterialPage(
        parentAppId: String,
        appId: String,
        tagIds: String
    ): LiveData<Resource2<MaterialPageResult>> =
        materialApi.getMaterialPageByCategory(pageRequest(parentAppId, appId, tagIds)).toResource { body ->
            val rsp = stWSGetMaterialPageByCategroyRsp.parseFrom(body)
            // The third-category field is left empty for materials of a plain page.
            val materials = rsp.materialsList.map { it.toMaterialEntity(parentAppId, appId, "") }
            downloadService.cancelMaterials(materials)
            rsp.toMaterialPageResult(materials)
        }

    /**
     * Runs its loads in the service's shared scope.
     */
    override fun getMaterialsByCategoryId(parentAppId: String): LiveData<Resource2<List<MaterialEntity>>> =
        CategoryMaterialsResource(this, parentAppId, scope).getResult()

    override fun getCategoryMaterials(
        parentAppId: String,
        categoryId: String
    ): LiveData<Resource2<List<MaterialEntity>>> {
        val result = MediatorLiveData<Resource2<List<MaterialEntity>>>()
        // The empty MediatorLiveData is returned at once. fetchSubCategory fills it later from the
        // IO scope.
        scope.launch { fetchSubCategory(this@MaterialResourceServiceImpl, parentAppId, categoryId, result) }
        return result
    }

    override fun getMaterialsByIds(
        parentAppId: String,
        appId: String,
        tagIds: List<String>
    ): LiveData<Resource2<List<MaterialEntity>>> {
        val result = MediatorLiveData<Resource2<List<MaterialEntity>>>()
        // The tag ids serve as the third-category ids of the load, and the service's own scope is
        // passed to it.
        scope.launch { loadMaterialsByThirdCategory(scope, tagIds, parentAppId, appId, result) }
        return result
    }

    override fun searchMaterials(params: MaterialSearchParams): LiveData<Resource2<MaterialSearchResult>> {
        // Every field comes from params. The scene is sent as its numeric value.
        val req = materialSearch.SearchMaterialReq.newBuilder()
            .setSearchId(params.searchId)
            .setKeyWord(params.strSearch)
            .setPageSize(params.pageSize)
            .setPageNum(params.pageNum)
            .setAttachInfo(params.attachInfo)
            .setSceneId(params.sceneId.value)
            .build()
        return materialApi.searchMaterial(req).toResource { body ->
            val rsp = materialSearch.SearchMaterialRsp.parseFrom(body)
            // Search results carry only the params' category id. Both sub-category fields are
            // empty.
            val materials = rsp.materialsList.map { it.toMaterialEntity(params.categoryId, "", "") }
            downloadService.cancelMaterials(materials)
            rsp.toMaterialSearchResult(materials)
        }
    }

    /**
     * The user's collected templates: the stored collection first, then the server's page.
     */
    override fun getUserTemplates(params: UserInfoParams): LiveData<Resource2<TemplatePageResult>> =
        TemplatePageResource(
            { database.templateCardDao().observeAllTemplateCards().corMap { loadTemplateCollectionFromDb(it) } },
            {
                // One page of the server's collection, starting at params.attachInfo, with
                // params.pageSize cards.
                templateApi.getTemplateCollection(
                    GetTemplateCollectionReq.newBuilder().setAttachInfo(params.attachInfo).setPageSize(params.pageSize).build()
                )
            },
            { GetTemplateCollectionRsp.parseFrom(it).toTemplatePageResult() }
        ).getResult()

    /**
     * Cards are listed in the iteration order of the response's map values. Each card is tagged
     * with parentId.
     */
    override fun getMaterialCards(
        parentId: String,
        params: MaterialInfoParams
    ): LiveData<Resource2<List<TemplateCardEntity>>> =
        materialApi.getMaterialInfoByIdList(materialInfoRequest(params)).toResource { body ->
            stBatchGetMaterialInfoByIdRsp.parseFrom(body).materialInfosMap.values.map { it.toTemplateCardEntity(parentId) }
        }

    /**
     * Each category gets its position in the server's list as its index, starting from 0.
     */
    override fun getMusicCategories(): LiveData<Resource2<List<MusicCategory>>> =
        musicApi.getMusicCategoryList(GetCategoryTreeReq.getDefaultInstance()).toResource { body ->
            GetCategoryTreeRsp.parseFrom(body).categoriesList.mapIndexed { index, category -> category.toMusicCategory(index) }
        }

    /**
     * The type argument is sent as the request's isNew field.
     */
    override fun getTemplateCategories(type: Int): LiveData<Resource2<List<TemplateCategoryEntity>>> =
        templateApi.getTemplateCategoryList(GetTemplateCateListReq.newBuilder().setIsNew(type).build()).toResource { body ->
            GetTemplateCateListRsp.parseFrom(body).toTemplateCategoryList()
        }

    override fun getTemplateCards(
        cardIds: List<String>,
        type: Int
    ): LiveData<Resource2<Map<String, TemplateCardEntity>>> {
        // The type argument is sent as the template filter.
        val req = BatchGetTemplateInfoByIDReq.newBuilder().addAllMaterialIDList(cardIds).setTemplateFilter(type).build()
        return templateApi.batchGetTemplateInfoById(req).toResource { body ->
            val cards = BatchGetTemplateInfoByIDRsp.parseFrom(body).templateInfosMap.values
            // Each card is tagged with the category named in its own materialInfo before the cards
            // are grouped.
            groupByTemplateId(cards.map { it.toTemplateCardEntity(it.materialInfo.category) })
        }
    }

    override fun searchTemplates(params: TemplateInfoParams): LiveData<Resource2<TemplatePageResult>> =
        TemplateInfoByCategoryResource(this, params, scope).getResult()

    /**
     * The templates the user made: the stored ones first, then the server's page.
     */
    override fun getUserTemplatesPaged(params: UserInfoParams): LiveData<Resource2<TemplatePageResult>> =
        TemplatePageResource(
            { database.templateCardDao().observeTemplateCards(params.userId).corMap { userTemplateLoadFromDb(it) } },
            {
                // One page of the user's own templates, paged by attachInfo and pageSize as in the
                // collection call.
                templateApi.getUserTemplate(
                    GetUserTemplatesReq.newBuilder().setAttachInfo(params.attachInfo).setPageSize(params.pageSize).build()
                )
            },
            { GetUserTemplatesRsp.parseFrom(it).toTemplatePageResult() }
        ).getResult()

    override fun getMusicsByCategoryId(
        categoryId: String,
        musicAttachInfo: MusicAttachInfo?
    ): LiveData<Resource2<MusicListEntity>> {
        // The attach info travels as a JSON string, or as an empty string for the first page when
        // musicAttachInfo is null.
        val req = DalvoraMusic.stGetMusicCategoryInfoReq.newBuilder()
            .setCategoryId(categoryId)
            .setAttachInfo(musicAttachInfo?.toJsonString().orEmpty())
            .build()
        return musicApi.getCategoryMusicInfoList(req).toResource { body ->
            val rsp = DalvoraMusic.stGetMusicCategoryInfoRsp.parseFrom(body)
            // The server's attachInfo is parsed back from JSON, so the caller can pass it to the
            // next call.
            MusicListEntity(
                toMusicEntities(rsp.musicInfosList, categoryId),
                JsonUtils.fromJson(rsp.attachInfo, MusicAttachInfo::class.java)
            )
        }
    }

    override fun searchMusic(params: MusicSearchParams): LiveData<Resource2<MusicSearchResult>> {
        // The per-page count goes into iNum and the search type goes in as its numeric value.
        val req = stWSSearchMusicReq.newBuilder()
            .setAttachInfo(params.attachInfo)
            .setStrSearch(params.strSearch)
            .setIPage(params.iPage)
            .setINum(params.perPageNumber)
            .setIType(params.type.value)
            .build()
        return musicApi.searchMusic(req).toResource { body ->
            val rsp = stWSSearchMusicRsp.parseFrom(body)
            // Search results belong to no category, so the category id is empty.
            rsp.toMusicSearchResult(toMusicEntities(rsp.vecMusicList, ""))
        }
    }

    override fun getMusicInfo(
        musicIds: List<String>,
        infoType: eQQMusicInfoType,
        type: Int
    ): LiveData<Resource2<Map<String, MusicEntity>>> =
        musicApi.getMusicInfo(musicInfoRequest(musicIds, infoType, type)).toResource { body ->
            val songs = stWSGetQQMusicInfoRsp.parseFrom(body).mapSongInfoMap
            // Pairs each song id with its entity. This depends on toMusicEntities keeping the
            // input order, which its map does. The keys and values of one map iterate in matching
            // order.
            songs.keys.zip(toMusicEntities(songs.values.toList(), "")).toMap()
        }

    /**
     * Suspends until MaterialInfoCallback resumes the continuation. Cancelling the coroutine does
     * not cancel the request itself.
     */
    override suspend fun syncGetMaterialInfo(params: MaterialInfoParams): Map<String, MaterialEntity> =
        suspendCancellableCoroutine { continuation ->
            materialApi.asyncGetMaterialInfoByIdList(
                materialInfoRequest(params),
                MaterialInfoCallback(continuation, this, params)
            )
        }

    /**
     * Works like syncGetMaterialInfo, but for songs. The callback is given the original arguments
     * as well.
     */
    override suspend fun syncGetMusicInfo(
        musicIds: List<String>,
        infoType: eQQMusicInfoType,
        type: Int
    ): Map<String, MusicEntity> = suspendCancellableCoroutine { continuation ->
        musicApi.asyncGetMusicInfo(
            musicInfoRequest(musicIds, infoType, type),
            MusicInfoCallback(continuation, this, musicIds, infoType, type)
        )
    }

    /**
     * A blocking Room query. The builder does not allow main-thread queries, so this must be
     * called off the main thread.
     */
    override fun getAudioWave(md5: String, length: Int): AudioWaveEntity? =
        database.audioWaveDao().getAudioWave(md5, length)

    /**
     * Blocking as well, so the same thread rule applies as for getAudioWave.
     */
    override fun saveAudioWave(audioWaveEntity: AudioWaveEntity) {
        database.audioWaveDao().saveAudioWave(audioWaveEntity)
    }

    /**
     * [type] is the request's ectypeEnable flag (1 by default).
     */
    private fun musicInfoRequest(musicIds: List<String>, infoType: eQQMusicInfoType, type: Int) =
        stWSGetQQMusicInfoReq.newBuilder()
            .addAllVecSongMid(musicIds)
            .setType(infoType.number)
            .setEctypeEnable(type)
            .build()

    /**
     * Songs with the download records of their file and stuck-point file (looked up in one batch
     * each, matched by identify, so a song without a record gets null).
     */
    private fun toMusicEntities(songs: List<stMusicFullInfo>, categoryId: String): List<MusicEntity> {
        // One batch lookup covers every song file, instead of one lookup per song.
        val songInfos = downloadService.getResStatusList(
            songs.map { DownloadableRes(ResType.TYPE_MUSIC, it.getAvailableURL().songURL) }
        )
        // A second batch covers the stuck-point files, which are looked up under their own
        // resource type.
        val stuckPointInfos = downloadService.getResStatusList(
            songs.map { DownloadableRes(ResType.TYPE_MUSIC_POINT, it.getStuckPointUrl()) }
        )
        // Each song searches both record lists linearly, so the cost grows with the square of the
        // list size. The first matching record wins.
        return songs.map { song ->
            song.toMusicEntity(
                categoryId,
                songInfos.find { it.entity.isSameAs(song.getSongDownloadIdentify()) },
                stuckPointInfos.find { it.entity.isSameAs(song.getStuckPointDownloadIdentify()) }
            )
        }
    }

    /**
     * Each page asks for at most PAGE_SIZE materials. The environment is sent as the enum's
     * ordinal.
     */
    private fun pageRequest(categoryId: String, subCategoryId: String, attachInfo: String) =
        stWSGetMaterialPageByCategroyReq.newBuilder()
            .setEnv(networkEnv.ordinal)
            .setNum(PAGE_SIZE)
            .setCategoryId(categoryId)
            .setSubcategoryId(subCategoryId)
            .setAttachInfo(attachInfo)
            .build()

    /**
     * Sends the material ids, type and source from params, together with the current environment's
     * ordinal.
     */
    private fun materialInfoRequest(params: MaterialInfoParams) =
        stBatchGetMaterialInfoByIdReq.newBuilder()
            .addAllMaterialIds(params.materialIds)
            .setEnv(networkEnv.ordinal)
            .setMaterialType(params.materialType)
            .setSource(params.materialSource)
            .build()

    /**
     * Success with the parsed body, or error with the response's code and message.
     */
    private fun <T> LiveData<CmdResponse>.toResource(parse: (ByteString) -> T): LiveData<Resource2<T>> =
        corMap(Dispatchers.IO) { response ->
            val body = response.body
            // Success needs both the success flag and a body. A successful response without a body
            // is reported as an error.
            if (response.isSuccess && body != null) {
                Resource2.success(parse(body))
            } else {
                // The error carries no data, only the response's code and message.
                Resource2.error(null, response.resultCode(), response.resultMsg)
            }
        }

    /**
     * The child categories of one parent (a module or a category): stored rows first, then the
     * server's listing, whose categories are flagged new so their materials are fetched again.
     */
    private inner class CategoryListResource(private val parentId: String) :
        NetworkBoundResource<List<CategoryEntity>>(scope) {

        /**
         * Stored child rows of this parent, observed so that later saves show up.
         */
        override fun loadFromDb(): LiveData<List<CategoryEntity>> =
            database.categoryDao().observeCategories(parentId)

        /**
         * Asks for the listing of this one parent only.
         */
        override fun createNetworkCall(): LiveData<CmdResponse> = materialApi.getSubCategoryList(
            stWSBatchGetMaterialCategoryListReq.newBuilder()
                .addAllCategoryIds(listOf(parentId))
                .setEnv(networkEnv.ordinal)
                .build()
        )

        /**
         * Flattens two levels into one list. For example, child A with subs a1 and a2 gives A
         * (empty parent sub id, index 0), then a1 and a2 (parent sub id A's id, indexes 0 and 1).
         * A missing parent entry gives an empty list.
         */
        override suspend fun processResponse(response: CmdResponse): List<CategoryEntity> {
            val rsp = stWSBatchGetMaterialCategoryListRsp.parseFrom(response.body)
            // A category's own sub categories come with it, under its id as their parentSubId (the pages read them so).
            return rsp.categorysMap[parentId]?.subCategoryList.orEmpty().flatMapIndexed { index, category ->
                listOf(category.toCategoryEntity(parentId, "", index, 1)) +
                    category.subCategoryList.mapIndexed { i, sub -> sub.toCategoryEntity(parentId, category.id, i, 1) }
            }
        }

        /**
         * Saves the flattened list, top-level and nested rows alike.
         */
        override fun saveCallResult(item: List<CategoryEntity>) {
            database.categoryDao().saveCategories(item)
        }

        /**
         * The server is always asked, even when rows are stored.
         */
        override fun shouldFetch(data: List<CategoryEntity>?): Boolean = true

        /**
         * True only for an empty list. How the base class uses that is decided in
         * NetworkBoundResource.
         */
        override fun shouldSkipUpdate(data: List<CategoryEntity>): Boolean = data.isEmpty()
    }

    /**
     * A page of template cards: the stored cards while the request runs, then the server's page,
     * whose cards are saved.
     */
    private inner class TemplatePageResource(
        private val cached: () -> LiveData<TemplatePageResult>,
        private val call: () -> LiveData<CmdResponse>,
        private val parse: (ByteString) -> TemplatePageResult,
    ) : NetworkBoundResource<TemplatePageResult>(scope) {

        override fun loadFromDb(): LiveData<TemplatePageResult> = cached()

        override fun createNetworkCall(): LiveData<CmdResponse> = call()

        /**
         * Throws if the response has no body.
         */
        override suspend fun processResponse(response: CmdResponse): TemplatePageResult = parse(response.body!!)

        /**
         * Saves only the page's cards. Other fields of the page result are not stored.
         */
        override fun saveCallResult(item: TemplatePageResult) {
            database.templateCardDao().saveTemplateCards(item.templateCardList)
        }

        /**
         * Both template pages always go to the server.
         */
        override fun shouldFetch(data: TemplatePageResult?): Boolean = true

        /**
         * True only when the page holds no cards.
         */
        override fun shouldSkipUpdate(data: TemplatePageResult): Boolean = data.templateCardList.isEmpty()

        /**
         * Returns false for every template page. The base class decides what that changes.
         */
        override fun isNetworkEnabled(): Boolean = false
    }

    private companion object {
        /**
         * Number of materials requested per page by pageRequest.
         */
        const val PAGE_SIZE = 100
    }
}
