/*
 * Formats typed text against a mask in which each '#' takes one digit and other characters are
 * literals: the public entry point drops hyphens and non-digits, then putMask fills the '#' slots
 * from the rightmost digit leftwards.
 */
package br.com.bb.oewallet.ui.util;

import android.text.Editable;

public class RendererUtil {

    public static String applyMode11Mask(Editable s, String mask) {
        return applyMode11Mask(s.toString(), mask);
    }

    private static String applyMode11Mask(String s, String mask) {
        return putMask(keepOnlyNumbers(s.replaceAll("-", "")), mask);
    }

    /**
     * Example: mask "###-#" with text "12345" yields "234-5", and with "12" it yields "1-2";
     * digits beyond the mask's '#' count are lost from the left.
     */
    private static String putMask(String text, String mask) {
        String regexWithLegalChars = removeDuplicates(mask.replaceAll("#", ""));
        String regexPattern = "[" + regexWithLegalChars + "]";
        char[] reversedChars;

        // A mask made only of '#' gives an empty character class, which is not a valid regex, so
        // no removal is done in that case.
        if (!regexPattern.equals("[]")) {
            reversedChars = new StringBuffer(text.replaceAll(regexPattern, "")).reverse().toString().toCharArray();
        } else {
            reversedChars = new StringBuffer(text).reverse().toString().toCharArray();
        }

        char[] maskedCharacters =  mask.toCharArray();
        int charactersIndex = 0;
        StringBuilder maskedText = new StringBuilder();

        // The mask is filled from right to left, so short input keeps its trailing positions
        for (int i = maskedCharacters.length -1; i >= 0; i--) {
            char currentChar = maskedCharacters[i];

            // Once the input runs out, nothing more is appended, so literals to the left of the
            // first digit are left off.
            if (charactersIndex < reversedChars.length) {
                if (currentChar == '#') {
                    maskedText.append(reversedChars[charactersIndex]);
                    charactersIndex++;
                } else {
                    maskedText.append(currentChar);
                }
            }

        }

        return maskedText.reverse().toString();
    }

    private static String keepOnlyNumbers(String mask) {
        return mask.replaceAll("[^\\d]", "");
    }

    private static String removeDuplicates(String mask) {
        StringBuilder withoutDuplicates = new StringBuilder();
        // Bit set of the characters already seen
        int flags = 0;

        for (int i = 0; i < mask.length(); i++) {
            // An int shift uses only the low five bits of its distance, so each character maps to
            // one of 32 bits; characters that share a bit count as duplicates.
            int flagPosition = 1 << (mask.charAt(i) - 'a');

            if ((flags & flagPosition) == 0) {
                withoutDuplicates.append(mask.charAt(i));
            }

            flags |= flagPosition;
        }

        return withoutDuplicates.toString();
    }
}
