/*
 * Holds the elapsedRealtime of the last click any ClickThrottleListener accepted.
 */
@file:JvmName("ClickTimeHolder")

package app.util

var lastGlobalClickTime: Long = 0L
