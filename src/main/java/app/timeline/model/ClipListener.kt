package app.timeline.model

interface ClipListener {
    /**
     * onPrepare has an empty default; implementers must supply onRelease.
     */
    fun onPrepare() {
        // no op by default
    }

    fun onRelease()
}
