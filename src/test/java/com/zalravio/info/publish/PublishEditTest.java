/*
 * Checks, for the share, circle and old-goods forms, that editing a listed item updates that item
 * rather than adding another. Each run creates an item through InfoApi with a unique key and one
 * stub-server image, finds it in the user's own list, opens the row's route with it under the
 * "info" extra, types new text and publishes through the form. The item is then found again by the
 * new text and compared with the first listing: same id, status "shelf", the classify sent at
 * creation and the one image URL unchanged. The parameter rows supply what differs per kind:
 * route, item, expected classify name, publish call and own-list call.
 */
package com.zalravio.info.publish;

import static com.zalravio.info.publish.PublishTestSupport.app;
import static com.zalravio.info.publish.PublishTestSupport.mineWith;
import static com.zalravio.testing.Screens.newLoggedInUser;
import static com.zalravio.info.publish.PublishTestSupport.publishAndWait;
import static com.zalravio.info.publish.PublishTestSupport.text;
import static com.zalravio.info.publish.PublishTestSupport.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.info.R;
import com.zalravio.model.dto.info.PublishCircleInfo;
import com.zalravio.model.dto.info.PublishInfo;
import com.zalravio.model.dto.info.PublishOldGood;
import com.zalravio.model.dto.info.PublishShareInfo;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.remote.InfoApi;
import com.zalravio.model.vo.CircleInfo;
import com.zalravio.model.vo.Info;
import com.zalravio.model.vo.InfoMedia;
import com.zalravio.model.vo.OldGoodsInfo;
import com.zalravio.model.vo.ShareInfo;
import com.zalravio.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import io.reactivex.Single;
import stubserver.StubServer;

/**
 * Edit and republish, as my publish starts it: the form opened with the listed item ("info") shows
 * it, and publishing sends the update of that same item, keeping its classify and its images.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PublishEditTest {

    /**
     * Lets each row name the InfoApi publish call for its kind, so the item can be created
     * directly through the API with the row's request.
     */
    interface Submit {
        Single<ApiResponse<Void>> submit(InfoApi api, ApiRequest<?> request);
    }

    /**
     * The "{0}" name puts each row's route into the test name; the columns of each row run in
     * constructor order.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> kinds() {
        // Each item gets only its classify id and name here; title, intro and image are filled in
        // by the test, since they depend on the run.
        PublishShareInfo share = new PublishShareInfo();
        share.classifyId = 3102;
        share.classifyName = "学习资料";
        PublishCircleInfo circle = new PublishCircleInfo();
        circle.classifyId = 5220;
        circle.classifyName = "校园经验-学习";
        // The goods row also fills address, tag and price; none of these is checked after the
        // edit, only the classify and the image.
        PublishOldGood goods = new PublishOldGood();
        goods.classifyId = 1021;
        goods.classifyName = "书籍-教材";
        goods.address = "东区快递站";
        goods.tag = "全新";
        goods.price = "25";
        return Arrays.asList(new Object[][]{
                {"/info/PublishShareInfoPage", share, "学习资料", (Submit) (api, r) -> api.publishShare(r),
                        (PublishTestSupport.MyList<ShareInfo>) (api, r) -> api.getMyShareListInfo(r)},
                {"/info/PublishCircleInfoPage", circle, "校园经验-学习", (Submit) (api, r) -> api.publishCircle(r),
                        (PublishTestSupport.MyList<CircleInfo>) (api, r) -> api.getMyCircle(r)},
                {"/info/PublishOldGoodsPage", goods, "书籍-教材", (Submit) (api, r) -> api.publishOldGoods(r),
                        (PublishTestSupport.MyList<OldGoodsInfo>) (api, r) -> api.getMyOldGoodsInfo(r)},
        });
    }

    private final String mRoute;
    private final PublishInfo mItem;
    /** the item's classify name (PublishShareInfo keeps it in a field of its own) */
    private final String mClassifyName;
    private final Submit mSubmit;
    /**
     * Held as a list of Info so mineWith can read the id, status, classify and images of every
     * kind the same way.
     */
    private final PublishTestSupport.MyList<Info> mList;

    @SuppressWarnings("unchecked")
    public PublishEditTest(String route, PublishInfo item, String classifyName, Submit submit,
                           PublishTestSupport.MyList<?> list) {
        mRoute = route;
        mItem = item;
        mClassifyName = classifyName;
        mSubmit = submit;
        // Unchecked: each row's call is typed to its own kind, and erased generics let this one
        // field hold any of them.
        mList = (PublishTestSupport.MyList<Info>) list;
    }

    @Before
    public void setUp() {
        PublishTestSupport.setUp();
    }

    @Test
    public void theListedItemIsEditedAndUpdatedInPlace() {
        // This user's token creates the item, and this user's own list is where the item is looked
        // up before and after the edit.
        LoginUser user = newLoggedInUser();
        // Only the circle route is treated as having no title: for "/info/PublishCircleInfoPage"
        // this is false, so the key goes into the intro and the title stays null; the other two
        // routes carry the key in the title.
        boolean hasTitle = !mRoute.contains("Circle");
        // nanoTime makes the key differ between runs, so mineWith finds this item and not an older
        // one left in the same list.
        String key = "编辑前 " + System.nanoTime();
        mItem.title = hasTitle ? key : null;
        mItem.intro = hasTitle ? "原来的内容" : key;
        // The image is addressed on the stub server, so the URL stored with the item can be
        // compared verbatim after the edit.
        String image = StubServer.ensureStarted().baseUrl() + "/img/seed-head-1.png";
        mItem.mediaList = Collections.singletonList(new InfoMedia(image));
        // Created through the API, not the form, so only the edit goes through the screens;
        // blockingGet waits for the response.
        ApiResponse<Void> created = mSubmit.submit(app().getRetrofitManager().getApi(InfoApi.class),
                new ApiRequest<>(user.token, mItem)).blockingGet();
        // A retcode of 0 means the create was accepted; otherwise the server's message becomes the
        // failure text.
        assertEquals(created.response.message, 0, created.response.retcode);
        // The listed copy, not mItem, is what the form receives, so it carries the id the update
        // must keep.
        Info listed = mineWith(user, mList, key);

        // The found item is handed to the form as the "info" parcelable, the way my publish opens
        // it for editing.
        Activity form = Screens.open(ARouter.getInstance().build(mRoute).withParcelable("info", listed));
        // Before anything is typed, the field that carried the key must show the stored text, and
        // the classify label the stored name.
        assertEquals(key, text(form, hasTitle ? R.id.edt_title : R.id.edt_intro));
        assertEquals(mClassifyName, text(form, R.id.tv_classify));
        String edited = "编辑后 " + System.nanoTime();
        // Only the text field changes; classify and images stay as the form loaded them.
        type(form, hasTitle ? R.id.edt_title : R.id.edt_intro, edited);
        publishAndWait(form);

        // Found by the new text; a second item made instead of an update would have another id and
        // fail the next check.
        Info updated = mineWith(user, mList, edited);
        assertEquals(listed.id, updated.id);
        assertEquals("shelf", updated.status);
        // Compared with the id sent at creation, so the classify survives the edit without being
        // picked again.
        assertEquals(mItem.classifyId, updated.classId);
        assertEquals(mClassifyName, updated.className);
        // One image with the same URL shows the stored image was kept, not dropped or replaced.
        assertEquals(1, updated.mediaList.size());
        assertEquals(image, updated.mediaList.get(0).url);
    }
}
