package com.tencent.videocut.base.network.interfaces

/**
 * The HTTP verb of a request.
 */
enum class HttpMethod {
    GET,
    POST
}
