package base.framework.app.editor.helper.text

/** Shows a template's (possibly multi-line) text on one row of a list. */
object TextDecorator {
    fun decorate(text: String): String = text.lines().joinToString(" ") { it.trim() }.trim()
}
