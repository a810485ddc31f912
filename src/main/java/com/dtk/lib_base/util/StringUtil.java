/*
 * Null-safe emptiness test: true for null and "", false for a string of spaces.
 */
package com.dtk.lib_base.util;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
