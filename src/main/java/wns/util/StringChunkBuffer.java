/*
 * Collects strings in a concurrent queue and keeps a running total of their characters. flushTo
 * copies the strings through a caller-supplied char array, writing to the Writer each time the
 * array fills and once more for the leftover, then flushes. Writing does not remove anything, so a
 * caller that wants the buffer emptied must call clear afterwards. clear removes strings one by
 * one and subtracts each length, so totalLength stays consistent with adds that run at the same
 * time.
 */
package wns.util;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class StringChunkBuffer implements Iterable<String>
{
    public ConcurrentLinkedQueue<String> strings = null;
    public AtomicInteger totalLength = null;

    public StringChunkBuffer()
    {
        this.strings = new ConcurrentLinkedQueue<String>();
        this.totalLength = new AtomicInteger(0);
    }

    /**
     * Returns the total after this string, which can include strings other threads added at the
     * same moment.
     */
    public int addAndGetLength(String str)
    {
        final int count = str.length();
        this.strings.add(str);
        return this.totalLength.addAndGet(count);
    }

    public void clear()
    {
        String str;
        while ((str = this.strings.poll()) != null)
        {
            this.totalLength.addAndGet(-str.length());
        }
    }

    @Override
    public Iterator<String> iterator()
    {
        return this.strings.iterator();
    }

    public void flushTo(Writer writer, char[] chars) throws IOException
    {
        // A null writer or an empty or null scratch array writes nothing and does not flush.
        if (writer == null || chars == null || chars.length == 0)
        {
            return;
        }
        
        final int charCacheLength = chars.length;

        // place counts the free slots left in chars and idx is the next slot to fill. With a
        // 4-char array, "abc" then "de" writes "abcd" when the array fills, and the final "e" is
        // written after the loop.
        int place = charCacheLength;
        int idx = 0;
        try
        {

            for (final String str : this)
            {
                int remain = str.length();
                int offset = 0;
                while (remain > 0)
                {
                    // Copies no more than fits, so a string longer than the array is split across
                    // several writes.
                    int min = place > remain ? remain : place;

                    str.getChars(offset, offset + min, chars, idx);

                    place -= min;
                    idx += min;
                    offset += min;
                    remain -= min;

                    if (place == 0)
                    {
                        writer.write(chars, 0, charCacheLength);
                        place = charCacheLength;
                        idx = 0;
                    }
                }
            }

            if (idx > 0)
            {
                writer.write(chars, 0, idx);
            }
            writer.flush();
        }
        catch (Exception e)
        {
            // Write errors are printed and then passed on to the caller.
            e.printStackTrace();
            throw e;
        }
    }

    public int getLength()
    {
        return this.totalLength.get();
    }
}
