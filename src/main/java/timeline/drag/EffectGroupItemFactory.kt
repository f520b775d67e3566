package timeline.drag

/**
 * 多轨道素材（特效、滤镜、贴纸、音频、组合素材）的轨道分配：新素材放进第一个放得下的轨道。
 * 两个素材在 [startTime, endTime) 上有交集就不能在同一轨道。
 */
object EffectGroupItemFactory {

    /**
     * 新素材 [item] 应放入的轨道：从 0 开始第一个与该轨道已有素材都不重叠的轨道。
     * [models] 中与 [item] 同 id 的素材（即它自己）不参与比较。
     */
    fun findInsertTrackIndex(models: List<DragModel>, item: DragModel): Int {
        val others = models.filter { it.id != item.id }
        var track = 0
        while (others.any { it.trackIndex == track && it.startTime < item.endTime && item.startTime < it.endTime }) {
            track++
        }
        return track
    }

    /**
     * 时间点 [time] 处可放入的轨道：从 0 开始第一个没有素材覆盖该时间点的轨道。
     */
    fun findInsertTrackIndex(models: List<DragModel>, time: Long): Int {
        var track = 0
        while (models.any { it.trackIndex == track && time >= it.startTime && time < it.endTime }) {
            track++
        }
        return track
    }

    /**
     * 在所有已用轨道之上新开的轨道：最大轨道下标加一，没有素材时为 0。
     */
    fun findMaxTrackIndex(models: List<DragModel>): Int {
        return (models.maxOfOrNull { it.trackIndex } ?: -1) + 1
    }
}
