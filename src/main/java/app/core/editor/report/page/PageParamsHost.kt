package app.core.editor.report.page

import app.page.PageSource

/**
 * A page that reports its id and params: the same thing as PageSource.
 */
typealias PageParamsHost = PageSource
