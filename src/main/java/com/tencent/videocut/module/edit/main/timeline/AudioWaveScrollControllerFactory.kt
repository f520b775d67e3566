/*
 * Factory that creates a new audio wave scroll controller on every call, with no instance cached
 * or reused.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.galtavia.AudioWaveScrollController as AudioWaveViewController

object AudioWaveScrollControllerFactory : Function0<AudioWaveViewController> {
    override fun invoke(): AudioWaveViewController {
        return AudioWaveViewController()
    }
}
