/*
 * Holds the draft query mode, which defaults to ALL.
 */
package app.config2

import com.tencent.videocut.base.core.DraftQueryMode

data class DraftPageConfig(
    val draftQueryMode: DraftQueryMode = DraftQueryMode.ALL,
)
