package video.cut.sticker.anim.model

/**
 * 根据 materialId 获取动画相关上报的 element_id
 *
 * @return 动画相关上报的 element_id
 */
fun AnimResData.getReportElementId(isText: Boolean): String {
    // Uses materialId, not reportId, so the none material maps to its own key.
    return AnimParamKeys.getAnimationPlaceholder(materialId, isText)
}
