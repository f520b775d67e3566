/*
 * When scrolling stops, selects in the adapter either the first visible item or, if less than half
 * of it still shows, the next one.
 */
package app.template.adapter.switchmap

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.videocut.template.adapter.TemplateListVerticalAdapter

internal class SnapScrollListener(
    private val layoutManager: GridLayoutManager,
    private var adapter: TemplateListVerticalAdapter
) : RecyclerView.OnScrollListener() {
    private var visibleBottom = 0
    private var itemHeight = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 停止滚动时检测，第一个图片底部是否小于一半
            visibleBottom = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())?.bottom ?: 0
            itemHeight = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())?.height ?: 0
            // Example: a height of 400 and a bottom of 150 give 150 < 200, so first + 1 is
            // selected. If no view is found, both values are 0, 0 < 0 is false, and the first
            // visible position is selected.
            if (visibleBottom < itemHeight / 2) {
                adapter.selectItemAt(layoutManager.findFirstVisibleItemPosition() + 1)
            } else {
                adapter.selectItemAt(layoutManager.findFirstVisibleItemPosition())
            }
        }
    }
}
