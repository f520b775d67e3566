/*
 * Wraps one ProgressEvent as a no-argument callback that calls handle on it each time it is
 * invoked.
 */
package com.tencent.videocut.module.edit.main.preview

import com.tencent.videocut.base.edit.PlayerProgressRepository

class PlayerProgressCallback(private val progress: PlayerProgressRepository.ProgressEvent) : () -> Unit {
    override fun invoke() {
        progress.handle()
    }
}
