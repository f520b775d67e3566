/*
 * Interface with no members that extends EditorAction, so panel actions also count as editor
 * actions.
 */
package app.edit.action2

interface PanelAction : EditorAction
