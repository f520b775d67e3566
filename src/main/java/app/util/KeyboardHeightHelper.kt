package app.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the window's visible frame under [rootView] and tells listeners when the soft keyboard
 * opens (with its height) or closes.
 */
class KeyboardHeightHelper(private val rootView: View) {

    interface KeyboardHeightListener {
        fun onKeyboardHeightChanged(height: Int)

        fun onKeyboardHidden()
    }

    private val listeners = mutableListOf<KeyboardHeightListener>()
    private var lastHeight = 0

    /** True while the keyboard covers part of the window. */
    var isShown: Boolean = false
        private set

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val frame = Rect()
        rootView.getWindowVisibleDisplayFrame(frame)
        val screenHeight = rootView.rootView.height
        val height = (screenHeight - frame.bottom).coerceAtLeast(0)
        // Less than an eighth of the screen is a navigation bar, not a keyboard.
        val shown = screenHeight > 0 && height > screenHeight / 8
        if (shown && height != lastHeight) {
            isShown = true
            lastHeight = height
            listeners.toList().forEach { it.onKeyboardHeightChanged(height) }
        } else if (!shown && isShown) {
            isShown = false
            lastHeight = 0
            listeners.toList().forEach { it.onKeyboardHidden() }
        }
    }

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun addListener(listener: KeyboardHeightListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: KeyboardHeightListener) {
        listeners.remove(listener)
    }

    fun release() {
        listeners.clear()
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
