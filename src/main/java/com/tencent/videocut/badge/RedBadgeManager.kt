/*
 * Holds red badge guides fetched from the server and answers whether a badge should be shown at a
 * given location and category. prepareData fills the in-memory list asynchronously, and until it
 * succeeds queryBadge returns null. Showing is gated by Once under a tag derived from each guide.
 * consumeBadge records against that same tag, so later queries stop returning the badge.
 */
package com.tencent.videocut.badge

import app.config.RedBadgeGuideConfig
import app.config.RedBadgeService
import app.badge.prefixedTag
import com.tencent.logger.Logger
import com.tencent.videocut.lib.once.Once
import trpc.tvc.red_badge_guide.RedBadgeGuide

object RedBadgeManager : RedBadgeService {

    private val repository = RedBadgeRepository()

    private val badgeGuides = mutableListOf<RedBadgeGuide.RedBadgeGuideData>()

    fun prepareData() {
        // A null response or a non-zero ret leaves the previous list untouched.
        repository.fetchBadgeGuides { rsp ->
            if (rsp != null && rsp.ret == 0) {
                Logger.d("RedBadgeManager", "prepareData data:${rsp.dataMap}")
                badgeGuides.clear()
                badgeGuides.addAll(rsp.dataMap.values)
            } else {
                Logger.e(
                    "RedBadgeManager",
                    "prepareData errorCode:${rsp?.ret},msg:${rsp?.msg}"
                )
            }
        }
    }

    override fun queryBadge(badgeLocation: String, categoryID: String): RedBadgeGuideConfig? {
        val data =
            badgeGuides.firstOrNull { it.badgeLocation == badgeLocation && it.categoryID == categoryID}
        // Only the first matching guide is checked here, while consumeBadge records every match.
        return if (data != null && Once.shouldShow(1, data.prefixedTag("red_badge_tag_"))) {
            RedBadgeGuideConfig(data.badgeID, badgeLocation, categoryID, data.thumbURL)
        } else null
    }

    override fun consumeBadge(badgeLocation: String, categoryID: String) {
        val localBadgeList = mutableListOf<RedBadgeGuide.RedBadgeGuideData>()
        badgeGuides.forEach {
            if (it.badgeLocation == badgeLocation && it.categoryID == categoryID) {
                localBadgeList.add(it)
            }
        }
        localBadgeList.forEach {
            Once.recordTimes(1, it.prefixedTag("red_badge_tag_"))
        }
    }

    override fun onCreate() {}
}
