// Stand-in for mdetect's FontConverter (not served): converts Unicode text for a Zawgyi font, as
// the Rabbit converter does.
package me.myatminsoe.mdetect;

public final class FontConverter {

    private FontConverter() {
    }

    public static String convert(String unicode) {
        return Rabbit.uni2zg(unicode);
    }
}
