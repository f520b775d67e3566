// Stand-in for the system's screen capture (MediaProjection; Robolectric has no capture service): the accepted consent's projection token, whose display mirrors nothing.
package screen.device;

import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;

import java.lang.reflect.Proxy;

/** What the system's capture consent, asked for by ScreenRecordLauncherActivity, answers when accepted. */
public final class ScreenCaptureGrant {

    /** The result data of an accepted consent; MediaProjectionManager.getMediaProjection reads its token. */
    public static Intent accepted() {
        final Binder token = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (method.getName().equals("asBinder")) return token;
                    if (method.getName().equals("equals")) return proxy == args[0];
                    if (type == boolean.class) return true;
                    if (type == int.class) return args != null && args.length == 1 && args[0] instanceof Integer ? args[0] : 0;
                    return type == String.class ? "ScreenCaptureGrant" : null;
                });
        token.attachInterface(projection, IMediaProjection.class.getName());
        return new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
    }
}
