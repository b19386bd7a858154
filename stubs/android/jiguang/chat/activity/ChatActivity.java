// Stand-in for the Jiguang IM chat screen jiguang.chat.activity.ChatActivity (route /chat/ChatPage;
// the IM service can't be had): a plain screen that shows whom the user chats with, from the
// extras chatTitle (the other user's nick) and chatTarget (the IM user name).
package jiguang.chat.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class ChatActivity extends AppCompatActivity {
    public static final String EXTRA_CHAT_TITLE = "chatTitle";
    public static final String EXTRA_CHAT_TARGET = "chatTarget";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_CHAT_TITLE);
        String target = getIntent().getStringExtra(EXTRA_CHAT_TARGET);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView tvTitle = new TextView(this);
        tvTitle.setTextSize(20);
        tvTitle.setText(title == null ? "" : title);
        root.addView(tvTitle);

        TextView tvTarget = new TextView(this);
        tvTarget.setTextSize(14);
        tvTarget.setText(target == null ? "" : "聊天对象：" + target);
        root.addView(tvTarget);

        setContentView(root);
        setTitle(title);
    }
}
