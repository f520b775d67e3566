package app.guide.api

import android.view.LayoutInflater
import android.view.View
import com.tencent.guide.AnchorPosition
import com.tencent.guide.FitMode

/**
 * Interface representing the content of a guide step.
 */
interface GuideContent {
    /**
     * Inflate the content view for the guide step.
     *
     * @param inflater The LayoutInflater to inflate the view.
     * @return The inflated View.
     */
    fun inflateContent(inflater: LayoutInflater): View

    /**
     * Get the fit mode for the content view.
     */
    fun getFitMode(): FitMode

    /**
     * Get the preferred anchor position.
     */
    fun getAnchorPosition(): AnchorPosition

    /**
     * Get the target view ID that this content is associated with.
     * @return The resource ID of the target view.
     */
    fun getTargetId(): Int

    /**
     * Get the gravity for positioning the content view.
     * @return The gravity value.
     */
    fun getGravity(): Int
}
