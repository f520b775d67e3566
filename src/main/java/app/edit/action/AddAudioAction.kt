package app.edit.action

import app.edit.core2.Action

/**
 * 添加音乐
 */
class AddAudioAction : Action
