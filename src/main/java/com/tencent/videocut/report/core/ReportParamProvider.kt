package com.tencent.videocut.report.core

import app.report7.ReportListener

/**
 * Gives a report its params each time it is sent: the same thing as ReportListener.
 */
typealias ReportParamProvider = ReportListener
