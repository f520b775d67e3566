package app.edit.action3

import app.edit.core2.Action

/**
 * 不带数据的Action
 */
class NoDataAction: Action
