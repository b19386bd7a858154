/*
 * Opens the system messages from the main page as a logged-in user, waits for the server's two
 * messages, checks the welcome row's content text, and checks that tapping that row opens
 * WebActivity with the message's title and rich text.
 */
package com.zalravio.message.system;

import static com.zalravio.testing.Screens.assertStarted;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.login;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.Screens.start;
import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.web.WebActivity;
import com.zalravio.message.R;
import com.zalravio.personal.main.MainActivity;
import com.zalravio.testing.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
    }

    @Test
    public void systemMessagesListAndARowOpensItsWebPage() {
        login("13800000001", "123456");
        MainActivity main = open(ARouter.getInstance().build("/main/MainPage"));
        click(main.findViewById(com.zalravio.personal.R.id.layout_system_message));
        SystemMessageActivity page = start(nextStarted(main));

        RecyclerView list = page.findViewById(R.id.rv_message);
        SystemMessageAdapter adapter = (SystemMessageAdapter) list.getAdapter();
        // The wait covers the asynchronous load and also requires exactly two messages.
        waitFor(() -> adapter.getData().size() == 2);
        // Layout is needed before any view holder can be looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int index = 0;
        while (!"欢迎使用校园集市".equals(adapter.getData().get(index).title)) index++;
        // Adapter positions count header rows but getData() does not, so the header count is
        // added; with one header, data index 0 is adapter position 1.
        View row = list.findViewHolderForAdapterPosition(index + adapter.getHeaderLayoutCount()).itemView;
        assertEquals("在这里买卖二手、找人跑腿、组队拼单。", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        click(row);
        Intent web = nextStarted(page);
        assertStarted(WebActivity.class, web);
        // WebActivity gets both the title and the HTML body as string extras.
        assertEquals("欢迎使用校园集市", web.getStringExtra("title"));
        assertEquals("<h3>欢迎使用校园集市</h3><p>在这里买卖二手、找人跑腿、组队拼单。</p>", web.getStringExtra("richText"));
    }
}
