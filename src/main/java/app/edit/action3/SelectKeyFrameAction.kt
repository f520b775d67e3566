/*
 * Edit action carrying a nullable selection id as its only field.
 */
package app.edit.action3

data class SelectKeyFrameAction(
        val selectId: String?
) : BaseEditAction
