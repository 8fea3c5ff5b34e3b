/* Stand-in for the vendor's privacy-consent store (com.viterbi.common), written for this
   project: remembers whether the user agreed to the privacy terms. */
package com.viterbi.common.utils;

import android.content.Context;

public final class PrivacyAgreeUtil {

    private static final String PREFS = "privacy_agree";
    private static final String KEY_AGREED = "agreed";

    private PrivacyAgreeUtil() {
    }

    public static boolean hasAgreed(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_AGREED, agreed)
                .apply();
    }
}
