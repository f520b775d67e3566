package app.edit.action

import app.edit.core2.Action

/**
 * 什么都不做
 */
class EmptyAction : Action
