/*
 * Copies routing arguments into a WebPageFragment's autowired fields, reading each value from the
 * fragment's arguments bundle by its key. Each read passes the field's current value as the
 * default, so a key missing from the bundle leaves the declared default in place.
 */
package com.tencent.videocut.module.web

import com.tencent.tav.router.facade.template.ISyringe

public class `WebPageFragment$$TencentRouter$$Autowired` : ISyringe {
  override fun inject(target: Any?, chain: Any?) {
    val substitute: WebPageFragment = target as WebPageFragment
    // The fragment must already have an arguments bundle when inject runs, because a null bundle
    // makes the !! throw. A target that is not a WebPageFragment fails the cast above.
    substitute.jumpUrl = substitute.arguments!!.getString("jump_url", substitute.jumpUrl)
    substitute.pageTitle = substitute.arguments!!.getString("web_page_title", substitute.pageTitle)
    substitute.postData = substitute.arguments!!.getString("web_page_post_data", substitute.postData)
    substitute.useDefaultWebView = substitute.arguments!!.getBoolean("use_default_webview", substitute.useDefaultWebView)
    substitute.canShare = substitute.arguments!!.getBoolean("web_page_can_share", substitute.canShare)
    substitute.hideTitle = substitute.arguments!!.getBoolean("hide_title", substitute.hideTitle)
    substitute.showTopLoading = substitute.arguments!!.getBoolean("show_top_loading", substitute.showTopLoading)
    substitute.showMidLoading = substitute.arguments!!.getBoolean("show_mid_loading", substitute.showMidLoading)
    substitute.enableNestedScroll = substitute.arguments!!.getBoolean("enable_nested_scroll", substitute.enableNestedScroll)
    substitute.fileChooserImageOnly = substitute.arguments!!.getBoolean("file_chooser_image_only", substitute.fileChooserImageOnly)
  }
}
