package common.base.core.resource

import androidx.lifecycle.LiveData
import app.livedata.Resource
import com.tencent.tav.router.core.IService
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity

/**
 * The text panels' materials: the categories of a panel and the materials that the user collected,
 * kept per material type. Collection changes answer with the new id list, newest first.
 */
interface ResService : IService {
    fun getCategoryList(moduleName: String): LiveData<Resource<List<CategoryEntity>>>

    fun getCollectionIdList(typeId: String): LiveData<Resource<List<String>>>

    fun addCollection(typeId: String, materialId: String): LiveData<Resource<List<String>>>

    fun removeCollection(typeId: String, materialId: String): LiveData<Resource<List<String>>>

    fun getCollectedMaterials(typeId: String, categoryId: String): LiveData<Resource<List<MaterialEntity>>>
}
