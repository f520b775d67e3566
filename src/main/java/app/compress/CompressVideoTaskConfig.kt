/*
 * Holds the inputs for one video compression job: source file, target resolution, optional time
 * range, export output settings and resId.
 */
package app.compress

import com.tencent.tavcut.composition.model.component.Size
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.render.exporter.ExportOutput

data class CompressVideoTaskConfig(
        val filePath: String,
        val resolution: Size,
        val timeRange: TimeRange?,
        val outputConfig: ExportOutput,
        val resId: String
)
