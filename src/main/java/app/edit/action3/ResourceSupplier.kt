/*
 * Action contract exposing only a ResourceModel, with no separate id.
 */
package app.edit.action3

import app.edit.core2.Action
import com.tencent.videocut.model.ResourceModel

/**
 * 资源提供者
 */
interface ResourceSupplier: Action {
    val resourceModel: ResourceModel
}
