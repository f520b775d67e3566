/*
 * Shows the success page after an account is cancelled and sends the user home from it, whether
 * they tap the next button or press back. Both paths run navigateHome, which logs out through
 * LoginManager, routes to the home page on the tvc_user_template tab and finishes the host
 * activity.
 */
package com.tencent.videocut.module.personal.setting

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.device.service.LoginManager
import app.resources.LayoutIds
import app.personal.binding.ResultBinding
import app.util.ClickThrottleListener
import video.report.api.ui.base.BaseFragment
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder

class CancelSuccessFragment : BaseFragment(LayoutIds.fragment_canceled_success) {
    private lateinit var binding: ResultBinding

    private fun initObserve() {
        binding.nextBtn.setOnClickListener(ClickThrottleListener(
            clickAction = {
                navigateHome()
            }
        ))
        // Enabled from the start and tied to the view lifecycle, so while this view exists back
        // goes home instead of returning to the cancellation form.
        activity?.onBackPressedDispatcher?.addCallback(this.viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateHome()
            }
        })
    }

    private fun navigateHome() {
        val loginService = Router.getService(LoginManager::class.java)
        loginService.logout(requireContext())
        val meta = Router.build(UriBuilder.scheme("tvc").host("home").buildStr())
            .withString("tab_id", "tvc_user_template")
        meta.navigate(requireContext())
        // When hosted by CancelAccountActivity, this finish also plays its bottom-out exit
        // animation.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ResultBinding.bind(view)
        initObserve()
    }
}
