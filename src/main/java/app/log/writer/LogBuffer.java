/*
 * Lock-free queue of records paired with a separate counter that writers increment and the
 * handler's drain decrements.
 */
package app.log.writer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class LogBuffer<T> {

    public final Queue<T> items = new ConcurrentLinkedQueue<T>();

    public final AtomicInteger count = new AtomicInteger(0);
}
