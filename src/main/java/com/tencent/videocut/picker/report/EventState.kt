/*
 * Report event phases, each with an integer code: START is 1 and COMPLETE is 2.
 */
package com.tencent.videocut.picker.report

enum class EventState(val value: Int) {
    START(1),
    COMPLETE(2)
}
