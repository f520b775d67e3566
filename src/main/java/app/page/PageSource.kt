package app.page

interface PageSource {
    val pageId: String
    /**
     * Sources without parameters can rely on this empty default.
     */
    val pageParams: Map<String, String>
        get() = emptyMap()
}
