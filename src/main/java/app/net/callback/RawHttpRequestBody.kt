package app.net.callback

/**
 * 原始的Http请求自定义实现
 */
interface RawHttpRequestBody : HttpRequestBody
