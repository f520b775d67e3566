/*
 * Dialog that offers a choice between photo and video. onCreate sets the media-select layout and
 * routes both buttons to onClick, which reports PHOTO or VIDEO to the listener, dismisses the
 * dialog and tracks the click. The listener must be non-null whenever either button is tapped.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tencent.dcl.mediaselect.media.enumtype.DVMediaType;

import app.feedback.resources.CommonDrawables;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import video.report.api.ClickTracker;
import app.main.report.sdk.api.widget.dialog.ThemedDialog;

public class MediaTypeDialog extends ThemedDialog implements View.OnClickListener {
    public OnMediaTypeSelectedListener listener;

    public MediaTypeDialog(Activity context, OnMediaTypeSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons are wired to this handler; any other id would skip the listener but
        // still dismiss and track the click.
        int id = v.getId();
        if (id == IdResources.dcl_fb_image) {
            listener.onMediaTypeSelected(DVMediaType.PHOTO);
        } else if (id == IdResources.dcl_fb_video) {
            listener.onMediaTypeSelected(DVMediaType.VIDEO);
        }
        dismiss();
        ClickTracker.getInstance().trackClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.dcl_fb_dialog_media_select);
        findViewById(IdResources.dcl_fb_image).setOnClickListener(this);
        findViewById(IdResources.dcl_fb_video).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        // Replaces the window background with the dialog shape drawable before the dialog becomes
        // visible.
        getWindow().setBackgroundDrawableResource(CommonDrawables.dcl_fb_shape_dialog);
        super.onStart();
    }

    public interface OnMediaTypeSelectedListener {
        void onMediaTypeSelected(DVMediaType type);
    }
}
