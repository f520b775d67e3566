/*
 * Marker contract: a DataHolder limited to DraftLayoutRes item types, adding no members.
 */
package app.online.item

import app.ui.enummap.DataHolder
import app.ui.enummap.IconItemData as DraftLayoutRes

interface OnlineItemContract<T : DraftLayoutRes> : DataHolder<T>
