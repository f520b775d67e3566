package app.ui.enummap

import android.content.Context

/**
 * 立即创建Holder的Factory
 */
internal interface HolderFactory<T: DataHolder<*>>  {

    /**
     * May return null, though IconAdapter needs a view for every holder.
     */
    fun createHolder(context: Context): T?

}
