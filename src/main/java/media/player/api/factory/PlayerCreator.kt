/*
 * Builds a Player of type T from a context and a PlayerConfig.
 */
package media.player.api.factory

import android.content.Context
import resource.ids.Player

interface PlayerCreator<out T : Player> {
    fun create(context: Context, playerConfig: PlayerConfig): T
}
