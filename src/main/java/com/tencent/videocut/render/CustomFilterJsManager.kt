package com.tencent.videocut.render

/**
 * The script of the custom filter that draws shader effects: the file it is kept in and the name
 * it is bound under.
 */
interface CustomFilterJsManager {
    fun getPath(): String
    fun getName(): String
}
