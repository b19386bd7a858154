/*
 * Checks that tapping a carousel ad opens WebActivity. The ads come from the stub server through
 * the app's Retrofit ConfigApi. The first ad is shown in a PollViewPager inside a bare Activity
 * and clicked; that must start WebActivity with the ad's title and load its HTML body as data. The
 * second ad is given a URL on the stub server and opened through ADInfoHandler; the web view must
 * then load that URL.
 */
package com.zalravio.common.web;

import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.assertStarted;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalravio.common.R;
import com.zalravio.common.util.ADInfoHandler;
import com.zalravio.common.widget.ADAdapter;
import com.zalravio.common.widget.PollViewPager;
import com.zalravio.model.dto.GetADInfoDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ConfigApi;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.vo.ADInfo;
import com.zalravio.testing.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
    }

    @Test
    public void anAdOfTheCarouselOpensItsRichTextOrItsLink() {
        List<ADInfo> ads = app().getRetrofitManager().getApi(ConfigApi.class)
                .getADInfo(new ApiRequest<>(new GetADInfoDTO.Request(ADInfo.HOME_TOP)))
                .compose(new ResponseTransformer<GetADInfoDTO.Response>())
                .blockingGet().adList;
        // The seeded home-top slot holds two ads. The first carries rich text; the second serves
        // as the linked one.
        assertEquals(2, ads.size());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PollViewPager pager = new PollViewPager(host);
        host.setContentView(pager);
        pager.setAdapter(new ADAdapter(ads));
        // Measuring and laying out at a fixed 1080 by 400 gives the pager a size and a first child
        // to click, without waiting for a layout pass.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        click(pager.getChildAt(0));

        Intent intent = nextStarted(host);
        assertStarted(WebActivity.class, intent);
        WebActivity page = start(intent);
        assertEquals("新学期二手集市", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.web_view));
        assertEquals("<p>新学期二手集市开张啦</p>", web.getLastLoadDataWithBaseURL().data);

        ADInfo linked = ads.get(1);
        // Points the ad at an image the stub server serves, so the expected URL is reachable
        // inside the test.
        linked.url = StubServer.ensureStarted().baseUrl() + "/img/seed-ad-2.png";
        // Opened directly with the ad rather than through a click, and the next intent the host
        // started is taken as the page.
        ADInfoHandler.openAD(host, linked);
        page = start(nextStarted(host));
        assertEquals(linked.url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
