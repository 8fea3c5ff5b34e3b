/* Stand-in for the vendor's toast helper (com.viterbi.common), written for this project:
   shows a short toast through the application context. */
package com.viterbi.common.utils;

import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String msg) {
        Toast.makeText(VTBApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
