package app.render

import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.rendermodel.entity.Entity

/** One audio for the session: its file as an input source, and its entity on the timeline. */
class AudioRenderData(val inputSource: InputSource, val audioEntity: Entity)
