/*
 * HttpResponseConverter variant that turns a String response into T.
 */
package app.net.callback

interface StringResponseConverter<T>: HttpResponseConverter<T> {
    fun convert(response: String): T
}
