// Stand-in for the video SDK's video-info getter: there is no video-info service here, so every request fails on the caller's looper.
package sdk.media.player.vinfo.getter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BaseFragment {
    /** Error type of a request that could not reach the video-info service. */
    public static final int ERROR_TYPE_NETWORK = 101;
    public static final int ERROR_CODE_NO_SERVICE = -1;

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
        handler.post(() -> {
            if (target != null) {
                target.onFailure(playInfo, ERROR_TYPE_NETWORK, ERROR_CODE_NO_SERVICE, "no video-info service");
            }
        });
    }

    public interface Callback {
        void onSuccess(PlayInfo info);

        void onFailure(PlayInfo playInfo, int errorType, int errorCode, String message);
    }
}
