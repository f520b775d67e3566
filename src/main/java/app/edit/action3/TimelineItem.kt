package app.edit.action3

/**
 * 时间轴上被选中的条目：与 SelectItem 是同一个类型（id、轨道类型 type、时间范围、附加数据 extra）。
 */
typealias TimelineItem<T> = SelectItem<T>
