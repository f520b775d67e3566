/*
 * A logging sink with debug, error and warning methods, each taking a tag and a message;
 * ToggleSetting holds one instance.
 */
package com.tencent.ft;

public interface ToggleLogger {
    void d(String tag, String message);

    void e(String tag, String message);

    void w(String tag, String message);
}
