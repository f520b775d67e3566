package app.pip.pair

import app.clip.convert.getUuid
import com.tencent.videocut.model.PipModel

object PipPairPicker {

    /**
     * 从 pip list 中，选取“最近一次配对 pip”（成对出现的 pip）。
     *
     * 规则：
     * 1. list 内 pip 通过 getUuid(pip) 区分属于哪一对；
     * 2. 只有“一对恰好由 2 个 pip 组成”时才认为这一对是有效的“成对 pip”；
     * 3. 如果一对的 pip 数量不是 2 个（例如 1 个或 ≥3 个），则忽略；
     * 4. 从所有有效成对中，选择“组内最后一个 pip 位置最靠后”的那一对，
     *    返回该位置上的 pip。
     */
    fun pickLatestPairedPip(models: List<Any>): PipModel? {
        val pipModels = models.filterIsInstance<PipModel>()
        // Fewer than two pips cannot form a pair, so an empty or single-pip list returns null.
        if (pipModels.size < 2) return null

        // 1. 按 getUuid(pip) 分组
        val grouped = pipModels.groupBy { pip -> pip.getUuid() }

        // 2. 只保留“成对”（组内正好 2 个）的 pair；
        //    对于 size == 1 或 size >= 3 的 uuid 组，全部忽略。
        val validPairs = grouped
            .filterValues { pair -> pair.size == 2 }

        // 3. 从所有有效成对中，找出“最后一个 pip 的 index 最大”的那一对
        val bestPair = validPairs
            .map { (uuid, _) ->
                // 在完整列表中，找到这对 uuid 里 index 最大的 pip
                val lastIndex = pipModels.indexOfLast { model ->
                    model.getUuid() == uuid
                }
                // For uuids [A, B, A, B, C], A last appears at 2 and B at 3, so B wins and the pip
                // at index 3 is returned.
                lastIndex to pipModels.getOrNull(lastIndex)          // first = index, second = 该位置的 pip
            }
            .maxByOrNull { (lastIndex, _) -> lastIndex }

        // This is null when no uuid occurs exactly twice.
        return bestPair?.second
    }
}
