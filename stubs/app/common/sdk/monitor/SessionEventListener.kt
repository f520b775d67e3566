// Stand-in for the render SDK's session monitor listener: hears each render session event (see tav.PagDecoder).
package app.common.sdk.monitor

import com.tencent.tavcut.performance.SessionEvent

interface SessionEventListener {
    fun onSessionEvent(event: SessionEvent)
}
