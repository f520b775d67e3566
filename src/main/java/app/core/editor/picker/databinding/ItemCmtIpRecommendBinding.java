/*
 * Binds one IP recommendation tile. inflate creates the item view and attaches it only when asked,
 * then bind finds the thumbnail and the name, throws at the first one missing, and casts the root
 * to LinearLayout.
 */
package app.core.editor.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.vcut.R;

/**
 * View binding of item_cmt_ip_recommend.xml.
 */
public final class ItemCmtIpRecommendBinding {

    private final LinearLayout rootView;

    public final ImageView ivThumbnail;

    public final TextView tvName;

    private ItemCmtIpRecommendBinding(LinearLayout rootView, ImageView ivThumbnail, TextView tvName) {
        this.rootView = rootView;
        this.ivThumbnail = ivThumbnail;
        this.tvName = tvName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated with attachment off, so the parent's layout params still apply, and it
     * is added by hand only when asked. A null parent with attachToParent true throws at addView.
     * RecyclerView rows should pass false, since the adapter attaches them itself.
     */
    public static ItemCmtIpRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cmt_ip_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a LinearLayout root; the cast runs only after both lookups succeed.
     */
    public static ItemCmtIpRecommendBinding bind(View rootView) {
        ImageView ivThumbnail = rootView.findViewById(R.id.iv_thumbnail);
        if (ivThumbnail == null) {
            throw new NullPointerException("Missing required view with ID: ivThumbnail");
        }
        TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: tvName");
        }
        return new ItemCmtIpRecommendBinding((LinearLayout) rootView, ivThumbnail, tvName);
    }
}
