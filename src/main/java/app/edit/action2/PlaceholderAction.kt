/*
 * Stateless PreviewAction with no data; it does not implement Action directly.
 */
package app.edit.action2

class PlaceholderAction : PreviewAction
