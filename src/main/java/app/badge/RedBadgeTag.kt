/*
 * Builds a tag by putting the caller's prefix before the badge's badgeID.
 */
package app.badge

import trpc.tvc.red_badge_guide.RedBadgeGuide

fun RedBadgeGuide.RedBadgeGuideData.prefixedTag(prefix: String): String {
    return "$prefix$badgeID"
}
