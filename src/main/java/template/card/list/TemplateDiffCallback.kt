package template.card.list

import template.pag.view.isContentSame
import com.tencent.videocut.entity.template.TemplateCardEntity
import androidx.recyclerview.widget.DiffUtil

class TemplateDiffCallback(
    private val oldList: List<TemplateCardEntity>,
    private val newList: List<TemplateCardEntity>
) : DiffUtil.Callback() {
    // size of the old list
    override fun getOldListSize(): Int {
        return oldList.size
    }

    // size of the new list
    override fun getNewListSize(): Int {
        return newList.size
    }

    // same item when the template ids match
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is templateId alone. The full field comparison happens in isContentSame.
        return oldList[oldItemPosition].templateId == newList[newItemPosition].templateId
    }

    // same content when all displayed fields match
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Lists are read by index, so neither list may change while the comparison runs.
        return oldList[oldItemPosition].isContentSame(newList[newItemPosition])
    }

}
