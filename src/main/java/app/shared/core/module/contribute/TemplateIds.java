package app.shared.core.module.contribute;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class TemplateIds {
    public static final int bottom_container = R.id.bottom_container;
}
