/* Stand-in for the vendor's first-launch consent dialog (com.viterbi.common), written for this
   project: asks the user to accept the privacy policy and user agreement. */
package com.viterbi.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog extends Dialog {

    public interface OnDialogClickListener {
        void onPrivacyClick();

        void onAgreementClick();

        void onDisagree();

        void onAgree();
    }

    public PermissionsDialog(Activity activity, OnDialogClickListener listener) {
        super(activity);
        setCancelable(false);

        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(activity);
        title.setText("用户协议与隐私政策");
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        content.addView(title);

        TextView text = new TextView(activity);
        text.setText("欢迎使用！在使用前，请仔细阅读以下协议。点击“同意”即表示您已阅读并同意其中的内容。");
        text.setPadding(0, pad, 0, pad / 2);
        content.addView(text);

        LinearLayout links = new LinearLayout(activity);
        links.setOrientation(LinearLayout.HORIZONTAL);
        links.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView privacy = new TextView(activity);
        privacy.setText("《隐私政策》");
        privacy.setTextColor(Color.BLUE);
        privacy.setOnClickListener(v -> listener.onPrivacyClick());
        links.addView(privacy);
        TextView agreement = new TextView(activity);
        agreement.setText("《用户协议》");
        agreement.setTextColor(Color.BLUE);
        agreement.setOnClickListener(v -> listener.onAgreementClick());
        links.addView(agreement);
        content.addView(links);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, pad, 0, 0);
        Button disagree = new Button(activity);
        disagree.setText("不同意");
        disagree.setOnClickListener(v -> {
            dismiss();
            listener.onDisagree();
        });
        buttons.addView(disagree, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button agree = new Button(activity);
        agree.setText("同意");
        agree.setOnClickListener(v -> {
            dismiss();
            listener.onAgree();
        });
        buttons.addView(agree, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);

        setContentView(content);
    }
}
