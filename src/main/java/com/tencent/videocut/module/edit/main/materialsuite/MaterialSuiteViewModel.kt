/*
 * Applies, replaces or removes the selected material suite in the edit store by dispatching
 * actions through ActionDispatcher. The current suite is the uuid of the selected effect group in
 * store state, and EffectGroupOperationHelper does the material work on both the add-or-replace
 * and the remove path. A text label is kept too: updateDefaultText picks it from whether a suite
 * is selected, and clearSelection sends it with the reset, so the label is only correct once
 * updateDefaultText has run.
 */
package com.tencent.videocut.module.edit.main.materialsuite

import app.session.TavSession as EditSession
import app.common.module.action.store.navigation.ShowPanelAction
import app.common.module.action.store.panel.PanelVisibleAction
import app.common.module.action.store.panel.RemoveEffectGroupAction
import app.common.module.action.store.panel.UpdateSelectedItemAction
import app.core.editor.arch.viewmodel.ActionDispatcher
import app.common.module.edit.main.R
import app.common.module.edit.main.material.data.entity.MaterialItem
import app.download.ResourceHelper
import app.edit.state.EditState as EditStateSnapshot
import app.common.module.edit.main.state.selectedEffectGroup
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.module.edit.main.effectgroup.EffectGroupOperationHelper
import com.tencent.videocut.reduxcore.Store

class MaterialSuiteViewModel(
    tavSession: EditSession,
    store: Store<EditStateSnapshot>,
    private val playerRepository: PlayerProgressRepository,
) : ActionDispatcher<EditStateSnapshot, Store<EditStateSnapshot>>(store) {

    /**
     * Starts as the panel's own label until updateDefaultText swaps in the add or replace string.
     */
    private var defaultText = ResourceHelper.getString(R.string.menu_default_text_material_suite)

    fun selectSuite(materialSuite: MaterialItem?, cancelSelectCallback: () -> Unit) {
        if (materialSuite == null) {
            // No suite chosen: take the current suite's materials off and drop the suite itself
            val materialsCount = EffectGroupOperationHelper.removeAllMaterialsFromCurrentEffectGroup(
                this, getCurSelMaterialSuiteId()
            )
            // Nothing came back from the removal, so no group is removed and no panel action is
            // dispatched.
            if (materialsCount.isEmpty()) return

            // Only the first returned value is passed on as the group to remove.
            dispatch(
                RemoveEffectGroupAction(
                    materialsCount.first()
                )
            )
            setPanelVisible()
        } else {
            // The helper gets the current suite's uuid, null when none is selected, and reports
            // whether the change was applied.
            val success = EffectGroupOperationHelper.addOrReplaceMaterialFromCurrentEffectGroup(
                this,
                playerRepository,
                materialSuite,
                getCurSelMaterialSuiteId()
            )
            if (!success) cancelSelectCallback.invoke()
        }
    }

    fun getCurSelMaterialSuiteId(): String? {
        return selectState {
            it.selectedEffectGroup()?.uuid
        }
    }

    fun clearSelection() {
        dispatch(
            UpdateSelectedItemAction(
                editMediaModel = null,
                replaceTextAdd = this.defaultText
            )
        )
        setPanelVisible()
    }

    fun updateDefaultText() {
        // Example: with a suite selected the label becomes the replace string; with none it is the
        // add string.
        defaultText = if (getCurSelMaterialSuiteId() == null) {
            ResourceHelper.getString(R.string.menu_default_text_add)
        } else {
            ResourceHelper.getString(R.string.replace)
        }
    }

    fun showPanel() {
        dispatch(
            ShowPanelAction(MaterialSuitePanelFragment::class.java)
        )
    }

    /**
     * Dispatches PanelVisibleAction with false; both the remove path of selectSuite and
     * clearSelection end with it.
     */
    fun setPanelVisible() {
        dispatch(
            PanelVisibleAction(false)
        )
    }

}
