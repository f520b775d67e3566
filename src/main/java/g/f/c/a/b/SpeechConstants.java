/*
 * Mutable static settings and counters shared by the recognizer, such as retry limit and count,
 * error count and sequence number.
 */
package g.f.c.a.b;

public class SpeechConstants {

    public static int frameMode = 1;
    public static byte channelCount = 2;
    public static String remindTag = "remind";

    public static boolean enabled = true;
    public static String lastSessionId = null;
    public static int sequence = 0;

    public static int maxRetry = 10;
    public static int retryCount = 0;
    public static int errorCount = 0;
}
