/*
 * Holds the views of one video-type row (an icon, a title and a subtitle), found inside a row that
 * was already inflated and whose root is a ConstraintLayout. The caller inflates the layout,
 * passes its root to bind, then reads the public view fields or getRoot. The binding keeps nothing
 * but these references.
 */
package common.core.app.res.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.vcut.R;

/**
 * View binding of item_psg_2_video.xml.
 */
public final class ItemPsg2VideoBinding {

    private final ConstraintLayout rootView;

    public final ImageView ivPsg2VideoTypeIcon;

    public final TextView tvPsg2VideoTypeTitle;

    public final TextView tvPsg2VideoTypeSubtitle;

    private ItemPsg2VideoBinding(ConstraintLayout rootView, ImageView ivPsg2VideoTypeIcon,
            TextView tvPsg2VideoTypeTitle, TextView tvPsg2VideoTypeSubtitle) {
        this.rootView = rootView;
        this.ivPsg2VideoTypeIcon = ivPsg2VideoTypeIcon;
        this.tvPsg2VideoTypeTitle = tvPsg2VideoTypeTitle;
        this.tvPsg2VideoTypeSubtitle = tvPsg2VideoTypeSubtitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the three children by id in declaration order. It throws NullPointerException
     * naming the first one not found, so a layout that lost or renamed a view fails at bind time.
     */
    public static ItemPsg2VideoBinding bind(View rootView) {
        ImageView ivPsg2VideoTypeIcon = rootView.findViewById(R.id.iv_psg_2_video_type_icon);
        if (ivPsg2VideoTypeIcon == null) {
            throw new NullPointerException("Missing required view with ID: ivPsg2VideoTypeIcon");
        }
        TextView tvPsg2VideoTypeTitle = rootView.findViewById(R.id.tv_psg_2_video_type_title);
        if (tvPsg2VideoTypeTitle == null) {
            throw new NullPointerException("Missing required view with ID: tvPsg2VideoTypeTitle");
        }
        TextView tvPsg2VideoTypeSubtitle = rootView.findViewById(R.id.tv_psg_2_video_type_subtitle);
        if (tvPsg2VideoTypeSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: tvPsg2VideoTypeSubtitle");
        }
        // The cast requires the root itself to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new ItemPsg2VideoBinding((ConstraintLayout) rootView, ivPsg2VideoTypeIcon, tvPsg2VideoTypeTitle,
                tvPsg2VideoTypeSubtitle);
    }
}
