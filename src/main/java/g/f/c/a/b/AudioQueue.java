/*
 * Queues audio packets in a fixed array, with offer advancing tail, poll advancing head, and both
 * indices volatile.
 */
package g.f.c.a.b;

import com.qq.wx.dcl.recognizer.InnerAudioState;

// Ring buffer of audio packets; one slot stays empty to tell full from empty.
public class AudioQueue {

    /**
     * With one slot kept empty, at most 4095 packets fit.
     */
    public AudioPacket[] items = new AudioPacket[4096];
    public volatile int head = 0;
    public volatile int tail = 0;

    public AudioQueue() {
        for (int i = 0; i < 4096; i++) {
            items[i] = new AudioPacket(null, InnerAudioState.stop);
        }
    }

    public boolean offer(AudioPacket packet) {
        // Fullness is checked before null, and both cases return false without changing the queue.
        if (nextPosition(tail) == head) {

            return false;
        }

        if(null == packet)
        {
            return false;
        }

        items[tail] = packet;

        tail = nextPosition(tail);

        return true;
    }

    public AudioPacket poll() {
        if (head == tail) {

            return null;
        }

        // The slot is not cleared, so the packet stays referenced until overwritten.
        AudioPacket packet = items[head];

        head = nextPosition(head);

        return packet;
    }

    public void clear()
    {
        // Resets only the indices; old packets remain in their slots.
        head = 0;
        tail = 0;
    }

    public final int nextPosition(int pos) {
        // Wraps 4095 back to 0.
        int next_p = (pos + 1 == 4096) ? 0 : pos + 1;

        return next_p;
    }
}
