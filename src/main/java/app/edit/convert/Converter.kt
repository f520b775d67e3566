/*
 * Declares a one-way conversion from an input of type T to a result of type R.
 */
package app.edit.convert

interface Converter<T, R> {
    fun convert(input: T): R
}
