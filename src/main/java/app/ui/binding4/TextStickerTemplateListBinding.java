/*
 * Binds the no-network view and recycler list of the text sticker template list layout.
 * inflateWithAttach inflates against parent without attaching, adds the view only when asked, and
 * passes the new root to bind. bind expects that root to be a ConstraintLayout.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.recylcerview.ControllableRecyclerView;
import com.tencent.libui.widget.NetWorkStateView;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class TextStickerTemplateListBinding {
    public final ConstraintLayout root;
    public final NetWorkStateView noNetView;
    public final ControllableRecyclerView textStickerRv;

    public TextStickerTemplateListBinding(ConstraintLayout root, NetWorkStateView noNetView, ControllableRecyclerView textStickerRv) {
        this.root = root;
        this.noNetView = noNetView;
        this.textStickerRv = textStickerRv;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static TextStickerTemplateListBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent provide layout params while leaving the add to the next
        // step; attachToParent true with a null parent throws at addView.
        View view = inflater.inflate(LayoutIds.fragment_text_sticker_template_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TextStickerTemplateListBinding bind(View rootView) {
        String missingId;
        NetWorkStateView noNetView = rootView.findViewById(ViewIds.no_net_layout);
        if (noNetView != null) {
            ControllableRecyclerView textStickerRv = rootView.findViewById(ViewIds.text_sticker_rv);
            if (textStickerRv != null) {
                return new TextStickerTemplateListBinding((ConstraintLayout) rootView, noNetView, textStickerRv);
            }
            missingId = "textStickerRv";
        } else {
            // no_net_layout is checked first, so its name "noNetLayout" is what a layout missing
            // both views reports.
            missingId = "noNetLayout";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
