/*
 * Fragment with a blank layout that opens the sound-effect screen and adds the chosen sound to the
 * edit timeline. On first creation it navigates there with request code 10002 and a bottom-in
 * animation, without forwarding arguments. The returned SoundApplyModel goes to SoundViewModel
 * along with this fragment's resources, which supply the clip's display name. Every result ends
 * with a FragmentNavAction for this class.
 */
package com.tencent.videocut.module.edit.main.audio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.edit.core.AnimRes
import app.resources.LayoutIds
import app.edit.viewmodel.SessionStoreViewModelFactory
import app.edit.action3.FragmentNavAction
import app.download.ui.SoundApplyModel
import video.report.api.ui.base.BaseFragment
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.module.edit.main.EditViewModel

/**
 * 音效Fragment
 */
class SoundFragment(

) : BaseFragment(LayoutIds.fragment_blank) {

    /**
     * Shared with the activity so the sound is added to the same session and store.
     */
    private val editViewModel by activityViewModels<EditViewModel>()

    private val soundViewModel by viewModels<SoundViewModel> {
        SessionStoreViewModelFactory(editViewModel.tavSession, editViewModel.store)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 10002 is applied.
        if (resultCode == Activity.RESULT_OK && requestCode == 10002) {
            val model = data?.getParcelableExtra<SoundApplyModel>("key_selected_sound")
            model?.let {
                // Resources are passed so the view model can build the localized sound name.
                soundViewModel.applySound(it, resources)

            }
        }

        // Dispatched on every result, cancelled or not.
        soundViewModel.dispatch(FragmentNavAction(SoundFragment::class.java))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No relaunch after recreation, since saved state is non-null then.
        if (context is Activity && savedInstanceState == null) {
            // 10002 must match onActivityResult.
            Router.build(UriBuilder.scheme("tvc").host("soundEffect").buildStr())
                .withOptionsCompat(
                    ActivityOptionsCompat.makeCustomAnimation(
                        requireContext(),
                        AnimRes.bottom_in,
                        AnimRes.nothing
                    )
                )
                .navigate(context as Activity, 10002)
        }
    }
}
