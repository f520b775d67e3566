/*
 * Router service entry point that builds a BannerController from the caller's arguments and starts
 * loadBanners. The controller is not kept here; it is reached only through the observer that
 * loadBanners registers, and onCreate does nothing.
 */
package app.banner

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.config.BannerConfig as BannerConfig2
import app.config.BannerObserver
import com.tencent.tav.router.annotation.Service

@Service
class BannerService : BannerObserver {

    override fun onCreate() {

    }

    override fun observeBannerData(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        containerId: Int,
        showPosition: Int,
        config: BannerConfig2,
        visibilityCallback: Observer<Boolean>?,
    ) {
        BannerController(
            lifecycleOwner,
            fragmentManager,
            containerId,
            showPosition,
            config,
            visibilityCallback
        )
            .loadBanners()
    }

}
