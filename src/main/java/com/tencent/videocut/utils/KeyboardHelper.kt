/*
 * Each Listener is wrapped in a KeyboardHeightHelper adapter that forwards both events, and the
 * map from listener to adapter lets removeListener unregister that same adapter from the watcher.
 */
package com.tencent.videocut.utils

import android.view.View
import app.util.KeyboardHeightHelper

/**
 * Tells listeners when the soft keyboard over [rootView]'s window opens (with its height) or
 * closes; the watching is [KeyboardHeightHelper]'s.
 */
class KeyboardHelper(rootView: View) {

    interface Listener {
        fun onKeyboardShown(height: Int)

        fun onKeyboardHidden()
    }

    private val watcher = KeyboardHeightHelper(rootView)
    private val adapters = mutableMapOf<Listener, KeyboardHeightHelper.KeyboardHeightListener>()

    val isKeyboardShown: Boolean
        get() = watcher.isShown

    fun addListener(listener: Listener) {
        // Adding a listener twice is ignored, so it never gets each event twice.
        if (adapters.containsKey(listener)) return
        val adapter = object : KeyboardHeightHelper.KeyboardHeightListener {
            // Every height change is passed on as a show, so onKeyboardShown can fire again with a
            // new height while the keyboard stays open.
            override fun onKeyboardHeightChanged(height: Int) = listener.onKeyboardShown(height)

            override fun onKeyboardHidden() = listener.onKeyboardHidden()
        }
        adapters[listener] = adapter
        watcher.addListener(adapter)
    }

    fun removeListener(listener: Listener) {
        adapters.remove(listener)?.let { watcher.removeListener(it) }
    }

    fun release() {
        adapters.clear()
        watcher.release()
    }
}
