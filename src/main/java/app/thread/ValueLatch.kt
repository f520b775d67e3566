/*
 * A CountDownLatch with a slot for a result value; releaseAll counts down until zero, which frees
 * every waiting thread.
 */
package app.thread

import java.util.concurrent.CountDownLatch

class ValueLatch(count: Int, private var value: Any? = null) : CountDownLatch(count) {

    fun setValue(value: Any?) {
        this.value = value
    }

    fun getValue(): Any? = value

    fun releaseAll() {
        while (count > 0) {
            countDown()
        }
    }

}
