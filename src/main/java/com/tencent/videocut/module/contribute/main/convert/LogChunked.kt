package com.tencent.videocut.module.contribute.main.convert

import com.tencent.logger.Logger

// A log line longer than this is cut into several lines, so a large model dump is not truncated.
private const val LOG_CHUNK_SIZE = 3000

/**
 * Logs the message that [message] builds under [tag], in chunks of at most [LOG_CHUNK_SIZE] chars.
 */
fun logChunked(message: () -> String, tag: String) {
    message().chunked(LOG_CHUNK_SIZE).forEach { Logger.i(tag, it) }
}
