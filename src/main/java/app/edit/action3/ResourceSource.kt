/*
 * Action contract exposing a ResourceModel together with a string resource id.
 */
package app.edit.action3

import app.edit.core2.Action
import com.tencent.videocut.model.ResourceModel

/**
 * 资源来源
 */
interface ResourceSource: Action {
    val resourceModel: ResourceModel
    val resourceId: String
}
