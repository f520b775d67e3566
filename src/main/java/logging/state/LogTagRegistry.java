/*
 * Holds a global logcat-echo switch and looks tags up in LogFileWriter's tagMapping. A null or
 * empty tag returns null without touching the map.
 */
package logging.state;

import android.text.TextUtils;

import com.tencent.dcl.library.common.log.impl.internal.write.LogFileWriter;

public class LogTagRegistry {

    public static boolean enabled = false;

    public static String lookupTag(String str) {
        LogFileWriter writer = LogFileWriter.INSTANCE;
        if (writer == null) {
            throw null;
        }
        return !TextUtils.isEmpty(str) ? writer.tagMapping.get(str) : null;
    }
}
