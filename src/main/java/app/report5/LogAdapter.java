/*
 * Forwards Logger2 calls to the matching LogUtil2 debug, info and warn methods and always returns
 * 0. The variant that takes a throwable passes an empty message along with the throwable.
 */
package app.report5;

import app.log.LogUtil2;

public class LogAdapter implements Logger2 {

    @Override
    public int d(String tag, String msg) {
        LogUtil2.debug(tag, msg);
        return 0;
    }

    @Override
    public int i(String tag, String msg) {
        LogUtil2.info(tag, msg);
        return 0;
    }

    @Override
    public int w(String tag, String msg) {
        LogUtil2.warn(tag, msg);
        return 0;
    }

    @Override
    public int w(String tag, String msg, Throwable tr) {
        LogUtil2.warn(tag, "", tr);
        return 0;
    }

}
