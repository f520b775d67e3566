/*
 * Decides whether two text models match in timing, content, fold and preview state, and in their
 * child texts compared position by position.
 */
package app.template.edit.textmap.fold

/**
 * 判断两个文本模型是否一致，不比较uuid、foldStatusChange、captionInfo和actionType；子文本不比较uuid
 */
fun TemplateEditTextModel.isConsistentWith(other: TemplateEditTextModel): Boolean {
    return duration == other.duration && startTime == other.startTime && playEndStayOffset == other.playEndStayOffset &&
            content == other.content &&
            foldStatus == other.foldStatus && isPreviewing == other.isPreviewing &&
            childTexts.isSameChildTexts(other.childTexts)
}

private fun List<TemplateEditSubTextModel>.isSameChildTexts(other: List<TemplateEditSubTextModel>): Boolean {
    // Lists of different length never match, which also keeps other[i] in bounds below.
    if (this.size != other.size) {
        return false
    }
    // Order matters: the same children in a different order count as inconsistent.
    for (i in this.indices) {
        if (!this[i].isSameChildText(other[i])) {
            return false
        }
    }
    return true
}

/**
 * uuid is left out, so children rebuilt with new random uuids still match.
 */
private fun TemplateEditSubTextModel.isSameChildText(other: TemplateEditSubTextModel): Boolean {
    return parentId == other.parentId && index == other.index &&
            content == other.content && maxLength == other.maxLength
}
