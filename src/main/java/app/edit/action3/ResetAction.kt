/*
 * Declares a reset action with no fields.
 */
package app.edit.action3

/**
 * Two instances never compare equal, because equality is by identity.
 */
class ResetAction : Action
