package resource.ids;

import android.view.Surface;
import android.view.View;

/** A view a player draws into: it owns the surface and tells its listeners when that changes. */
public interface VideoView {

    View getRenderView();

    int getRenderViewWidth();

    int getRenderViewHeight();

    Surface getSurface();

    default boolean hasSurface() {
        return getSurface() != null;
    }

    void setXYAxis(int axis);

    int getXYAxis();

    void setScaleParam(float scale);

    void setVideoSize(int width, int height);

    void addSurfaceListener(SurfaceListener listener);

    void removeSurfaceListener(SurfaceListener listener);

    void setRenderSize(int width, int height);

    boolean isReady();

    interface SurfaceListener {
        void onSurfaceAvailable(Object surface);

        void onSurfaceChanged(Object surface);

        void onSurfaceDestroyed(Object surface);
    }
}
