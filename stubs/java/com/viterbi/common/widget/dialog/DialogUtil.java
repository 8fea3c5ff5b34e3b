/* Stand-in for the vendor's dialog helper (com.viterbi.common), written for this project:
   shows a confirm dialog. */
package com.viterbi.common.widget.dialog;

import android.content.Context;

public final class DialogUtil {

    private DialogUtil() {
    }

    public static void showConfirmDialog(Context context, String title, String message,
                                         ConfirmDialog.ConfirmListener listener) {
        new ConfirmDialog(context, title, message, listener).show();
    }
}
