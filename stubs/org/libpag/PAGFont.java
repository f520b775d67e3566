// Stand-in for PAG's font registry: records the fonts registered by asset path; renders none.
package org.libpag;

import android.content.res.AssetManager;

import java.util.LinkedHashSet;
import java.util.Set;

public class PAGFont {
    private static final Set<String> REGISTERED = new LinkedHashSet<>();

    private final String fontFamily;

    private PAGFont(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public static PAGFont RegisterFont(AssetManager manager, String fileName) {
        REGISTERED.add(fileName);
        // The family is the file name here; PAG reads it from the font.
        String name = fileName.substring(fileName.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return new PAGFont(dot > 0 ? name.substring(0, dot) : name);
    }
}
