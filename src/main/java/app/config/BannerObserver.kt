package app.config

import com.tencent.tav.router.core.IService

interface BannerObserver : IService {
    /**
     * config and onDeleted may be omitted; onDeleted defaults to null.
     */
    fun observeBannerData(
        lifecycleOwner: f.n.l_2,
        container: f.m.d.l_2,
        width: Int,
        height: Int,
        config: BannerConfig = BannerConfig(),
        onDeleted: f.n.u<Boolean>? = null
    )
}
