/*
 * Supplies the map that ElementReporter's param providers return on every request.
 */
package app.report7

interface ReportListener {
    fun getParam() : Map<String, Any>
}
