/*
 * PageDataPreLoader calls preload on fragments implementing this when they fall near the selected
 * page.
 */
package app.template.ui

/**
 * 可预加载数据的页面
 */
interface Preloadable {

    fun preload()
}
