package app.edit.mapping

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.base.module.arch.viewmodel.BaseViewModel
import app.cover.pager.page.CoverEditFragment
import app.cover.pager.page.CoverPhotoSelectFragment
import app.edit.core2.AppState
import app.edit.state.EditState
import app.timeline.model.ClipModel
import com.tencent.videocut.base.edit.cover.fragment.CoverFrameSelectFragment
import com.tencent.videocut.reduxcore.Store

class EditFragmentFactory(
        private val viewModel: BaseViewModel<EditState, Store<EditState>>,
        private val getClipModels: () -> List<ClipModel>
) : FragmentFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            // getClipModels() is called on every instantiation, so a recreated fragment receives
            // the current list. The fragment reads the edit state only as an AppState.
            CoverEditFragment::class.java.name -> CoverEditFragment(
                viewModel as BaseViewModel<AppState, Store<AppState>>, getClipModels()
            )
            // The cover panel's pages, which its child fragment manager restores through this
            // factory too.
            CoverFrameSelectFragment::class.java.name -> CoverFrameSelectFragment(viewModel, getClipModels())
            CoverPhotoSelectFragment::class.java.name -> CoverPhotoSelectFragment(viewModel)
            else -> super.instantiate(classLoader, className)
        }
    }
}
