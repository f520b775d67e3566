/*
 * Marks resource updates, each carrying its replacement resource in newModel.
 */
package app.edit.action3

import com.tencent.videocut.model.ResourceModel

/**
 * 资源更新操作：带着替换后的资源 newModel。
 */
interface ResourceAction : Action {
    val newModel: ResourceModel
}
