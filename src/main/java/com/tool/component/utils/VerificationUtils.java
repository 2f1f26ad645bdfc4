package com.tool.component.utils;

/**
 * Input checks.
 */
public class VerificationUtils {

    /** A mainland mobile number: 11 digits starting 1[3-9]; spaces (as typed in groups) are ignored. */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.replace(" ", "").matches("1[3-9]\\d{9}");
    }
}
