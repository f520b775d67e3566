package app.config

import com.tencent.tav.router.core.IService

/**
 * location defaults to an empty string. queryBadge may return null, which callers must handle.
 */
interface RedBadgeService : IService {

    /**
     * 消耗红点
     * @param badgeId 红点ID,不能为null
     * @param location 红点位置
     */
    fun consumeBadge(badgeId: String, location: String = "")

    /**
     * 查询红点
     * @param badgeId 红点ID,不能为null
     * @param location 红点位置
     */
    fun queryBadge(badgeId: String, location: String = ""): RedBadgeGuideConfig?
}
