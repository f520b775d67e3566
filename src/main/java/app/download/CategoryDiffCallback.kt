package app.download

import com.tencent.videocut.entity.CategoryEntity
import f.s.e.h_2

/**
 * 分类集合比较
 *
 */
class CategoryDiffCallback(
    val oldList: List<CategoryEntity>,
    val newList: List<CategoryEntity>
) : h_2.b() {

    override fun a(): Int {
        return newList.size
    }

    override fun b(): Int {
        return oldList.size
    }

    /**
     * Compares entries by name only.
     */
    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].name == newList[newItemPosition].name
    }

    /**
     * Compares entries by id only.
     */
    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }
}
