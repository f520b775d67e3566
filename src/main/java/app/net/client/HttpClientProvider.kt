/*
 * Each call builds a new OkHttpClient with 15-second connect, read and write timeouts; clients are
 * not shared, so neither are their connection pools.
 */
package app.net.client

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Creates the OkHttp clients of the HTTP senders.
 */
object HttpClientProvider {
    private const val TIMEOUT_SECONDS = 15L

    fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }
}
