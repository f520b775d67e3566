/*
 * Filename filter that rejects names starting with "__MACOS" and the name ".DS_Store".
 */
package app.media

import java.io.File
import java.io.FilenameFilter

object HiddenFileFilter : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {
        return !(name!!.startsWith("__MACOS") || name == ".DS_Store")
    }
}
