package app.edit.action3

/**
 * Action 打上该 Tag, 表示该操作清除滤镜
 */
interface FilterClearMarker
