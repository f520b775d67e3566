/*
 * Records the id of the material most recently clicked in the editor.
 */
package app.edit.action3

import app.edit.action2.EditorAction

data class UpdateLastClickMaterialIdAction(val materialId: String) : EditorAction
