/*
 * Shared audio settings kept as mutable statics, so any change is seen by every later reader.
 */
package g.f.c.a.b;

public class AudioConfig2 {

    public static int sampleRate = 16000;
    public static float gain = 2.5f;
    public static int bufferSize = 2048;
    public static int silenceMs = 300;
    public static int timeoutMs = 10000;
    public static int maxDurationMs = 1000;
    public static int position = 0;
    public static int frameMs = 225;
}
