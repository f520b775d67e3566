package com.tencent.videocut.module.edit.main.menubar.menu

import app.ui.ToastUtils
import app.config2.AppContextHolder.getAppContext
import app.edit.core.StringResources
import app.edit.state.EditState
import app.edit.core2.Action
import com.tencent.videocut.reduxcore.Store

// Shows a "not ready" toast and dispatches nothing.
fun createFeatureNotReadyActionCreator(): (EditState, Store<EditState>) -> Action? = { _: EditState, _: Store<EditState> ->
    ToastUtils.showToastRes(getAppContext(), StringResources.text_feature_not_ready)
    null
}
