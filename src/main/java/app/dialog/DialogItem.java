/*
 * Holds one dialog option: its label, a color resource id used for the label's text color, and the
 * callback run when the option is tapped.
 */
package app.dialog;

import com.tencent.dialog.CustomDialogCallback;

public class DialogItem {
    public String text;
    /**
     * A color resource id, not an ARGB value; FeedbackDialog.addItem resolves it through
     * Resources.getColor.
     */
    public int color;
    public CustomDialogCallback callback;

    public DialogItem(String text, int color, CustomDialogCallback callback) {
        this.callback = callback;
        this.text = text;
        this.color = color;
    }

    public CustomDialogCallback getCallback() {
        return callback;
    }

    public int getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

}
