/* Stand-in for the vendor's privacy settings dialog (com.viterbi.common), written for this
   project: a short note on the app's privacy settings and a close button. */
package com.viterbi.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PrivacySettingDialog extends Dialog {

    public PrivacySettingDialog(Activity activity) {
        super(activity);
        setTitle("隐私设置");

        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);

        TextView text = new TextView(activity);
        text.setText("本应用的账目数据只保存在本机。"
                + "个性化推荐可在“我的”页面中开启或关闭，关闭后不再根据您的使用习惯推荐内容。");
        content.addView(text);

        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> dismiss());
        content.addView(close);

        setContentView(content);
    }
}
