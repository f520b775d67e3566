// Stand-in for the MMKV library: a small key-value store kept in one file per id (the members the app calls).
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class MMKV private constructor(private val file: File) {

    private val values: HashMap<String, Any> = load()

    @Suppress("UNCHECKED_CAST")
    private fun load(): HashMap<String, Any> = try {
        if (file.exists()) ObjectInputStream(file.inputStream()).use { it.readObject() as HashMap<String, Any> } else HashMap()
    } catch (e: Exception) {
        HashMap() // a damaged file starts empty, as a fresh store would
    }

    @Synchronized
    private fun save() {
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        ObjectOutputStream(tmp.outputStream()).use { it.writeObject(values) }
        tmp.renameTo(file)
    }

    @Synchronized fun containsKey(key: String): Boolean = values.containsKey(key)

    @Synchronized fun getInt(key: String, defValue: Int): Int = values[key] as? Int ?: defValue

    fun decodeInt(key: String): Int = getInt(key, 0)

    @Synchronized fun decodeBytes(key: String): ByteArray? = values[key] as? ByteArray

    @Synchronized fun putInt(key: String, value: Int): MMKV = also { values[key] = value; save() }

    fun encode(key: String, value: Int): Boolean = putInt(key, value).let { true }

    @Synchronized fun encode(key: String, value: ByteArray): Boolean { values[key] = value.copyOf(); save(); return true }

    @Synchronized fun remove(key: String): MMKV = also { if (values.remove(key) != null) save() }

    /** Every change is written at once; apply and commit only confirm it. */
    fun apply() {}

    fun commit(): Boolean = true

    companion object {
        private var rootDir: String? = null
        private val opened = HashMap<String, MMKV>()

        @JvmStatic
        fun initialize(rootDir: String): String = rootDir.also { this.rootDir = it; File(it).mkdirs() }

        @JvmStatic
        fun initialize(context: Context): String = initialize(context.filesDir.absolutePath + File.separator + "mmkv")

        @JvmStatic
        fun defaultMMKV(): MMKV? = mmkvWithID("mmkv.default", null)

        /** The store [id] under [dir] (or under the folder given to initialize); null before initialize. */
        @JvmStatic
        fun mmkvWithID(id: String, dir: String?): MMKV? = synchronized(opened) {
            val root = dir ?: rootDir ?: return null
            val f = File(root, id)
            opened.getOrPut(f.absolutePath) { MMKV(f) }
        }
    }
}
