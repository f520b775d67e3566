/*
 * Builds a route URI whose query value is itself a URL containing & and =, and checks that the
 * router hands the value back unchanged.
 */
package com.tencent.tav.router.core

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UriBuilderTest {

    @Test
    fun builtUriKeepsAQueryValueWithAnAmpersand() {
        // The & in this value must not split jump_url into a second parameter.
        val url = "https://guide.example/tort/index.html?from=app&lang=zh"
        val meta = Router.build(UriBuilder.scheme("tvc").host("webview").query("jump_url", url).build())
        assertEquals(url, meta.getStringByExtras("jump_url"))
    }
}
