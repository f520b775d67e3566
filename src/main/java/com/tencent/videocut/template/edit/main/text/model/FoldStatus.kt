package com.tencent.videocut.template.edit.main.text.model

enum class FoldStatus {
    FOLD,
    UNFOLD,
    TO_FOLD,
    TO_UNFOLD;

    /**
     * Returns the transition state that leads towards the opposite of the current state.
     */
    fun toggle(): FoldStatus {
        return when (this) {
            FOLD -> TO_UNFOLD
            UNFOLD -> TO_FOLD
            // A fold still in progress reverses direction rather than finishing first.
            TO_FOLD -> TO_UNFOLD
            TO_UNFOLD -> TO_FOLD
        }
    }
}
