/*
 * Gives each thread its own SimpleDateFormat, because SimpleDateFormat instances are not
 * thread-safe.
 */
package app.util.io;

import java.text.SimpleDateFormat;

public final class DateFormats {

    public static final ThreadLocal<SimpleDateFormat> hourFormatter = new ThreadLocal<SimpleDateFormat>(){
        @Override
        protected SimpleDateFormat initialValue() {
            // The 0000 in the pattern is literal text, so hour 14 of any day formats as yyyyMMdd
            // followed by 140000.
            return new SimpleDateFormat("yyyyMMddHH0000");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dateFormatWithMilliSecond = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMddHHmmssSSS");
        }
    };
}
