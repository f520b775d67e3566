package app.net.callback

/**
 * Http响应转换器
 */
interface HttpResponseConverter<T>
