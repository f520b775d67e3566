package template.diff

import com.tencent.videocut.entity.CategoryEntity
import f.s.e.h_2

/**
 * Takes the new list first and the old list second.
 */
class CategoryDiffCallback(
    private val newList: List<CategoryEntity>,
    private val oldList: List<CategoryEntity>
) : h_2.b() {

    override fun a(): Int {
        return newList.size
    }

    override fun b(): Int {
        return oldList.size
    }

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Compares whole entities by equals. b compares only ids.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }
}
