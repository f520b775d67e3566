// Stand-in for the video report SDK's view tree node: a view and the parent bound to it.
package video.report.api.tree;

import android.view.View;

public class ViewNode {
    public final View view;
    public ViewNode parent;

    public ViewNode(View view) {
        this.view = view;
    }
}
