package app.cover.pager.page

import app.edit.common.CutLayoutIds
import app.edit.core2.AppState
import app.base.module.arch.viewmodel.BaseViewModel
import com.tencent.videocut.reduxcore.Store
import video.report.api.ui.base.BaseFragment

/**
 * Page shown at position 1 of CoverPagerAdapter.
 */
class CoverPhotoSelectFragment(
    viewModel: BaseViewModel<AppState, Store<AppState>>
) : BaseFragment(CutLayoutIds.fragment_cover_photo_select)
