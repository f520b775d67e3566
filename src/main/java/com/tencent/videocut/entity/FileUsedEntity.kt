/*
 * Value record pairing a fileUserId with a file path; equality covers both fields.
 */
package com.tencent.videocut.entity

data class FileUsedEntity(val fileUserId: String, val filePath: String)
