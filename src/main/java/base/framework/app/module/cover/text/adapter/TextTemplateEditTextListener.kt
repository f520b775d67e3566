package base.framework.app.module.cover.text.adapter

/** A tap on a row of a text template's text list, by its position in the list. */
interface TextTemplateEditTextListener {
    fun onItemClick(position: Int)
}
