/*
 * An Action subtype with no members, implemented by NoOpPreviewAction and
 * OpenEffectGroupPreviewAction.
 */
package app.edit.action2

import app.edit.core2.Action

interface PreviewAction: Action
