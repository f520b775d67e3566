/*
 * Pairs one chunk of audio bytes with a recognizer state and a sample rate.
 */
package g.f.c.a.b;

import com.qq.wx.dcl.recognizer.InnerAudioState;

public class AudioPacket {
    public byte[] data = null;
    public InnerAudioState state = InnerAudioState.stop;
    public int sampleRate = 16000;

    public AudioPacket(byte[] d, InnerAudioState s) {
        if (d != null) {
            // Cloned so later changes to the caller's array do not alter the packet.
            data = d.clone();
        } else {
            data = null;
        }
        state = s;
    }
}
