/*
 * Router service contract for showing banner data of a given type in a fragment container tied to
 * a lifecycle owner, with optional styling and a visibility callback.
 */
package app.config

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tencent.tav.router.core.IService

interface BannerObserver : IService {
    /**
     * config and onBannerShow may be omitted; onBannerShow defaults to null.
     */
    fun observeBannerData(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        containerId: Int,
        type: Int,
        config: BannerConfig = BannerConfig(),
        onBannerShow: Observer<Boolean>? = null
    )
}
