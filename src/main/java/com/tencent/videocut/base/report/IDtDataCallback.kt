/*
 * Reports a named event with optional string parameters under a session id.
 */
package com.tencent.videocut.base.report

interface IDtDataCallback {
    fun dtReport(eventName: String, params: Map<String, String>?, sessionId: String): Boolean
}
