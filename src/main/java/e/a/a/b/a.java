package e.a.a.b;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;

import java.util.List;

/**
 * These helpers take Object and cast to the platform MediaBrowser types. Passing any other type
 * throws ClassCastException.
 */
public class a {
    public static Object a(a_2 listener) {
        return new b<>(listener);
    }

    public static Object a(Context context, ComponentName serviceComponent, Object callback,
                           Bundle rootHints) {
        return new MediaBrowser(context, serviceComponent, (MediaBrowser.ConnectionCallback) callback, rootHints);
    }

    public static void a(Object browser) {
        ((MediaBrowser) browser).connect();
    }

    public static void b(Object browser) {
        ((MediaBrowser) browser).disconnect();
    }

    public static Bundle c(Object browser) {
        return ((MediaBrowser) browser).getExtras();
    }

    public static Object d(Object browser) {
        return ((MediaBrowser) browser).getSessionToken();
    }

    public static Object a(d_2 listener) {
        return new e_2<>(listener);
    }

    public interface a_2 {
        void b();

        void c();

        void d();
    }

    public interface d_2 {
        void a(String parentId, List<?> children);

        void a(String parentId);
    }

    /**
     * The callback order differs from the listener method order: connected calls b(), failed calls
     * c(), and suspended calls d().
     */
    public static class b<T extends a_2> extends MediaBrowser.ConnectionCallback {
        public final T a;

        public b(T listener) {
            this.a = listener;
        }

        @Override
        public void onConnected() {
            a.b();
        }

        @Override
        public void onConnectionSuspended() {
            a.d();
        }

        @Override
        public void onConnectionFailed() {
            a.c();
        }
    }

    /**
     * Forwards loaded children and errors to the listener, keyed by parent id.
     */
    public static class e_2<T extends d_2>
            extends MediaBrowser.SubscriptionCallback {
        public final T a;

        public e_2(T listener) {
            this.a = listener;
        }

        @Override
        public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children) {
            a.a(parentId, children);
        }

        @Override
        public void onError(String parentId) {
            a.a(parentId);
        }
    }

    /**
     * Both methods require a MediaBrowser.MediaItem.
     */
    public static class c {
        public static Object a(Object mediaItem) {
            return ((MediaBrowser.MediaItem) mediaItem).getDescription();
        }

        public static int b(Object mediaItem) {
            return ((MediaBrowser.MediaItem) mediaItem).getFlags();
        }
    }
}
