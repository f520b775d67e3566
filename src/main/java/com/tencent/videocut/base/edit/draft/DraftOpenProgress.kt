/*
 * Holds one progress reading of a draft open in flight, with a status code.
 */
package com.tencent.videocut.base.edit.draft

data class DraftOpenProgress(val progress: Float, val status: Int)
