/*
 * Action subtype, implemented here by SplitEffectAction and UpdateEffectTrackIndexAction.
 */
package app.edit.action3

import app.edit.core2.Action

interface TimelineAction : Action
