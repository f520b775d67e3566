package app.video.editor.module.edit

/**
 * The edit module's start hook, run by its router mapping in the processes that load the module;
 * nothing in the module needs setting up before its first page opens.
 */
object EditInitializer {
    @JvmStatic
    fun init() {
    }
}
