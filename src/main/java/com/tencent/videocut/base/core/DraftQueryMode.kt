/*
 * Two draft query modes: every draft, or only the current account's.
 */
package com.tencent.videocut.base.core

enum class DraftQueryMode {
    ALL,
    CURRENT_ACCOUNT,
}
