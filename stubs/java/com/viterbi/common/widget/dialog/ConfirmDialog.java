/* Stand-in for the vendor's confirm dialog (com.viterbi.common), written for this project:
   an android.app.AlertDialog with "确定" and "取消". */
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

public class ConfirmDialog {

    public interface ConfirmListener {
        void confirm();

        void cancel();
    }

    private final Context context;
    private final String title;
    private final String message;
    private final ConfirmListener listener;

    public ConfirmDialog(Context context, String title, String message, ConfirmListener listener) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    /** Builds and shows the dialog; backing out of it counts as cancel. */
    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> listener.confirm())
                .setNegativeButton("取消", (dialog, which) -> listener.cancel())
                .setOnCancelListener(dialog -> listener.cancel());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
