/*
 * Keeps named time windows, each with a start, an end and a wifi-only flag, in a map keyed by tag.
 * After every change it persists the whole map under one option key, as a hex string of its Java
 * serialization. The singleton loads that string when the class is initialised, so timers outlive
 * the process. fireExpiredTimers reports each timer that is inside its window or past its end and
 * drops the expired ones. Tags ending in * act as prefix patterns in removeTimer and isTimerSet.
 */
package wns.timer;

import android.text.TextUtils;

import com.tencent.weldaria.data.Option;
import com.tencent.weldaria.timer.WnsTimer;

import wns.util.ByteUtils;
import app.util2.IoUtils;
import app.log.LogUtil2;

import java.io.IOException;
import java.io.OptionalDataException;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class TimerCenter
{
    public interface TimerCallback
    {
        public void onTimer(String tag, boolean isExpired, boolean wifiOnly);
    }
    
    private static final String OPTION_KEY = "WnsTimerCenter";
    
    private static final String TAG = "WnsTimerCenter";
    
    public static TimerCenter instance;
    
    public ConcurrentHashMap<String, WnsTimer> timers;
    
    public static TimerCenter getInstance()
    {
        return instance;
    }
    
    static
    {
        instance = new TimerCenter();
    }
    
    public TimerCenter()
    {
        timers = new ConcurrentHashMap<String, WnsTimer>();
        
        loadTimers();
    }
    
    public final String serializeTimers()
    {
        // An empty map yields null, which makes saveTimers remove the key instead of storing data.
        if (timers.isEmpty()) return null;
        
        byte[] data = null;
        String result = null;
        
        try
        {
            data = IoUtils.serialize(timers);
            
            if (null != data)
            {
                result = ByteUtils.toHex(data);
            }
        }
        catch (IOException e)
        {
            LogUtil2.error(TAG, "", e);
        }
        return result;
    }
    
    public final void loadTimers()
    {
        String timersData = Option.getString(OPTION_KEY, "");
        if (!TextUtils.isEmpty(timersData))
        {
            parseTimers(timersData);
        }
    }
    
    public final void saveTimers()
    {
        String timersData = serializeTimers();
        if (!TextUtils.isEmpty(timersData))
        {
            Option.putString(OPTION_KEY, timersData).commit();
        }
        else
        {
            // 清空该属性值避免解析错误
            Option.remove(OPTION_KEY).commit();
        }
    }
    
    /**
     * Returns 0 when the timer was removed or the tag is empty, and -1 when no timer had that tag;
     * a tag such as "ab*" instead removes every tag starting with "ab" and returns how many were
     * removed.
     */
    public synchronized int removeTimer(String tag)
    {
        if (TextUtils.isEmpty(tag)) return 0;
        
        // 判断是不是全匹配(模糊匹配),tag结尾是否包含*
        if (tag.endsWith("*"))
        {
            String prefix = tag.substring(0, tag.length() - 1);
            return removeTimersWithPrefix(prefix);
        }
        
        WnsTimer timer = timers.remove(tag);
        int result = -1;
        if (null != timer)
        {
            result = 0;
            saveTimers();
        }
        
        return result;
    }
    
    public synchronized int removeTimersWithPrefix(String prefix)
    {
        if (TextUtils.isEmpty(prefix)) return 0;
        
        int result = 0;
        // ConcurrentHashMap iterators tolerate removal during iteration, so no copy of the keys is
        // needed.
        Iterator<String> iterator = timers.keySet().iterator();
        while (iterator.hasNext())
        {
            String tag = iterator.next();
            if (tag.startsWith(prefix))
            {
                // 只删除注册过的定时器
                WnsTimer timer = timers.remove(tag);
                
                if (null != timer)
                {
                    result += 1;
                }
            }
        }
        
        // Saving only after at least one removal avoids rewriting unchanged data.
        if (result > 0)
        {
            saveTimers();
        }
        
        return result;
    }
    
    public final void parseTimers(String timersData)
    {
        try
        {
            byte[] data = ByteUtils.hexToBytes(timersData);
            
            if (null != data)
            {
                ConcurrentHashMap<String, WnsTimer> timers = (ConcurrentHashMap<String, WnsTimer>) IoUtils
                    .deserialize(data);
                
                // Saved data that deserializes to a null or empty map leaves the current map in
                // place.
                if (null != timers && timers.size() > 0)
                {
                    this.timers = timers;
                }
            }
        }
        catch (OptionalDataException e)
        {
            LogUtil2.error(TAG, "", e);
        }
        catch (ClassNotFoundException e)
        {
            LogUtil2.error(TAG, "", e);
        }
        catch (IOException e)
        {
            LogUtil2.error(TAG, "", e);
        }
    }
    
    public final boolean hasTimer(String tag)
    {
        return timers.containsKey(tag);
    }
    
    /**
     * Returns -1 for an empty tag, for a start not before the end (e.g. start 100 and end 100), or
     * for an end already past; an existing timer with the same tag is replaced.
     */
    public synchronized int addTimer(String tag, long start, long end, boolean wifiOnly)
    {
        if (TextUtils.isEmpty(tag)) return -1;
        
        if (start >= end) return -1;
        
        long current = System.currentTimeMillis();
        
        if (end <= current) return -1;
        
        WnsTimer timer = new WnsTimer(tag, start, end, wifiOnly);
        timers.put(tag, timer);
        saveTimers();
        
        return 0;
    }
    
    /**
     * An empty prefix matches any tag, so isTimerSet("*") is true whenever some timer exists.
     */
    public final boolean hasTimerWithPrefix(String prefix)
    {
        Iterator<String> iterator = timers.keySet().iterator();
        while (iterator.hasNext())
        {
            String tag = iterator.next();
            if (tag.startsWith(prefix))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns -1 without a callback, otherwise the number of callbacks made; timers whose start is
     * still ahead are neither reported nor counted.
     */
    public synchronized int fireExpiredTimers(TimerCallback callback)
    {
        if (null == callback)
        {
            return -1;
        }
        
        long current = System.currentTimeMillis();
        int result = 0;
        boolean removed = false;
        Iterator<WnsTimer> iterator = timers.values().iterator();
        while (iterator.hasNext())
        {
            WnsTimer timer = iterator.next();
            // With start 10 and end 20: at 15 onTimer runs with isExpired false and the timer
            // stays. At 25 the timer is removed first, then reported with isExpired true, and the
            // map is saved once after the loop.
            if (current >= timer.start && current <= timer.end)
            {
                // 定时器未过期,在定时器有效期内
                callback.onTimer(timer.id, false, timer.wifiOnly);
                result += 1;
            }
            else if (current > timer.end)
            {
                // 定时器已过期
                timers.remove(timer.id);
                removed = true;
                callback.onTimer(timer.id, true, timer.wifiOnly);
                result += 1;
            }
        }
        
        if (removed)
        {
            saveTimers();
        }
        
        return result;
    }
    
    /**
     * Uses the same tag rules as removeTimer: a trailing * checks for any tag that begins with the
     * preceding prefix.
     */
    public synchronized boolean isTimerSet(String tag)
    {
        if (TextUtils.isEmpty(tag)) return false;
        
        // 判断是不是全匹配(模糊匹配),tag结尾是否包含*
        if (tag.endsWith("*"))
        {
            String prefix = tag.substring(0, tag.length() - 1);
            return hasTimerWithPrefix(prefix);
        }
        
        return hasTimer(tag);
    }
}
