/*
 * Two-buffer queue: producers add to the current write buffer, and drain switches which buffer
 * takes writes before emptying the other one. The write and read roles are swapped under a
 * separate lock object, while drain itself is synchronized on the queue. A producer can therefore
 * keep adding to the new write buffer while the old one is emptied. Each QueueBuffer keeps its own
 * counter beside a ConcurrentLinkedQueue, so size does not have to walk the queue.
 */
package wns.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class DoubleBufferQueue<T> implements Iterable<T>
{
    public volatile Object lock = new Object();
    public volatile QueueBuffer<T> bufferA = new QueueBuffer<T>();
    public volatile QueueBuffer<T> bufferB = new QueueBuffer<T>();
    public volatile QueueBuffer<T> writeBuffer = this.bufferA;
    public volatile QueueBuffer<T> readBuffer = this.bufferB;

    public synchronized ArrayList<T> drain()
    {
        swapBuffers();

        return this.readBuffer.drain();
    }

    /**
     * Returns the size of the buffer the item went into, which can include items other threads
     * added at the same moment.
     */
    public int add(T filePath)
    {
        // The buffer is read once without the lock. If a swap happens right after, the item lands
        // in the buffer now being read. The drain loop still picks it up if it arrives before
        // polling ends; otherwise it waits until the buffers swap back.
        QueueBuffer<T> buffer = this.writeBuffer;
        buffer.add(filePath);
        return buffer.size();
    }

    public void swapBuffers()
    {
        synchronized (this.lock)
        {
            if (this.writeBuffer == this.bufferA)
            {
                this.writeBuffer = this.bufferB;
                this.readBuffer = this.bufferA;
            }
            else
            {
                this.writeBuffer = this.bufferA;
                this.readBuffer = this.bufferB;
            }
        }
    }

    /**
     * Iterates only the read buffer, so items added since the last drain are not visible here.
     */
    @Override
    public Iterator<T> iterator()
    {
        return this.readBuffer.iterator();
    }

    public static class QueueBuffer<T> implements Iterable<T>
    {
        public volatile ConcurrentLinkedQueue<T> items = new ConcurrentLinkedQueue<T>();
        /**
         * Raised before the item is queued, so size can briefly count an item that poll cannot yet
         * return.
         */
        public volatile AtomicInteger count = new AtomicInteger(0);

        public ArrayList<T> drain()
        {
            synchronized (this)
            {
                // The count drops by the number of items taken, under the buffer's own lock.
                ArrayList<T> list = new ArrayList<T>(this.items.size());
                T item;
                while ((item = this.items.poll()) != null)
                {
                    list.add(item);
                }
                this.count.addAndGet(-list.size());

                return list;
            }
        }

        public boolean add(T path)
        {
            this.count.addAndGet(1);
            return this.items.add(path);
        }

        public int size()
        {
            return this.count.get();
        }

        @Override
        public Iterator<T> iterator()
        {
            return this.items.iterator();
        }
    }
}
