/*
 * Provides LiveData of text-category resources through a service obtained lazily from Router: the
 * category list, and the materials inside one category. Both requests pass TextCategory's category
 * type. Resource wrappers are unwrapped so that observers receive plain lists, with null data
 * turned into an empty list. Material results are also filtered by status before being mapped.
 */
package com.tencent.videocut.module.edit.main.materialsuite.model

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.utils.filter
import com.tencent.videocut.utils.readAndMap
import app.core.editor.material.category.TextCategory
import app.livedata.Resource
import lib.core.base.service.DebouncedClickListener

object MaterialSuiteResProvider {

    private val resService: DebouncedClickListener by lazy {
        Router.getService(DebouncedClickListener::class.java)
    }

    /**
     * This is a getter, not a stored value. Each read calls getCategoryList again and wraps the
     * result in a new mapped LiveData, so callers should keep and observe a single instance.
     */
    val categories: LiveData<List<CategoryEntity>>
        get() = Transformations.map(
            resService.getCategoryList(TextCategory.getCategoryType()),
            ListMapper()
        )

    fun getMaterialEntities(categoryId: String): LiveData<List<MaterialEntity>> {
        val itemsPid = resService.getMaterialList(
            TextCategory.getCategoryType(),
            categoryId
        )
        return itemsPid.filter {
            // 只保留状态为 0、2、3 的资源
            it.status == 0 || it.status == 2 || it.status == 3
        }.readAndMap {
            // A Resource that passes the status check but carries null data is emitted as an empty
            // list.
            it.data ?: emptyList()
        }
    }

    /**
     * ListMapper is the mapping function for the categories property and is applied to every
     * Resource emitted by the source LiveData.
     */
    private class ListMapper : Function<Resource<List<CategoryEntity>>, List<CategoryEntity>> {
        override fun apply(t: Resource<List<CategoryEntity>>): List<CategoryEntity> {
            return t.data ?: emptyList()
        }
    }
}
