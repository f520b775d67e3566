// Stand-in for the video SDK's video-info getter (its video-info service can't be had): asks the backend stand-in LocalBackend for the address of the video that it holds (or was uploaded) under the vid, and answers with it on the caller's looper; a vid that the backend holds no video under fails. No canned answers.
package sdk.media.player.vinfo.getter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import backend.LocalBackend;

public class BaseFragment {
    /** Error type of a request that the video-info service could not answer with a video. */
    public static final int ERROR_TYPE_NETWORK = 101;
    public static final int ERROR_CODE_NO_VIDEO = -1;

    private final Handler handler;
    private Callback callback;

    public BaseFragment(Context context, Looper looper) {
        handler = new Handler(looper);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void load(PlayInfo playInfo) {
        Callback target = callback;
        String url = LocalBackend.INSTANCE.videoUrl(playInfo.getVid());
        handler.post(() -> {
            if (target == null) {
                return;
            }
            if (url == null) {
                target.onFailure(playInfo, ERROR_TYPE_NETWORK, ERROR_CODE_NO_VIDEO, "no video under vid " + playInfo.getVid());
            } else {
                playInfo.getPlayUrls().add(url);
                target.onSuccess(playInfo);
            }
        });
    }

    public interface Callback {
        void onSuccess(PlayInfo info);

        void onFailure(PlayInfo playInfo, int errorType, int errorCode, String message);
    }
}
