/*
 * Hosts the background editing panel: it builds a BackgroundPanelLayout, binds it to a
 * fragment-scoped BackgroundViewModel and forwards picture-picker results to that view model. The
 * view model is built from the store of the activity-scoped EditViewModel, so panel actions and
 * the main editor work on the same state. A background image path change in that state pushes a
 * fresh background model into the panel, and destroying the fragment notifies the view model that
 * the panel closed.
 */
package com.tencent.videocut.module.edit.main.background

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.config2.AppConfigStore
import app.cut.param.CutResult
import app.edit.viewmodel.ReducerViewModelFactory
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.background.view.BackgroundPanelLayout

class BackgroundPanelFragment: BaseFragment() {

    private val backgroundViewModel: BackgroundViewModel by viewModels {
        // The factory lambda runs only on the first access to backgroundViewModel, which is when
        // the activity view model is fetched for its store.
        val dispatcher = editViewModel.getStore()
        ReducerViewModelFactory(dispatcher)
    }
    private val editViewModel: EditViewModel by activityViewModels()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 8 that carries data is handled; "res" and "clip_info" are
        // read from the nested "result" bundle and may each be null.
        if (resultCode == Activity.RESULT_OK && requestCode == 8 && data != null) {
            val backSheetBundle: Bundle? = data.getParcelableExtra("result")
            if (backSheetBundle != null) {
                backgroundViewModel.usePicBackground(
                    backSheetBundle.getParcelable<MediaClip>("res"),
                    backSheetBundle.getParcelable<CutResult>("clip_info")
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = BackgroundPanelLayout(inflater.context).apply {
            setBannedTitleTabLayout(AppConfigStore.featureConfig.backgroundBannedList.toMutableList())
            bindData(
                owner = this@BackgroundPanelFragment.viewLifecycleOwner,
                resProvider = backgroundViewModel.backgroundResProvider,
                operateData = backgroundViewModel.backgroundModelData,
                tabType = backgroundViewModel.tabTypeData,
                canvasSize = backgroundViewModel.selectValue {
                    // Canvas size comes from the first media clip's resource, or null when there
                    // are no clips.
                    it.mediaModel.mediaClips.firstOrNull()?.resource?.size
                }
            )
            setPageCallback(backgroundViewModel.panelCallbacks)
        }
        FragmentViewHelper.attach(this, layout)
        return layout
    }

    override fun onDestroy() {
        backgroundViewModel.onPanelClose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only changes to bgImagePath trigger a refresh; the whole background model is then read
        // again at that moment and pushed to the panel.
        backgroundViewModel.selectLiveData {
                val backgroundModel = it.mediaModel.backgroundModel
                backgroundModel?.bgImagePath
            }.observe(viewLifecycleOwner) {
            backgroundViewModel.backgroundModelData.value =
                backgroundViewModel.selectValue { it.mediaModel.backgroundModel }
        }
    }
}
