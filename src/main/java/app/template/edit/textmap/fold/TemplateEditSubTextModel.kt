/*
 * One editable child text, linked to its parent by parentId; uuid defaults to a fresh random
 * value.
 */
package app.template.edit.textmap.fold

import java.util.UUID

data class TemplateEditSubTextModel(
    val uuid: String = UUID.randomUUID().toString(),
    val parentId:String,
    val index:Int = 0,
    val content: String = "",
    val maxLength: Long = -1,
)
