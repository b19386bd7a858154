/*
 * Shows the circle search page, with an ad banner, a five-column grid of category buttons and a
 * search box. The view model fetches the first ad for its position, and the observer added in
 * setupViewModel loads that ad's image into the banner. Submitting a keyword hides the grid and
 * puts a CircleListFragment for that key into the container. onShowChange lets a caller show or
 * hide the banner.
 */
package com.zalravio.info.searchInfo;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.util.DensityUtils;
import com.zalravio.common.util.InputMethodUtils;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.circle.CircleListFragment;
import com.zalravio.model.vo.ADInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/info/CircleSearchPage")
public class SearchCircleActivity extends BaseActivity<SearchCircleViewModel> implements UICallback {

    private static final float AD_RATIO = 2.9F;

    /*
        广告栏：
            1.初始化时获取广告数据填充上去
     */
    @BindView(R2.id.img_ad)
    protected ImageView mImgAD;

    @BindView(R2.id.cv_ad)
    protected View mCvAD;

    @BindView(R2.id.rv_type)
    protected RecyclerView rvType;

    private SearchCicleTypeAdapter searchCicleTypeAdapter;

    /**
     * Holds the same ten labels as the adapter's icon map, in display order, so the five-column
     * grid shows them in two rows.
     */
    private List<String> classifies = new ArrayList<>();

    @BindView(R2.id.edt_search)
    protected EditText mEdtKey;

    @BindView(R2.id.imgBtn_back)
    ImageButton imgBtnBack;

    @BindView(R2.id.btn_cancel)
    Button btnCancel;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search_circle;
    }

    @NonNull
    @Override
    protected Class<? extends SearchCircleViewModel> getViewModelClass() {
        return SearchCircleViewModel.class;
    }

    @Override
    protected void setupView() {
        super.setupView();

        // 初始化话题选择框

        classifies.add("新鲜事");
        classifies.add("校园经验");
        classifies.add("同学推荐");
        classifies.add("表白墙");
        classifies.add("兴趣圈");
        classifies.add("活动");
        classifies.add("创业");
        classifies.add("实习");
        classifies.add("就业");
        classifies.add("留言");

        // 屏幕宽度（单位：像素）减去 22dp 换算成的像素后，按广告比例计算高度
        int height = (int)((DensityUtils.getScreenWidth() - DensityUtils.dip2px(22.0F)) / 2.9);
        mCvAD.getLayoutParams().height = height;
        // The new height only takes effect after a layout pass, and changing the params object
        // alone does not request one.
        mCvAD.requestLayout();



    }

    @Override
    protected void setupViewModel(@Nullable SearchCircleViewModel viewModel) {
        super.setupViewModel(viewModel);
        viewModel.getADInfo().observe(this, new Observer<ADInfo>() {
            @Override
            public void onChanged(@Nullable ADInfo adInfo) {
                // The value stays null until the view model stores an ad, so no image is loaded
                // before then.
                if (adInfo != null) {
                    // 获取到第一个广告数据时，获取第一个广告数据填充到广告栏上
                    Glide.with(mImgAD)
                            .asBitmap()
                            .load(adInfo.imageUrl)
                            .into(new ImageViewTarget<Bitmap>(mImgAD) {
                                // Called with the loaded bitmap, or with null when the request is
                                // cleared, which empties the view. Padding and scale type are
                                // reset here so the banner's look changes only once a bitmap
                                // arrives.
                                @Override
                                protected void setResource(@Nullable Bitmap resource) {
                                    mImgAD.setPadding(0, 0, 0, 0);
                                    mImgAD.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    mImgAD.setImageBitmap(resource);
                                }
                            });
                }
            }
        });

        // Receives the application context, which the adapter uses both to load icons and to
        // navigate.
        searchCicleTypeAdapter = new SearchCicleTypeAdapter(getApplicationContext());
        searchCicleTypeAdapter.bindToRecyclerView(rvType);
        GridLayoutManager layoutManager= new GridLayoutManager(this,5);
        rvType.setLayoutManager(layoutManager);
        rvType.setAdapter(searchCicleTypeAdapter);

        searchCicleTypeAdapter.setNewData(classifies);



        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchCircleActivity.this.finish();
            }
        });

        imgBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchCircleActivity.this.finish();
            }
        });


    }


    /**
     * Runs for every editor action on the search box and returns true each time, so the action
     * always counts as handled. Empty text only shows a prompt.
     */
    @OnEditorAction(R2.id.edt_search)
    protected boolean onEditActionClick() {
        if (mEdtKey.length() == 0) {
            showMessage("请输入搜索内容");
            return true;
        }
        // The view model gets the raw text, while the list fragment gets the trimmed text.
        mViewModel.setSearchKey(mEdtKey.getText().toString());
        InputMethodUtils.hiddenInputMethod(mEdtKey);



        search(mEdtKey.getText().toString().trim());



        return true;
    }

    // 搜索关键字
    private void search(String key){

        // This is the only place the grid's visibility changes, so it stays hidden for the rest of
        // this screen's life.
        rvType.setVisibility(View.GONE);

        Fragment circleList = CircleListFragment.newInstance(null,key,1);
        replaceFragment(R.id.layout_container, circleList,false);

    }

    /**
     * Shows or hides the banner card. The null check covers calls made after the views have been
     * unbound.
     */
    @Override
    public void onShowChange(boolean show) {
        if (mCvAD != null) {
            mCvAD.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
