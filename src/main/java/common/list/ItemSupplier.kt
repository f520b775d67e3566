/*
 * An abstract holder whose subclasses expose one source of the nested Item type.
 */
package common.list

abstract class ItemSupplier<ITEM> {

    interface Item<ITEM>

    abstract val source: Item<ITEM>
}
