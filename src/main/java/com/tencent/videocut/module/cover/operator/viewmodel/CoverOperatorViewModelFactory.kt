/*
 * Hands the same session and store to whichever of two cover view models is asked for, along with
 * the preview progress repository instance.
 */
package com.tencent.videocut.module.cover.operator.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.editor.module.cover.state.CoverOperatorState
import app.session.TavSession as EditSession
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.module.cover.preview.PreviewProgressRepository
import com.tencent.videocut.reduxcore.Store

/**
 * Builds the cover editor's view models over one render session and one cover store, all sharing
 * the preview progress repository.
 */
class CoverOperatorViewModelFactory(
    private val session: EditSession,
    private val store: Store<CoverOperatorState>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val playerRepo = PreviewProgressRepository.instance
        // isAssignableFrom matches when the built class is a subtype of the requested one, so a
        // request for ViewModel itself gets a CoverViewModel from the first branch; any other
        // class throws.
        return when {
            modelClass.isAssignableFrom(CoverViewModel::class.java) -> CoverViewModel(session, store, playerRepo)
            modelClass.isAssignableFrom(CoverOperatorViewModel::class.java) -> CoverOperatorViewModel(session, store, playerRepo)
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
