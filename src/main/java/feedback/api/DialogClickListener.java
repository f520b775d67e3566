/*
 * A single-method callback, passed with each button added through DialogBuilder.addButton.
 */
package feedback.api;

public interface DialogClickListener {
    void onClick();
}
