/*
 * Action implementing both EditAction2 and PreviewAction that holds no data at all.
 */
package app.edit.action3

import app.edit.action2.PreviewAction

class PlaceholderEditAction: EditAction2, PreviewAction
