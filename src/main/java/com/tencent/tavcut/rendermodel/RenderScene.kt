package com.tencent.tavcut.rendermodel

/**
 * What a render session serves: the preview player, an export, or warming up before either.
 */
enum class RenderScene { PRE_INIT, PLAY, EXPORTER }
