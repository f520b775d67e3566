/*
 * Joins TAVAudioProcessorNode and Seekable into one type for audio wrappers.
 */
package g.i.t.i.render

import app.media.editor.core.playback.Seekable
import com.tencent.tavkit.composition.audio.TAVAudioProcessorNode

interface AudioNode : TAVAudioProcessorNode, Seekable {

}
