package template.card.list

import template.pag.view.isContentSame
import com.tencent.videocut.entity.template.TemplateCardEntity
import f.s.e.h_2

class TemplateDiffCallback(
    private val oldList: List<TemplateCardEntity>,
    private val newList: List<TemplateCardEntity>
) : h_2.b() {
    // size of the old list
    override fun b(): Int {
        return oldList.size
    }

    // size of the new list
    override fun a(): Int {
        return newList.size
    }

    // same item when the template ids match
    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is templateId alone. The full field comparison happens in isContentSame.
        return oldList[oldItemPosition].templateId == newList[newItemPosition].templateId
    }

    // same content when all displayed fields match
    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Lists are read by index, so neither list may change while the comparison runs.
        return oldList[oldItemPosition].isContentSame(newList[newItemPosition])
    }

}
