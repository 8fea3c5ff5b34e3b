/* Stand-in for the vendor's privacy policy / user agreement page (com.viterbi.common), written
   for this project: shows a short document naming the app and its provider. */
package com.viterbi.common.baseUi;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum DocType {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DocType type = DocType.valueOf(getIntent().getStringExtra("type"));
        String company = getIntent().getStringExtra("replayCompanyName");
        String app = getIntent().getStringExtra("replayAppName");
        String channel = getIntent().getStringExtra("channelType");
        String address = getIntent().getStringExtra("app_privacy");

        String title = type == DocType.privacy ? "隐私政策" : "用户协议";
        setTitle(title);

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);

        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(0, 0, 0, pad);
        content.addView(titleView);

        TextView bodyView = new TextView(this);
        bodyView.setTextSize(15);
        bodyView.setText(type == DocType.privacy
                ? privacyText(app, company, channel, address)
                : agreementText(app, company));
        content.addView(bodyView);

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
    }

    private static String privacyText(String app, String company, String channel, String address) {
        StringBuilder text = new StringBuilder();
        text.append("「").append(app).append("」由").append(company).append("提供。")
                .append("我们重视您的个人信息，本政策说明").append(app).append("如何处理您的信息。\n\n")
                .append("您记录的账目只保存在您的设备上，我们不会收集、上传或向他人提供。")
                .append("您可以随时在应用内删除记录或清除缓存。\n\n")
                .append("如对本政策有疑问，请通过应用内的意见反馈联系").append(company).append("。");
        text.append("\n\n发布渠道：").append(channel).append("\n隐私政策地址：").append(address);
        return text.toString();
    }

    private static String agreementText(String app, String company) {
        return "「" + app + "」由" + company + "提供。使用" + app + "即表示您同意本协议。\n\n"
                + "本应用用于记录个人收支，记录内容由您自行填写并对其负责。"
                + "请勿将本应用用于违法用途。\n\n"
                + company + "会尽力保证应用正常运行，但不对因设备故障等原因造成的数据丢失承担责任。"
                + "协议如有变更，将在应用内公布。";
    }
}
