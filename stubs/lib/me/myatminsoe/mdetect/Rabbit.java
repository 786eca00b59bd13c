// Stand-in for mdetect's Rabbit converter (not served). The conversion is handed on to Google's
// myanmar-tools transliterators.
package me.myatminsoe.mdetect;

import com.google.myanmartools.TransliterateU2Z;
import com.google.myanmartools.TransliterateZ2U;

public final class Rabbit {

    private static final TransliterateU2Z UNI_TO_ZG = new TransliterateU2Z("Unicode to Zawgyi");
    private static final TransliterateZ2U ZG_TO_UNI = new TransliterateZ2U("Zawgyi to Unicode");

    private Rabbit() {
    }

    public static String uni2zg(String unicode) {
        return unicode == null ? null : UNI_TO_ZG.convert(unicode);
    }

    public static String zg2uni(String zawgyi) {
        return zawgyi == null ? null : ZG_TO_UNI.convert(zawgyi);
    }
}
