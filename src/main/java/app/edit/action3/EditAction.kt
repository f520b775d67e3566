package app.edit.action3

import app.edit.core2.Action

/**
 * 编辑页面Action
 */
interface EditAction: Action
