package media.select.callback;

import java.util.List;

/**
 * 功能：媒体图片路径回调
 */
public interface PathListCallback {

    /**
     * 已经拿到Path路径
     */
    void onPathsReady(List<String> pathList);
}
