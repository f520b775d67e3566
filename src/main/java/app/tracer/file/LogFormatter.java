/*
 * Turns one log entry into a text line and appends a newline. The line holds a level name and a
 * slash, then the date and time with milliseconds, the thread name and tag in brackets, and the
 * message. A stack trace follows when a throwable is given. The inner TimeCache keeps the calendar
 * fields of the last time formatted. For later times on the same day, it adds the difference to
 * those fields instead of building a new Calendar. One StringBuilder and one TimeCache are reused
 * across calls, so an instance must not be used by two threads at once.
 */
package app.tracer.file;

import android.util.Log;

import java.util.Calendar;

public final class LogFormatter
{

    public static LogFormatter create()
    {
        return new LogFormatter();
    }

    public StringBuilder builder;
    public TimeCache calendarCache;

    public LogFormatter()
    {
        builder = new StringBuilder();
        calendarCache = new TimeCache();
    }

    public String format(int level, Thread thread, long timeMillis, String tag, String message, Throwable throwable)
    {
        try
        {
            // Clears the shared builder, so the previous call's text is discarded.
            builder.setLength(0);
            calendarCache.advance(timeMillis);

            builder.append(levelName(level)).append('/');
            calendarCache.appendTo(builder);

            builder.append(' ').append('[');
            // A null thread gives empty brackets, so the field layout of the line stays the same.
            if (thread == null)
                builder.append("");
            else
                builder.append(thread.getName());
            builder.append(']')
                    .append('[').append(tag).append(']')
                    .append(' ').append(message)
                    .append('\n');

            if (throwable != null)
            {
                builder.append("* Throwable : \n").append(Log.getStackTraceString(throwable)).append('\n');
            }
            return builder.toString();
        }
        catch (OutOfMemoryError oom)
        {
            // On OutOfMemoryError an empty string is returned, and writeLine appends nothing.
            return "";
        }
    }

    /**
     * Each of the six LogcatReporter level flags has its own case. Any other value, including
     * combined flags such as 3, maps to "-".
     */
    public final String levelName(int level)
    {
        switch (level)
        {
        	case LogcatReporter.LEVEL_VERBOSE:
                return "";

        	case LogcatReporter.LEVEL_DEBUG:
                return "";

        	case LogcatReporter.LEVEL_INFO:
                return "";

        	case LogcatReporter.LEVEL_WARN:
                return "";

        	case LogcatReporter.LEVEL_ERROR:
                return "";

        	case LogcatReporter.LEVEL_WTF:
                return "";

            default:
                return "-";
        }
    }

    public class TimeCache
    {
        public int year;
        public int month;
        public int dayOfMonth;
        public int hour = 0;
        public int minute = 0;
        public int second = 0;
        public int millis = 0;
        /**
         * Holds the overflow from the last addWithCarry call; addMillis reads it to carry into the
         * next field.
         */
        public int carry;
        public long lastTime;
        /**
         * Local midnight of lastTime's day and of the following day; times strictly between them
         * take the fast path.
         */
        public long dayStart, dayEnd;

        public void advance(long timeMillis)
        {
            // Rebuilds the fields from a Calendar on the first call, or when the time falls
            // outside the cached day, including exactly at dayStart. A time earlier than lastTime
            // but on the same day takes the fast path with a negative delta.
            if (lastTime == 0 || timeMillis >= dayEnd || timeMillis <= dayStart)
            {
                resetTo(timeMillis);
            }
            else
            {
                // Example: lastTime is 10:59:59.900 and the new time is 250 ms later. millis 1150
                // becomes 150 with carry 1, seconds and minutes roll to 0 each with carry 1, and
                // hour becomes 11.
                int deltaMillis = (int) (timeMillis - lastTime);
                addMillis(deltaMillis);
                lastTime = timeMillis;
            }
        }

        public final void resetTo(long timeMillis)
        {
            // Calendar.getInstance uses the default time zone, so the fields and midnights are in
            // local time.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timeMillis);

            lastTime = timeMillis;
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
            hour = cal.get(Calendar.HOUR_OF_DAY);
            minute = cal.get(Calendar.MINUTE);
            second = cal.get(Calendar.SECOND);
            millis = cal.get(Calendar.MILLISECOND);

            // 设置当天起始时间和第二天起始时间
            cal.set(year, month, dayOfMonth, 0, 0, 0);
            cal.set(Calendar.MILLISECOND, 0);
            dayStart = cal.getTimeInMillis();
            cal.add(Calendar.DAY_OF_MONTH, 1);
            dayEnd = cal.getTimeInMillis();
        }

        public final void addMillis(int deltaMillis)
        {
            millis = addWithCarry(deltaMillis, millis, 1000);
            if (carry != 0)
            {
                second = addWithCarry(carry, second, 60);
                if (carry != 0)
                {
                    minute = addWithCarry(carry, minute, 60);
                    if (carry != 0)
                    {
                        hour = addWithCarry(carry, hour, 60);
                    }
                }
            }
            return;
        }

        /**
         * Returns oldValue plus dAdd brought into the range 0 to carryUnit-1. Whole units moved
         * are left in carry, negative when borrowing. Example: 100 plus -350 with unit 1000 gives
         * interim -250, which becomes 750 with carry -1.
         */
        public final int addWithCarry(int dAdd, int oldValue, int carryUnit)
        {
            int interim = oldValue + dAdd;
            carry = 0;

            if (interim >= carryUnit)
            {
                carry = interim / carryUnit;
                interim -= carryUnit * carry;
            }
            else if (interim < 0)
            {
                carry = -interim / carryUnit;
                interim += carryUnit * (carry + 1);
                // An exact negative multiple such as -1000 with unit 1000 lands on the unit
                // itself. It is set to 0 and carry stays 1 before negation, giving -1.
                if (interim != carryUnit) carry += 1;
                else interim = 0;
                carry = -carry;
            }

            return interim;
        }

        public void appendTo(StringBuilder builder)
        {
            builder.append(year);
            builder.append("-");
            // month is zero-based, so a value below 9 means the printed month+1 has one digit.
            if (month < 9) builder.append(0);
            builder.append(month + 1);
            builder.append("-");
            if (dayOfMonth < 10) builder.append(0);
            builder.append(dayOfMonth);
            builder.append(" ");

            if (hour < 10) builder.append(0);
            builder.append(hour);
            builder.append(":");
            if (minute < 10) builder.append(0);
            builder.append(minute);
            builder.append(":");
            if (second < 10) builder.append(0);
            builder.append(second);
            builder.append(".");
            // Pads milliseconds to three digits: 7 prints as 007 and 45 as 045.
            if (millis < 10) builder.append("00");
            else if (millis < 100) builder.append(0);
            builder.append(millis);
        }

    }
}
