package app.edit.sticker.mapping

import android.view.View

/**
 * Implementers receive each track child after it has been added to the track layout, once its real
 * position and size can be read.
 */
interface ViewCallback {
    /**
     * 添加到轨道布局完成(在 post 中，可以拿到实际 View 的坐标大小)
     *
     * @param child 轨道子 View
     */
    fun onTrackViewAttached(child: View)
}
