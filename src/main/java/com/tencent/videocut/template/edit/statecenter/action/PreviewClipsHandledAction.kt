package com.tencent.videocut.template.edit.statecenter.action

import app.edit.core2.Action

/**
 * 预览区的片段点击已处理；[showOperation] 不为空时同时更新是否需要显示操作面板
 */
class PreviewClipsHandledAction(val showOperation: Boolean? = null) : Action
