// Stand-in for mdetect's Rabbit converter (not served), under the obfuscated names the app calls.
// The conversion is handed on to Google's myanmar-tools transliterators.
package me.myatminsoe.mdetect;

import com.google.myanmartools.TransliterateU2Z;
import com.google.myanmartools.TransliterateZ2U;

public final class c_2 {

    private static final TransliterateU2Z UNI_TO_ZG = new TransliterateU2Z("Unicode to Zawgyi");
    private static final TransliterateZ2U ZG_TO_UNI = new TransliterateZ2U("Zawgyi to Unicode");

    private c_2() {
    }

    /** uni2zg(String) */
    public static String a(String unicode) {
        return unicode == null ? null : UNI_TO_ZG.convert(unicode);
    }

    /** zg2uni(String) */
    public static String b(String zawgyi) {
        return zawgyi == null ? null : ZG_TO_UNI.convert(zawgyi);
    }
}
