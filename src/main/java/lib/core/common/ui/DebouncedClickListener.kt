package lib.core.common.ui

/** The same debounced click listener under the name some screens use. */
typealias DebouncedClickListener = com.tencent.videocut.utils.DebounceClickListener
