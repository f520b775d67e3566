// Stand-in for the WeChat voice SDK's recognition result (speech service, not available here).
package g.f.c.a.b;

public class VoiceResult {
    public String text;
}
