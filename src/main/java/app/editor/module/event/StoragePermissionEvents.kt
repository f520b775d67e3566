package app.editor.module.event

/** The storage permission was refused. */
class StoragePermissionDeniedEvent

/** The storage permission was granted. */
class StoragePermissionGrantedEvent(val granted: Boolean)
