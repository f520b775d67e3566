/*
 * Diffs two template card lists, matching cards by template id and treating a change in only the
 * collected flag as no change in content.
 */
package app.template.diff2

import androidx.recyclerview.widget.DiffUtil
import com.tencent.videocut.entity.template.TemplateCardEntity

/**
 * The constructor takes the new list before the old one, and swapping them reverses insertions and
 * removals.
 */
class TemplateCardDiffCallback(
    val newList: List<TemplateCardEntity>,
    val oldList: List<TemplateCardEntity>
) : DiffUtil.Callback() {

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldModel = oldList[oldItemPosition]
        val newModel = newList[newItemPosition]
        return oldModel.templateId == newModel.templateId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Example: two cards that differ only by isCollected 0 versus 1 compare equal, so that row
        // is not rebound.
        return areCardsEqual(oldList[oldItemPosition], newList[newItemPosition])
    }

    /**
     * 判断两个对象是否相等，相等则不需要刷新
     */
    fun areCardsEqual(old: TemplateCardEntity, new: TemplateCardEntity): Boolean {
        // 比较前把该字段统一设为1，不参与比较
        return old.copy(isCollected = 1) == new.copy(isCollected = 1)
    }

}
