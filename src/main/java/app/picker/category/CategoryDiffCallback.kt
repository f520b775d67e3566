package app.picker.category

import com.tencent.videocut.entity.CategoryEntity
import f.s.e.h_2

class CategoryDiffCallback(
    private val oldList: List<CategoryEntity>,
    private val newList: List<CategoryEntity>
) : h_2.b() {
    /**
     * a() gives the new list size and b() gives the old one.
     */
    override fun a(): Int = newList.size
    override fun b(): Int = oldList.size

    /**
     * Compares the names at the old and new positions.
     */
    override fun a(oldIndex: Int, newIndex: Int): Boolean {
        return oldList[oldIndex].name == newList[newIndex].name
    }

    /**
     * Compares the ids at the old and new positions.
     */
    override fun b(oldIndex: Int, newIndex: Int): Boolean {
        return oldList[oldIndex].id == newList[newIndex].id
    }
}
