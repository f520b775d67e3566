package app.core.main.web.page

/**
 * What a web page (its JS plugins) asks of the screen that hosts it; a host answers only what it needs.
 */
interface WebPageListener {
    /** Back goes to the page's callbackFunc while should is true. */
    fun setGoBackCallback(should: Boolean, callbackFunc: String) {}

    fun notifyChanged() {}

    fun setVisible(show: Boolean) {}

    fun setLoading(loading: Boolean) {}

    /** canTouch: the page's content is scrolled to its top. */
    fun onChildScrollToTop(canTouch: Boolean) {}

    fun dismiss() {}

    fun showDialog(title: String, content: String, btnTitle: String)
}
