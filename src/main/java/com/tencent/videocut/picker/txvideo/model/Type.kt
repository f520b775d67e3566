/*
 * Two kinds of picked media, video or image, as enum constants.
 */
package com.tencent.videocut.picker.txvideo.model

enum class Type {
    VIDEO, IMAGE
}
