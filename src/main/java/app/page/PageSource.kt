/*
 * Describes a page by its id and string parameters, which default to none.
 */
package app.page

interface PageSource {
    fun getPageId(): String
    fun getPageParams(): Map<String, String> = emptyMap()
}
