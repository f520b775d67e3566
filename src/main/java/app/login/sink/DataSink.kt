/*
 * Generic outcome callback that receives either a value of type V or an error of type E.
 */
package app.login.sink

interface DataSink<V, E> {

    fun onFailure(error: E)

    fun onSuccess(value: V)
}
