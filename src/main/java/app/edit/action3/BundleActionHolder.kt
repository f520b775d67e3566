/*
 * Carries an Android Bundle as an action that also counts as a preview action.
 */
package app.edit.action3

import android.os.Bundle
import app.edit.action2.PreviewAction

class BundleActionHolder(val bundle: Bundle) : EditAction2, PreviewAction
