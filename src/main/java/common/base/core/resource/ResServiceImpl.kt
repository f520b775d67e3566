/*
 * Collected ids are stored in SharedPreferences as one comma-joined string per material type.
 * addCollection and removeCollection read that list, change it, write it back and answer at once
 * with the new list. Categories and material details come from MediaQueryService, fetched through
 * the Router on each access.
 */
package common.base.core.resource

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.livedata.Resource
import app.media2.MediaQueryService
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialInfoParams
import kotlinx.coroutines.Dispatchers

/**
 * Categories come from the material service; the collected ids are kept on this device, one
 * ordered list per material type, and the collected materials are looked up by those ids.
 */
class ResServiceImpl : ResService {

    private val prefs
        get() = Router.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private val mediaQueryService: MediaQueryService
        get() = Router.getService(MediaQueryService::class.java)

    override fun onCreate() {}

    override fun getCategoryList(moduleName: String): LiveData<Resource<List<CategoryEntity>>> =
        mediaQueryService.getCategories(moduleName)

    override fun getCollectionIdList(typeId: String): LiveData<Resource<List<String>>> =
        MutableLiveData(Resource.success(readIds(typeId)))

    /**
     * Puts the id at the front without duplicating it: stored [a,b,c] and adding c gives [c,a,b].
     */
    override fun addCollection(typeId: String, materialId: String): LiveData<Resource<List<String>>> =
        MutableLiveData(Resource.success(writeIds(typeId, listOf(materialId) + (readIds(typeId) - materialId))))

    override fun removeCollection(typeId: String, materialId: String): LiveData<Resource<List<String>>> =
        MutableLiveData(Resource.success(writeIds(typeId, readIds(typeId) - materialId)))

    /** The collected materials in collection order; ids that the service no longer knows are left out. */
    override fun getCollectedMaterials(typeId: String, categoryId: String): LiveData<Resource<List<MaterialEntity>>> =
        liveData(Dispatchers.IO) {
            val ids = readIds(typeId)
            // An empty id list skips the service call and gives an empty result.
            val materials = if (ids.isEmpty()) emptyMap() else mediaQueryService.syncGetMaterialInfo(MaterialInfoParams(ids))
            emit(Resource.success(ids.mapNotNull { materials[it] }))
        }

    /**
     * An absent key reads as the empty string, which splits into one empty item that the filter
     * drops, giving an empty list.
     */
    private fun readIds(typeId: String): List<String> =
        prefs.getString(KEY_PREFIX + typeId, "").orEmpty().split(SEPARATOR).filter { it.isNotEmpty() }

    private fun writeIds(typeId: String, ids: List<String>): List<String> {
        // apply updates the in-memory preferences at once and writes to disk later, so a readIds
        // right after sees the new list.
        prefs.edit().putString(KEY_PREFIX + typeId, ids.joinToString(SEPARATOR)).apply()
        return ids
    }

    companion object {
        private const val PREFS = "material_collection"
        private const val KEY_PREFIX = "collection_"
        private const val SEPARATOR = ","
    }
}
