/*
 * An Action subtype with no members, implemented by OpenEffectGroupPreviewAction.
 */
package app.edit.action2

import app.edit.core2.Action

interface StickerEditAction : Action
