/*
 * Second cover page, which inflates its photo-select layout through BaseFragment and takes the
 * shared view model.
 */
package app.cover.pager.page

import app.edit.common.CutLayoutIds
import app.base.module.arch.viewmodel.BaseViewModel
import video.report.api.ui.base.BaseFragment

class CoverPhotoSelectFragment(
    viewModel: BaseViewModel<*, *>
) : BaseFragment(CutLayoutIds.fragment_cover_photo_select)
