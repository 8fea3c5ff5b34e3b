/* Stand-in for the vendor's feedback page (com.viterbi.common), written for this project:
   the vendor's server is not available, so submitted messages are kept in SharedPreferences
   "feedback" (key "count" and one "message_<n>" per message). */
package com.viterbi.common.baseUi;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.utils.ToastUtils;

public class FeedbackActivity extends AppCompatActivity {

    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);

        input = new EditText(this);
        input.setHint("请输入您的意见或建议");
        input.setMinLines(5);
        input.setGravity(Gravity.TOP | Gravity.START);
        content.addView(input, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(v -> submit());
        content.addView(submit, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(content);
    }

    private void submit() {
        String message = input.getText().toString().trim();
        if (message.isEmpty()) {
            ToastUtils.show("请输入反馈内容");
            return;
        }
        SharedPreferences prefs = getSharedPreferences("feedback", MODE_PRIVATE);
        int count = prefs.getInt("count", 0);
        prefs.edit()
                .putString("message_" + count, message)
                .putInt("count", count + 1)
                .apply();
        ToastUtils.show("提交成功");
        finish();
    }
}
