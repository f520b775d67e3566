/*
 * Marker type for HTTP request bodies; RawHttpRequestBody extends it.
 */
package app.net.callback

interface HttpRequestBody
