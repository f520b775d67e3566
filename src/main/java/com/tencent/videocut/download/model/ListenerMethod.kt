/*
 * Lists the seven event kinds that HalleyListenerProxy attaches to the callbacks it forwards.
 */
package com.tencent.videocut.download.model

enum class ListenerMethod {
    ON_PENDING, ON_STARTED, ON_DETECTED, ON_RECEIVED, ON_PAUSED, ON_FAILED, ON_COMPLETED
}
