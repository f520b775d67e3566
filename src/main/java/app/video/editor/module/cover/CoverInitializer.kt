package app.video.editor.module.cover

/**
 * The cover module's start hook, run by its router mapping in the processes that load the module;
 * nothing in the module needs setting up before its first page opens.
 */
object CoverInitializer {
    @JvmStatic
    fun init() {
    }
}
