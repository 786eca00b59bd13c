package com.quametec.bit.quametec.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * Holds the typeface for the app's Myanmar text, loaded once the text encoding of the device is
 * known: 0 loads the Unicode font, 1 the Zawgyi font (assets unicode.ttf and zawgyi.ttf).
 */
public class FontLoader {

    public static Typeface typeface;

    public static void loadTypeface(AssetManager assets, int font) {
        typeface = Typeface.createFromAsset(assets, font == 0 ? "unicode.ttf" : "zawgyi.ttf");
    }
}
