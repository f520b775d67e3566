/*
 * A fluent builder for dialogs, where each added button returns the builder for chaining.
 */
package feedback.api;

public interface DialogBuilder {
    DialogBuilder addButton(String text, DialogClickListener clickListener);
}
