package com.tencent.videocut.picker.text2video.constant

/**
 * Server codes that the text input page tells apart.
 */
object ErrorCodes {
    /** The material service refused the request: the user has not authorized the material yet. */
    const val MATERIAL_AUTH = 11102004

    fun isAuthError(code: String?): Boolean = code == MATERIAL_AUTH.toString()

    fun needsAuth(code: Int?): Boolean = code == MATERIAL_AUTH
}
