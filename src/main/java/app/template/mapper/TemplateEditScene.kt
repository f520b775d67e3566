package app.template.mapper

import app.editor.state.TemplateMenuState

/**
 * Null while no menu is selected (before the template's menus are set). If several are selected, the first wins.
 */
fun TemplateMenuState.findTemplateEditScene() = menus.firstOrNull {
    it.isSelected
}?.editScene
