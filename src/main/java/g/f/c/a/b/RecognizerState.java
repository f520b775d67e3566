/*
 * Gathers the recognizer's shared state in mutable statics: session id and tracker, result, error
 * and callback holders, lifecycle flags, two in-memory byte streams, pending text and the VAD
 * switch. The holders and streams are created at class load.
 */
package g.f.c.a.b;

import java.io.ByteArrayOutputStream;

public class RecognizerState {

    public static boolean debug = false;

    public static String sessionId = "";
    public static SessionTracker tracker = new SessionTracker();        //session tracker

    public static g.f.c.a.c.RecognitionResult resultCollector = new g.f.c.a.c.RecognitionResult(); //recognition result

    public static g.f.c.a.c.RecognitionError errorCollector = new g.f.c.a.c.RecognitionError();

    public static g.f.c.a.c.RecognitionCallback callbackHolder = new g.f.c.a.c.RecognitionCallback();

    public static boolean started = false;
    public static boolean stopped = false;
    public static boolean cancelled = false;
    public static boolean finished = false;
    public static boolean paused = false;
    public static boolean active = true;
    public static boolean ready = true;

    public static ByteArrayOutputStream audioOut = new ByteArrayOutputStream();
    public static ByteArrayOutputStream rawOut = new ByteArrayOutputStream();

    public static String pendingText = null;

    public static boolean useVad = false;
}
