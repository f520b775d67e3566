/*
 * Holds whether the editor title shows a draft button, and the tip text shown after a draft is
 * saved.
 */
package app.config2

data class EditorTitleConfig(
    val isShowDraftBtn: Boolean = false,
    val saveDraftSuccessTips: String = "",
)
