package app.template.mapper

import app.editor.state.TemplateMenuState

/**
 * Throws NoSuchElementException when no menu is selected. If several are selected, the first wins.
 */
fun TemplateMenuState.findTemplateEditScene() = menus.first {
    it.isSelected
}.editScene
