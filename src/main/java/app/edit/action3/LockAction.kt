/*
 * Action that toggles waveform visibility; its toString reports it as UpdateWaveVisible.
 */
package app.edit.action3

data class LockAction(val showWave: Boolean) : Action {
    override fun toString(): String {
        return "UpdateWaveVisible(isShowWave=$showWave)"
    }
}
