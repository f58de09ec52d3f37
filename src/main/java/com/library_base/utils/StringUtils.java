/*
 * Joins the string forms of the items with a separator, never putting one before the first.
 */
package com.library_base.utils;

import java.util.Arrays;

public class StringUtils {
    public static String join(Object[] array, String separator) {
        return join(Arrays.asList(array), separator);
    }

    public static String join(Iterable<?> items, String separator) {
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            // The check tests builder length, not position, so empty items add no separator: ""
            // then "b" joined by "," gives "b".
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(item);
        }
        return builder.toString();
    }
}
