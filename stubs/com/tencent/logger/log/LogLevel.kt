// Stand-in for the outside logger library: log levels, ordered like android.util.Log priorities.
package com.tencent.logger.log

enum class LogLevel(val priority: Int) {
    VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6)
}
