/*
 * Holds a voice material id and two mutable maps; as a data class, its equality follows the maps'
 * current contents.
 */
package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action
import video.timbre.model.SynthesisParam

data class ApplyCloudVoiceChangeAction(
    val voiceMaterialId: String,
    val timbreChangeResult: MutableMap<SynthesisParam, String>,
    val synthesisParamMap: MutableMap<String, SynthesisParam>
) : Action, ToastProvider
