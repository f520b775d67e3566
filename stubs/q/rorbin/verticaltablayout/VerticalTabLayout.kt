// Stand-in for the VerticalTabLayout library (outside code, not served by Maven Central): a vertical strip of text tabs, one selected.
package q.rorbin.verticaltablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * Tabs come from the adapter; a tap selects one and tells the listeners, and selecting the
 * selected tab again reports a reselect.
 */
class VerticalTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    private val container = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val listeners = mutableListOf<OnTabSelectedListener>()
    var selectedTabPosition = -1
        private set

    init {
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTabAdapter(adapter: TabAdapter) {
        container.removeAllViews()
        selectedTabPosition = -1
        val height = (resources.displayMetrics.density * 48).toInt()
        for (i in 0 until adapter.getCount()) {
            // Each tab here is a plain TextView whose only sign of selection is white text instead
            // of gray, unlike the library, which builds its own tab views and draws an indicator
            // by the selected tab.
            val tab = TextView(context).apply {
                text = adapter.getTitle(i)
                gravity = Gravity.CENTER
                setTextColor(Color.GRAY)
                setOnClickListener { setTabSelected(i) }
            }
            container.addView(tab, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height))
        }
    }

    fun getTabAt(position: Int): View? = container.getChildAt(position)

    fun getTabCount(): Int = container.childCount

    fun setTabSelected(position: Int) {
        val tab = getTabAt(position) ?: return
        if (position == selectedTabPosition) {
            listeners.forEach { it.onTabReselected(tab, position) }
            return
        }
        (getTabAt(selectedTabPosition) as? TextView)?.setTextColor(Color.GRAY)
        (tab as? TextView)?.setTextColor(Color.WHITE)
        selectedTabPosition = position
        listeners.forEach { it.onTabSelected(tab, position) }
    }

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        listeners += listener
    }

    interface TabAdapter {
        fun getCount(): Int
        fun getTitle(position: Int): String
    }

    interface OnTabSelectedListener {
        fun onTabSelected(tab: View, position: Int)
        fun onTabReselected(tab: View, position: Int)
    }
}
