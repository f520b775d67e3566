/*
 * Binds the name text and thumbnail view of the effect list item layout. inflate delegates to
 * inflateWithAttach with no parent and no attach; that method inflates the layout and hands the
 * new root to bind. bind requires both children and a ConstraintLayout root.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.sticker.StickerItemView;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class EffectListItemBinding {
    public final ConstraintLayout root;
    public final TextView nameView;
    public final StickerItemView thumbView;

    public EffectListItemBinding(ConstraintLayout root, TextView nameView, StickerItemView thumbView) {
        this.root = root;
        this.nameView = nameView;
        this.thumbView = thumbView;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static EffectListItemBinding inflate(LayoutInflater inflater) {
        // With a null parent, no parent generates layout params for the inflated root, and passing
        // false keeps parent.addView from running on null.
        return inflateWithAttach(inflater, null, false);
    }

    public static EffectListItemBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.effect_list_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * nameView is looked up first, so if both children are absent the exception names "nameView".
     */
    public static EffectListItemBinding bind(View rootView) {
        String missingId;
        TextView nameView = rootView.findViewById(ViewIds.name_view);
        if (nameView != null) {
            StickerItemView thumbView = rootView.findViewById(ViewIds.thumb_view);
            if (thumbView != null) {
                return new EffectListItemBinding((ConstraintLayout) rootView, nameView, thumbView);
            }
            missingId = "thumbView";
        } else {
            missingId = "nameView";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
