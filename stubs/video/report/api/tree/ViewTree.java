// Stand-in for the video report SDK's view tree: the views bound or registered for reports.
package video.report.api.tree;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class ViewTree {
    private final Map<View, ViewNode> nodes = new WeakHashMap<>();

    public ViewNode add(View view) {
        ViewNode node = nodes.get(view);
        if (node == null) {
            node = new ViewNode(view);
            nodes.put(view, node);
        }
        return node;
    }

    public ViewNode get(View view) {
        return nodes.get(view);
    }

    public void remove(View view) {
        nodes.remove(view);
    }
}
