/*
 * Marks input content as text, image or UNKNOWN; it carries no data.
 */
package com.tencent.videocut.picker.txvideo.model

enum class InputContentType {
    TEXT, IMG, UNKNOWN
}
