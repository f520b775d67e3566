// Stand-in for the player SDK's system MediaPlayer wrapper: the platform MediaPlayer itself.
package media.player.ext.core.base.sys.impl.wrapper

import android.media.MediaPlayer

class DefaultMediaPlayer : MediaPlayer()
