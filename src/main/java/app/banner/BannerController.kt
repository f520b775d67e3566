/*
 * Decides whether a banner appears in one container for one show position. loadBanners observes
 * the repository's banner data for the owner's lifecycle. Each result with status 0 goes to
 * handleBanners, which keeps only banners for this position and then either shows the fragment and
 * reports true to visibilityCallback, or hides it and reports false. Showing and hiding find the
 * fragment by the same tag, "BannerManager".
 */
package app.banner

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.config.BannerConfig as BannerConfig2
import app.livedata.Resource
import com.tencent.trpcprotocol.shoot.publisherHomePage.publisherHomePage.GetBannerRsp
import com.tencent.videocut.banner.BannerFragment
import com.tencent.videocut.banner.BannerRepository
import com.tencent.videocut.banner.BannerWithTitleFragment

class BannerController(
    val lifecycleOwner: LifecycleOwner,
    val fragmentManager: FragmentManager,
    val containerId: Int,
    val showPosition: Int,
    val bannerConfig: BannerConfig2,
    val visibilityCallback: Observer<Boolean>?,
) {
    companion object

    fun loadBanners() {
        BannerRepository.getAllBannerData().observe(lifecycleOwner, object : Observer<Resource<GetBannerRsp>> {
            override fun onChanged(resource: Resource<GetBannerRsp>) {
                // Results with any other status are ignored, so the banner stays as it was.
                if (resource.status == 0) {
                    handleBanners(resource.data)
                }
            }
        })
    }

    fun showBannerFragment() {
        val fragment = fragmentManager.findFragmentByTag("BannerManager")
        if (fragment != null && fragment.isVisible) return // 已经显示了，不重复添加

        val transaction = fragmentManager.beginTransaction()

        // Position 2 uses the banner layout with a title; every other position uses the plain one.
        val clazz = when (showPosition) {
            2 -> BannerWithTitleFragment::class.java
            else -> BannerFragment::class.java
        }
        // A hidden fragment fails the isVisible check above, so it is replaced by a new instance
        // rather than shown again.
        transaction.replace(
            containerId,
            clazz,
            BannerCardFragment.createArguments(showPosition, bannerConfig),
            "BannerManager"
        )
        transaction.commit()
    }

    fun handleBanners(rsp: GetBannerRsp?) {
        // A null response or list is treated the same as having no banners for this position.
        val list = rsp?.listList
            ?.filter { it.showPosition == showPosition }

        if (list.isNullOrEmpty()) {
            visibilityCallback?.onChanged(false)
            hideBanner()
        } else {
            visibilityCallback?.onChanged(true)
            showBannerFragment()
        }
    }

    fun hideBanner() {
        val fragment = fragmentManager.findFragmentByTag("BannerManager")
        if (fragment != null && fragment.isVisible) {
            val transaction = fragmentManager.beginTransaction()
            transaction.hide(fragment)
            transaction.commit()
        }
    }

}
