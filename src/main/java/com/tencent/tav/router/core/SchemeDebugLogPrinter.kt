/*
 * Writes route-opening progress to the logger under one tag, marking each scheme's start and
 * finish with separator lines so that the entries for one navigation can be picked out.
 */
package com.tencent.tav.router.core

import android.net.Uri

import com.tencent.logger.Logger

object SchemeDebugLogPrinter {
    const val SCHEMA_LOG_TAG = "tvc_scheme"

    fun printLog(msg: String) {
        Logger.d.c(SCHEMA_LOG_TAG, msg)
    }

    fun printLogOnContinue(routeMeta: RouteMeta) {
        Logger.d.c(SCHEMA_LOG_TAG, "scheme is success,routeMeta:$routeMeta")
        Logger.d.c(SCHEMA_LOG_TAG, "scheme finish===================>")
    }

    fun printLogOnInterrupt(msg: String) {
        // Logs the interruption through Logger.d.b rather than the c method that every other
        // message here uses.
        Logger.d.b(SCHEMA_LOG_TAG, "scheme is interrupted,msg:$msg")
        Logger.d.c(SCHEMA_LOG_TAG, "scheme finish===================>")
    }

    fun printLogOnOpenSchemeStart(uri: Uri) {
        Logger.d.c(SCHEMA_LOG_TAG, "scheme start===================>")
        Logger.d.c(SCHEMA_LOG_TAG, "open scheme:$uri")
    }
}
