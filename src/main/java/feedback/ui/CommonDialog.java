/*
 * Builds and shows a confirm-style dialog from values gathered on a nested builder. The builder
 * collects title, message, button texts, click callbacks, cancelability and width, and its
 * create() hands itself to the dialog constructor. onCreate reads those values through the
 * builder's static accessors to fill the layout, and onStart applies the window background and
 * optional width. Buttons run their callback, dismiss, then report the click to the tracker.
 */
package feedback.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.feedback.resources.CommonDrawables;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import app.util2.StringUtils;

import com.tencent.feedback.base.GlobalValues;

import app.main.report.sdk.api.tracker.AutoTrackerApi;
import app.main.report.sdk.api.widget.dialog.ThemedDialog;

public class CommonDialog extends ThemedDialog {

    public interface DialogClickListener {
        public void onClick();
    }

    public static class CommonDialogBuilder {
        public Context context;

        public String title;
        public int width;

        public String message;
        /**
         * Both button texts start non-null, so each button is shown unless a caller explicitly
         * sets its text to null.
         */
        public String positiveText = "确定";
        public DialogClickListener positiveListener;
        public String negativeText = "取消";
        public DialogClickListener negativeListener;
        /**
         * Left unset this is false, so a dialog is not cancelable unless setCancelable(true) is
         * called.
         */
        public boolean cancelable;

        public CommonDialogBuilder(Context ctx) {
            this.context = ctx;
        }

        public CommonDialogBuilder setMessage(String msg) {
            this.message = msg;
            return this;
        }

        public CommonDialogBuilder setNegativeText(String text) {
            this.negativeText = text;
            return this;
        }

        public CommonDialogBuilder setPositiveText(String text) {
            this.positiveText = text;
            return this;
        }

        public CommonDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CommonDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonDialogBuilder setPositiveListener(DialogClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public CommonDialogBuilder setNegativeListener(DialogClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /**
         * The dialog keeps a reference to this builder rather than copying its fields, so listener
         * changes made later are still seen at click time.
         */
        public CommonDialog create() {
            return new CommonDialog(this.context, this);
        }

        public static String getTitle(CommonDialogBuilder b) {
            return b.title;
        }

        public static String getMessage(CommonDialogBuilder b) {
            return b.message;
        }

        public static String getPositiveText(CommonDialogBuilder b) {
            return b.positiveText;
        }

        public static DialogClickListener getPositiveListener(CommonDialogBuilder b) {
            return b.positiveListener;
        }

        public static String getNegativeText(CommonDialogBuilder b) {
            return b.negativeText;
        }

        public static DialogClickListener getNegativeListener(CommonDialogBuilder b) {
            return b.negativeListener;
        }

        public static boolean isCancelable(CommonDialogBuilder b) {
            return b.cancelable;
        }

        /**
         * No fluent setter exists for width; it is read from the public field, and 0 means no
         * explicit width.
         */
        public static int getWidth(CommonDialogBuilder b) {
            return b.width;
        }
    }



    public CommonDialogBuilder builder;

    public CommonDialog(Context ctx, CommonDialogBuilder builder) {
        super(ctx);
        this.builder = builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom-style flag is read at creation time, so both layouts must contain the same
        // view ids looked up below.
        if (GlobalValues.instance.isCustomStyle) {
            setContentView(LayoutResources.dcl_fb_custom_dialog_universal);
        } else {
            setContentView(LayoutResources.dcl_fb_dialog_universal);
        }

        // Must run after setContentView; the boolean defaults to false, making the dialog
        // non-cancelable by back key unless the builder enabled it.
        setCancelable(CommonDialogBuilder.isCancelable(builder));

        TextView title = (TextView) findViewById(IdResources.title);

        // A null title removes the title view from layout entirely (GONE), while an empty string
        // keeps an empty but space-taking view.
        if (CommonDialogBuilder.getTitle(builder) == null) {
            // 主动隐藏title
            title.setVisibility(View.GONE);
        } else {
            title.setText(CommonDialogBuilder.getTitle(builder));
        }

        TextView content = (TextView)findViewById(IdResources.content);
        content.setText(CommonDialogBuilder.getMessage(builder));

        TextView positiveButton = (TextView) findViewById(IdResources.positive_btn);
        positiveButton.setText(CommonDialogBuilder.getPositiveText(builder));
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up through the stored builder at click time; a missing
                // listener is allowed and the dialog still dismisses.
                if (CommonDialogBuilder.getPositiveListener(CommonDialog.getBuilder(CommonDialog.this)) != null) {
                    CommonDialogBuilder.getPositiveListener(
                            CommonDialog.getBuilder(CommonDialog.this)).onClick();
                }
                dismiss();
                AutoTrackerApi.getInstance().trackClick(view);
            }
        });

        TextView negativeButton = (TextView) findViewById(IdResources.negative_btn);
        // Only the negative button can be hidden; when its text is null no click handler is
        // attached at all.
        if (CommonDialogBuilder.getNegativeText(builder) == null) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(CommonDialogBuilder.getNegativeText(builder));
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CommonDialogBuilder.getNegativeListener(CommonDialog.getBuilder(CommonDialog.this)) != null) {
                        CommonDialogBuilder.getNegativeListener(
                                CommonDialog.getBuilder(CommonDialog.this)).onClick();
                    }
                    dismiss();
                    AutoTrackerApi.getInstance().trackClick(view);
                }
            });
        }
    }

    @Override
    public void onStart() {
        // 设置背景图
        getWindow().setBackgroundDrawableResource(CommonDrawables.dcl_fb_shape_dialog);

        // A width of 0 keeps the size set by the layout and theme; e.g. width 300 is converted
        // from dp to pixels by dp2px, cast to int, and height wraps content.
        if(CommonDialogBuilder.getWidth(builder)!=0) {
            getWindow().setLayout((int) StringUtils.dp2px(getContext(), CommonDialogBuilder.getWidth(builder)), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Window background and layout are set before the base onStart so they are in place when
        // the dialog becomes visible.
        super.onStart();
    }

    public static CommonDialogBuilder getBuilder(CommonDialog dialog) {
        return dialog.builder;
    }
}
