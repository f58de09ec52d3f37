/*
 * True for null or a zero-length string; a string of spaces counts as not empty.
 */
package com.library_base.utils;

public class StrUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
