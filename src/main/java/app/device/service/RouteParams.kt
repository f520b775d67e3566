/*
 * Router service exposing route parts and caller details as nullable strings, plus a non-null
 * isInternal flag.
 */
package app.device.service

import com.tencent.tav.router.core.IService

/**
 * 路由参数
 */
interface RouteParams: IService {
    val isInternal: Boolean
    val path: String?
    val query: String?
    val host: String?
    val callFrom: String?
    val callType: String?

    val location: String?
    val scheme: String?
    val fragment: String?
}
