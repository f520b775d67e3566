/*
 * Names which gesture an edit view is handling: none, dragging, zooming or rotating.
 */
package com.tencent.videocut.base.edit.border

enum class EditViewOperationMode {
    OP_NONE,
    OP_DRAG,
    OP_DOUBLE_ZOOM_ROTATE,
    OP_SINGLE_ZOOM_ROTATE,
    OP_SINGLE_UP_DOWN_ZOOM,
    OP_SINGLE_LR_ZOOM,
    OP_SINGLE_ROTATE,
}
