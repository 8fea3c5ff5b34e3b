/* Stand-in for the vendor's "about" page (com.viterbi.common), written for this project:
   shows the app's name and version. */
package com.viterbi.common.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于我们");

        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(pad, pad, pad, pad);

        TextView nameView = new TextView(this);
        nameView.setText(getApplicationInfo().loadLabel(getPackageManager()));
        nameView.setTextSize(20);
        content.addView(nameView);

        TextView versionView = new TextView(this);
        versionView.setText("版本 " + versionName());
        versionView.setTextSize(14);
        content.addView(versionView);

        setContentView(content);
    }

    private String versionName() {
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return name == null ? "未知" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "未知";
        }
    }
}
