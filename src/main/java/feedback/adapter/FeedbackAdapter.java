/*
 * Declares an empty subclass of the component configuration type, adding nothing.
 */
package feedback.adapter;

import dcl.runtime.component.ComponentConfig;

public class FeedbackAdapter extends ComponentConfig {
}
