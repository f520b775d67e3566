package com.tencent.videocut.common.edit.timeline

import app.edit.core2.Action

/**
 * The user finished zooming the timeline. It changes no state; subscribers of the store learn of
 * the zoom through it.
 */
class ScaleTimelineAction : Action
