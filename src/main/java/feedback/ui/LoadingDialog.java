/*
 * Shows a loading dialog whose message and cancelability come from a small builder, exposed to
 * callers only as ILoadingView. The builder's create() passes itself to the constructor, which
 * takes the context from it; onCreate then fills the tips text and applies the cancel settings,
 * and onStart sets the window background before the base start.
 */
package feedback.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.feedback.resources.CommonDrawables;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;

import com.tencent.feedback.base.ILoadingView;

import app.main.report.sdk.api.widget.dialog.ThemedDialog;

/**
 * 自定义Dialog
 */
public class LoadingDialog extends ThemedDialog implements ILoadingView {

    public static class LoadingDialogBuilder {
        public Context context;
        public String message;
        /**
         * Defaults to false, making the dialog non-dismissable by back key or outside touch unless
         * enabled.
         */
        public boolean cancelable;

        public LoadingDialogBuilder(Context context) {
            this.context = context;
        }

        public LoadingDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Returns the interface type so callers depend only on ILoadingView, not on the dialog
         * class.
         */
        public ILoadingView create() {
            return new LoadingDialog(this);
        }

        public static Context getContext(LoadingDialogBuilder b) {
            return b.context;
        }

        public static String getMessage(LoadingDialogBuilder b) {
            return b.message;
        }

        public static boolean isCancelable(LoadingDialogBuilder b) {
            return b.cancelable;
        }
    }

    public LoadingDialogBuilder builder;

    public LoadingDialog(LoadingDialogBuilder builder) {
        super(LoadingDialogBuilder.getContext(builder));
        this.builder = builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.dcl_fb_dialog_loading_feedback_comp);
        TextView title = findViewById(IdResources.feedback_loading_tips);
        // A null message leaves the tips view without text.
        title.setText(LoadingDialogBuilder.getMessage(builder));
        setCancelable(LoadingDialogBuilder.isCancelable(builder));
        // The same flag controls both back-key cancel and outside-touch cancel, so they cannot
        // differ.
        setCanceledOnTouchOutside(LoadingDialogBuilder.isCancelable(builder));
    }

    @Override
    public void onStart() {
        // 设置背景图
        getWindow().setBackgroundDrawableResource(CommonDrawables.dcl_fb_shape_dialog);
        super.onStart();
    }
}
