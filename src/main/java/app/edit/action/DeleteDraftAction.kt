package app.edit.action

import app.edit.core2.Action

/**
 * Deletes the current draft from the draft store.
 */
class DeleteDraftAction : Action
