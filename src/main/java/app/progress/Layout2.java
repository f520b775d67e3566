package app.progress;

import com.tencent.vcut.R;

/** Layouts of the template detail fragments, as the app's R ids (the layouts their bindings bind). */
public final class Layout2 {
    public static final int fragment_template_detail_content = R.layout.content_info;
    public static final int fragment_template_detail_loading_or_error = R.layout.loading;

    private Layout2() {
    }
}
