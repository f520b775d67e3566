/*
 * Forwards a touch event to a RecyclerView by rebuilding it in the list's local coordinates.
 * dispatchTouchToView first asks isPointInView whether the raw screen point falls inside the
 * target. Each of the two methods reads the view's screen location on every call.
 */
package app.edit.util

import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

object TouchForwarder {

    /**
     * 将触摸事件转发给RecyclerView
     * 
     * 该方法将触摸事件转换为相对于RecyclerView的坐标，并分发给RecyclerView处理。
     * 
     * 实现逻辑：
     * 1. 获取RecyclerView在屏幕中的位置坐标
     * 2. 将手势事件的屏幕坐标转换为相对于RecyclerView的内部坐标
     * 3. 创建一个新的MotionEvent对象，使用转换后的坐标
     * 4. 将新创建的MotionEvent分发给RecyclerView进行处理
     * 
     * @param recyclerView 需要接收触摸事件的RecyclerView
     * @param event 原始的MotionEvent对象，包含触摸事件的所有信息
     * @return Boolean 表示事件是否已被处理
     */
    fun dispatchTouchToView(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        // 获取RecyclerView在屏幕中的位置坐标
        val locations = IntArray(2)
        recyclerView.getLocationOnScreen(locations)

        // 将手势事件的屏幕坐标转换为相对于RecyclerView的内部坐标
        val x = event.rawX - locations[0]
        val y = event.rawY - locations[1]

        // 只处理单指触摸事件，并检查触摸点是否在RecyclerView内
        return if (event.pointerCount == 1 && isPointInView(recyclerView, event)) {
            // 创建一个新的MotionEvent对象，使用转换后的坐标
            val newEvent = MotionEvent.obtain(
                event.downTime,
                event.eventTime,
                event.action,
                x,
                y,
                event.metaState
            )

            // 将新创建的MotionEvent分发给RecyclerView进行处理
            recyclerView.dispatchTouchEvent(newEvent)
        } else {
            // 如果不是单指触摸或触摸点不在RecyclerView内，则不处理该事件
            false
        }
    }

    /**
     * 检查坐标点是否在指定的View内
     * 
     * 该方法用于判断手势事件的坐标点是否位于目标View的边界范围内，
     * 通过比较事件的屏幕坐标与View的屏幕位置和尺寸来实现。
     * 
     * 实现逻辑：
     * 1. 获取目标View在屏幕中的位置坐标
     * 2. 将手势事件的屏幕坐标转换为相对于View的内部坐标
     * 3. 创建一个代表View区域的RectF对象
     * 4. 使用RectF的contains方法检查坐标点是否在矩形区域内
     * 
     * @param target 要检查的目标View
     * @param event 包含坐标信息的MotionEvent对象
     * @return Boolean 如果坐标点在View内返回true，否则返回false
     */
    fun isPointInView(target: View, event: MotionEvent): Boolean {
        // 获取View在屏幕中的位置坐标
        val locations = IntArray(2)
        target.getLocationOnScreen(locations)

        // 将手势事件的屏幕坐标转换为相对于View的内部坐标
        val x = event.rawX - locations[0]
        val y = event.rawY - locations[1]

        // 创建代表View区域的矩形对象
        val rect = RectF(0f, 0f, target.width.toFloat(), target.height.toFloat())

        // 检查转换后的坐标点是否在矩形区域内
        return rect.contains(x, y)
    }
}
