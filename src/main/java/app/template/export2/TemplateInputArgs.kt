/*
 * Pairs one media model with the strategy type it should be routed to.
 */
package app.template.export2

import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.contribute.main.exporter.TemplateStrategyType

data class TemplateInputArgs(val templateStrategyType: TemplateStrategyType, val mediaModel: MediaModel)
