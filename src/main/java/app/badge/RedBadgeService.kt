/*
 * Exposes the red badge feature as a router service by forwarding each lifecycle, query, consume
 * and binder call unchanged to the RedBadgeManager singleton, which holds all badge state.
 */
package app.badge

import android.os.IBinder
import android.os.IInterface
import app.config.RedBadgeService as IRedBadgeService
import com.tencent.tav.router.annotation.Service
import com.tencent.videocut.badge.RedBadgeManager

@Service
class RedBadgeService : IRedBadgeService {

    override fun onCreate() {
        RedBadgeManager.onCreate()
    }

    override fun onDestroy() {
        RedBadgeManager.onDestroy()
    }

    /**
     * The return type is whatever RedBadgeManager.queryBadge returns.
     */
    override fun queryBadge(badgeLocation: String, categoryID: String) =
        RedBadgeManager.queryBadge(badgeLocation, categoryID)

    override fun consumeBadge(badgeLocation: String, categoryID: String) {
        RedBadgeManager.consumeBadge(badgeLocation, categoryID)
    }

    override fun asBinder(): IBinder? = RedBadgeManager.asBinder()

    override fun getInterface(binder: IBinder): IInterface? =
        RedBadgeManager.getInterface(binder)
}
