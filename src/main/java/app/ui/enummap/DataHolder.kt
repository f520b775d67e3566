/*
 * Gives a holder one mutable, nullable data slot of type T.
 */
package app.ui.enummap

/**
 * 数据持有者
 *
 */
interface DataHolder<T> {

    var data: T?

}
