/*
 * Takes item gap info; IconAdapter implements it to reapply margins.
 */
package app.ui.enummap

import com.tencent.libui.iconlist.ItemGapManager

interface ItemGapListener {
    fun setGapManager(gapInfo: ItemGapManager.ItemGapInfo?)
}
