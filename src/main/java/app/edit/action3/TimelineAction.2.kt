package app.edit.action3

import app.edit.core2.Action

/**
 * Marker interface with no members beyond Action.
 */
interface TimelineAction : Action
