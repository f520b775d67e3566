/*
 * Declares a preview action with no fields.
 */
package app.edit.action3

import app.edit.action2.PreviewAction

/**
 * As a plain class, it compares instances by identity, not by value.
 */
class EmptyEditAction() : PreviewAction
