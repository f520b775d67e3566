/*
 * Wraps one TimelineFragment's guidePair as a mutable property reference, so get and set read and
 * write that fragment's field directly.
 */
package com.tencent.videocut.module.edit.main.timeline

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class GuidePairProperty(receiver: TimelineFragment) : MutablePropertyReference0Impl(receiver, TimelineFragment::class.java, "guidePair", "getGuidePair()Lkotlin/Pair;", 0) {
    override fun get() = (receiver as TimelineFragment).guidePair
    /**
     * A non-null value that is not a Pair fails the cast here.
     */
    override fun set(value: Any?) {
        (receiver as TimelineFragment).guidePair = value as Pair<Boolean, Boolean>?
    }
}
