package template.diff

import com.tencent.videocut.entity.MaterialEntity
import f.s.e.h_2

/**
 * Takes the old list before the new one; materialDiff swaps them back.
 */
class MaterialPayloadDiffCallback(
    private val oldList: List<MaterialEntity>,
    private val newList: List<MaterialEntity>,
    private val oldId: String?,
    private val newId: String?
) : h_2.b() {

    private val materialDiff = MaterialDiffCallback(newList, oldList)

    override fun a(): Int {
        return materialDiff.a()
    }

    override fun b(): Int {
        return materialDiff.b()
    }

    override fun c(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Any? {
        // Returns newId only for equal entities, otherwise null.
        return if (oldList[oldItemPosition] != newList[newItemPosition]) {
            null
        } else {
            newId
        }
    }

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldInfo = oldId == oldList[oldItemPosition].id
        val newInfo = newId == newList[newItemPosition].id
        // Equal entities still count as different when exactly one of them matches its id, oldId
        // for the old item or newId for the new one.
        return materialDiff.a(oldItemPosition, newItemPosition) && oldInfo == newInfo
    }

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return materialDiff.b(oldItemPosition, newItemPosition)
    }
}
