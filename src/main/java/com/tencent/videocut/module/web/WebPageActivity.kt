package com.tencent.videocut.module.web

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Page of the "webview" route: shows a [WebPageFragment] that takes the route's extras (jump_url,
 * web_page_title, web_page_post_data, use_default_webview, web_page_can_share, hide_title,
 * show_top_loading, show_mid_loading, enable_nested_scroll, file_chooser_image_only) as its
 * arguments. Back goes through the page's own history first.
 */
class WebPageActivity : AppCompatActivity() {

    private var webPageFragment: WebPageFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val existing = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? WebPageFragment
        webPageFragment = existing ?: WebPageFragment().also {
            it.arguments = intent.extras ?: Bundle()
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, it, FRAGMENT_TAG)
                .commitNow()
        }
    }

    override fun onBackPressed() {
        if (webPageFragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "web_page_fragment"
    }
}
