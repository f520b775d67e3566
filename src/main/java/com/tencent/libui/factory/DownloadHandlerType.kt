/*
 * Lists download handler kinds, with text sticker as the only constant.
 */
package com.tencent.libui.factory

enum class DownloadHandlerType {
    TEXT_STICKER
}
