package app.edit.action

import app.edit.core2.Action

/**
 * 镜像
 */
class FlipAction : Action
