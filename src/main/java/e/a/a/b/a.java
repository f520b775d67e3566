/*
 * Exposes the platform MediaBrowser through static helpers that take and return plain Object, so
 * callers hold browser, token and item handles without naming platform types. A caller builds a
 * callback with createConnectionCallback and passes it to createBrowser, then calls connect and
 * later disconnect on the returned handle. The proxies relay each platform event to the caller's
 * listener interface. Each helper casts its Object argument back, so passing anything other than
 * what the matching factory produced fails with ClassCastException.
 */
package e.a.a.b;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;

import java.util.List;

public class a {
    public static Object createConnectionCallback(ConnectionCallback listener) {
        return new ConnectionCallbackProxy<>(listener);
    }

    public static Object createBrowser(Context context, ComponentName serviceComponent, Object callback,
                           Bundle rootHints) {
        // callback must be the proxy from createConnectionCallback, since the cast requires a
        // MediaBrowser.ConnectionCallback.
        return new MediaBrowser(context, serviceComponent, (MediaBrowser.ConnectionCallback) callback, rootHints);
    }

    public static void connect(Object browser) {
        ((MediaBrowser) browser).connect();
    }

    public static void disconnect(Object browser) {
        ((MediaBrowser) browser).disconnect();
    }

    public static Bundle getExtras(Object browser) {
        return ((MediaBrowser) browser).getExtras();
    }

    /**
     * Returned as Object so the caller needs no reference to the platform token type.
     */
    public static Object getSessionToken(Object browser) {
        return ((MediaBrowser) browser).getSessionToken();
    }

    public static Object createSubscriptionCallback(SubscriptionCallback listener) {
        return new SubscriptionCallbackProxy<>(listener);
    }

    public interface ConnectionCallback {
        void onConnected();

        void onConnectionFailed();

        void onConnectionSuspended();
    }

    public interface SubscriptionCallback {
        void onChildrenLoaded(String parentId, List<?> children);

        void onError(String parentId);
    }

    /**
     * Forwards each platform callback to the listener method of the same name. The overrides come
     * in a different order from the listener's methods.
     */
    public static class ConnectionCallbackProxy<T extends ConnectionCallback> extends MediaBrowser.ConnectionCallback {
        public final T mConnectionCallback;

        public ConnectionCallbackProxy(T listener) {
            this.mConnectionCallback = listener;
        }

        @Override
        public void onConnected() {
            mConnectionCallback.onConnected();
        }

        @Override
        public void onConnectionSuspended() {
            mConnectionCallback.onConnectionSuspended();
        }

        @Override
        public void onConnectionFailed() {
            mConnectionCallback.onConnectionFailed();
        }
    }

    public static class SubscriptionCallbackProxy<T extends SubscriptionCallback>
            extends MediaBrowser.SubscriptionCallback {
        public final T mSubscriptionCallback;

        public SubscriptionCallbackProxy(T listener) {
            this.mSubscriptionCallback = listener;
        }

        /**
         * The platform's MediaItem list reaches the listener as List<?>, and its elements can be
         * read back through the MediaItem helpers below.
         */
        @Override
        public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children) {
            mSubscriptionCallback.onChildrenLoaded(parentId, children);
        }

        @Override
        public void onError(String parentId) {
            mSubscriptionCallback.onError(parentId);
        }
    }

    /**
     * Static accessors that cast an untyped item handle back to MediaBrowser.MediaItem.
     */
    public static class MediaItem {
        public static Object getDescription(Object mediaItem) {
            return ((MediaBrowser.MediaItem) mediaItem).getDescription();
        }

        public static int getFlags(Object mediaItem) {
            return ((MediaBrowser.MediaItem) mediaItem).getFlags();
        }
    }
}
