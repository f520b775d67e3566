package app.net.callback

import com.tencent.videocut.base.network.interfaces.HttpMethod

/**
 * Http请求实体
 * @param url 请求url
 * @param cmd 请求cmd
 * @param appKey appKey
 * @param httpMethod 请求method
 * @param requestBody 请求体，支持自定义
 * @param header 请求头kv
 * @param responseConverter 响应转换器
 */
data class HttpRequest<T>(
    val url: String,
    val cmd: String,
    val appKey: String,
    val httpMethod: HttpMethod,
    val requestBody: HttpRequestBody,
    val header: MutableMap<String, String> = mutableMapOf(),
    val responseConverter: HttpResponseConverter<T>? = null,
)
