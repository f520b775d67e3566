package app.ui.enummap

import android.content.Context

/**
 * 立即创建Holder的Factory
 */
internal interface HolderFactory<T: DataHolder<*>>  {

    /**
     * May return null; IconAdapter passes the result straight into IconItemHolder.
     */
    fun createHolder(context: Context): T?

}
