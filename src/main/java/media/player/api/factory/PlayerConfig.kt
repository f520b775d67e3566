package media.player.api.factory

/**
 * Options a player applies on creation and after each reset; [playerType] tells what the player
 * is for (the callers pass 2 for sound effects and 4 for music).
 */
class PlayerConfig private constructor(val playerType: Int) {
    var enableSeiNalUnit = false
    var bufferTimeoutMs = 30_000
    var enableMediaCodec = true
    var hevcDecSwitchDef = 0

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(playerType: Int = 0): PlayerConfig = PlayerConfig(playerType)
    }
}
