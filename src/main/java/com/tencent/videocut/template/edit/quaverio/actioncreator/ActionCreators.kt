/*
 * Provides an action creator that ignores both its state and its store, shows a "feature not
 * ready" toast from the app context, and returns null instead of an action.
 */
package com.tencent.videocut.template.edit.quaverio.actioncreator

import app.config2.AppContextHolder
import app.res.anim.StringResources
import app.editor.state.TemplateEditState
import app.ui.ToastUtils
import com.tencent.videocut.reduxcore.Store

val featureNotReadyActionCreator = { _: TemplateEditState, _: Store<TemplateEditState> ->
    ToastUtils.showToastRes(AppContextHolder.getAppContext(), StringResources.text_feature_not_ready)
    null
}
