package com.tencent.videocut.module.edit.main.timeline

import app.shared.editor.module.main.track.audio.wave.AudioWaveViewController

/**
 * Each call builds a new controller; instances are never reused.
 */
object AudioWaveScrollControllerFactory : Function0<AudioWaveViewController> {
    override fun invoke(): AudioWaveViewController {
        return AudioWaveViewController()
    }
}
