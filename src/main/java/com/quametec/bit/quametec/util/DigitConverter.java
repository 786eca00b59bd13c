package com.quametec.bit.quametec.util;

/**
 * Writes the digits 0-9 of a text as Myanmar digits (U+1040-U+1049); other characters stay.
 */
public class DigitConverter {

    public static String toMyanmarDigits(String text) {
        StringBuilder result = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            result.append(c >= '0' && c <= '9' ? (char) ('\u1040' + c - '0') : c);
        }
        return result.toString();
    }
}
