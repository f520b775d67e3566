// Stand-in for the light SDK's library loader: the stand-in SDK has no native code, so it only records what was loaded.
package org.light

object LibraryLoadUtils {
    private val loaded = mutableSetOf<String>()
    private var libraryPath: String = ""

    fun setLibraryPath(path: String) {
        libraryPath = path
    }

    fun loadLibrary(name: String) {
        loaded += name
    }

    fun isLoaded(name: String): Boolean = name in loaded
}
