/*
 * Base screen for writing and publishing an info item with up to six images, paired with a
 * BasePublishViewModel subclass that owns the form state. The view model holds the image Uri list,
 * and this activity observes it and pushes each change into a horizontal thumbnail adapter. The
 * adapter's footer opens the image picker once runtime permissions are granted. Picker and crop
 * results come back through onActivityResult into addImage, and each row's delete button calls
 * removeImage. Load status from the view model drives the progress dialog; on success the screen
 * broadcasts ACTION_PUBLISH_SUCCESS, opens the success screen and closes itself.
 */
package com.zalravio.info.publish;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalravio.common.util.InputMethodUtils;
import com.zalravio.common.util.PermissionUtils;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.common.widget.GridSectionAverageGapItemDecoration;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.model.vo.Info;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.List;

/**
 * 发布页面的基类
 */
public abstract class BasePublishActivity<T extends BasePublishViewModel> extends BaseActivity<T> {

	/**
	 * Action of the broadcast that onLoadStatusChanged sends when a publish succeeds.
	 */
	public static final String ACTION_PUBLISH_SUCCESS = "action_publish_success";
	/**
	 * 选取图片 Request Code
	 */
	public static final int REQUEST_IMAGE_SELECTOR = 10086;

	@BindView(R2.id.rv_image)
	protected RecyclerView mRvImage;

	/**
	 * Created in setupView and used by the footer click to ask for every permission in mPer at
	 * once.
	 */
	private RxPermissions rxPermissions;

	/**
	 * Camera plus external storage read and write; request(mPer) emits true only when all three
	 * are granted.
	 */
	private String[] mPer = new String[]{Manifest.permission.CAMERA,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};

	@Override
	protected void setupView() {
		super.setupView();
		rxPermissions = new RxPermissions(this);

		mRvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		float padding = getResources().getDimension(R.dimen.content_padding);
		mRvImage.addItemDecoration(new GridSectionAverageGapItemDecoration(padding, padding, 0, 0));
		// mAdapter is a field set up at declaration, so it already exists when setupView attaches
		// it here.
		mRvImage.setAdapter(mAdapter);
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Only child views registered in convert reach this listener, and that is just the
				// delete button. Position maps to the tapped thumbnail's Uri, and the view model's
				// list change refreshes the adapter through the observer.
				mViewModel.removeImage(mAdapter.getItem(position));
			}
		});
		// 添加 FooterView
		View footerView = LayoutInflater.from(this).inflate(R.layout.footer_publish_image, null);
		// Index -1 appends the footer after the thumbnails; the horizontal orientation keeps it in
		// the same row.
		mAdapter.addFooterView(footerView, -1, LinearLayout.HORIZONTAL);
		// Keeps the footer shown while the list is empty, so the add button is visible before any
		// image is picked.
		mAdapter.setHeaderFooterEmpty(false, true);
		// 添加图片的按钮
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the soft keyboard before the permission dialog and the picker appear.
				InputMethodUtils.hiddenInputMethod(getCurrentFocus());
				rxPermissions
						.request(mPer)
						.subscribe(hasPermission -> {
							// 有权限
							if (hasPermission) {
								gotoSelectImageActivity();
							} else {
								// 无权限
								showMessage(getString(R.string.info_publish_need_select_image_permissions));
							}
						}, throwable -> {
							// 获取权限失败
							showMessage("获取权限失败");
						});
			}
		});
	}

	/**
	 * Thumbnail adapter, fed only by setNewData from the mUriList observer. Each row loads its Uri
	 * with Glide and registers the delete button so its taps reach the child click listener set in
	 * setupView.
	 */
	public BaseQuickAdapter<Uri, BaseViewHolder> mAdapter = new BaseQuickAdapter<Uri, BaseViewHolder>(R.layout.item_publish_image) {
		@Override
		protected void convert(BaseViewHolder helper, Uri item) {
			Glide.with(getBaseContext())
					.load(item)
					.into((ImageView) helper.getView(R.id.img_picture));
			helper.addOnClickListener(R.id.imgBtn_delete);
		}
	};

	/**
	 * Opens the Matisse picker limited to the slots left. For example, with 4 images already
	 * added, getMaxImageCount returns 6 - 4 = 2, so at most 2 can be chosen.
	 */
	private void gotoSelectImageActivity(){
		// 如果没有可供选取的图片数量
		if (mViewModel.getMaxImageCount() <= 0) {
			showMessage("最多选择6张图片");
			return;
		}
		// Both read and write storage access must be held. Otherwise they are requested again
		// while the system still allows asking, and once it doesn't, a message names the needed
		// permissions.
		if (PermissionUtils.hadReadExternalPermission(this) && PermissionUtils.hadWriteExternalPermission(this)) {
			// 已经有权限了
			Matisse.from(this)
					.choose(MimeType.ofImage())
					.maxSelectable(mViewModel.getMaxImageCount())
					.imageEngine(new Glide4Engine())
					.theme(R.style.ImagePickerTheme)
					.forResult(REQUEST_IMAGE_SELECTOR);
		} else {
			// 申请权限
			if (PermissionUtils.shouldRequestReadWritePermission(this)) {
				requestPermission(new String[] {
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE
				});
			} else {
				// 无法再申请权限，提示用户
				showMessage(getString(R.string.info_publish_need_select_image_permissions));
			}
		}
	}


	@Override
	protected void setupViewModel(@Nullable T viewModel) {
		super.setupViewModel(viewModel);
		// The optional "info" extra puts the screen in re-edit mode. setInfo copies its title,
		// description and media URLs into the view model, and a non-null value later routes
		// publishing to requestRetryPublish.
		viewModel.setInfo(getIntent().<Info>getParcelableExtra("info"));
		viewModel.mUriList.observe(this, new Observer<List<Uri>>() {
			@Override
			public void onChanged(@Nullable List<Uri> list) {
				// The view model re-sets its one mutable list after each change, so the adapter
				// shows the list as it now stands.
				mAdapter.setNewData(list);
			}
		});
	}

	@Override
	protected void onLoginUserChanged(LoginUser user) {
		// 登录账号为 null 时关闭页面
		if (user == null) {
			finish();
		}
	}

	@Override
	protected void onLoadStatusChanged(int loadStatus, int requestCode) {
		// Status 1 shows progress and 2 means success; any other value only hides the progress
		// dialog.
		if (loadStatus == 1) {
			showProgress(false);
		} else {
			hideProgress();
			if (loadStatus == 2) {
				// 成功了要发送 Broadcast 通知
				sendBroadcast(new Intent(ACTION_PUBLISH_SUCCESS));
				startActivity(new Intent(BasePublishActivity.this, PublishSuccessActivity.class));
				finish();
				// Called after startActivity and finish so that the open animation applies to the
				// switch to the success screen.
				overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
			}
		}
	}

	@OnClick(R2.id.imgBtn_back)
	protected void onBackClick() {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// With RESULT_OK, a crop result adds its image only when both the result and its Uri are
		// non-null; otherwise nothing is added.
		if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {// 裁剪图片
			if (resultCode == Activity.RESULT_OK) {
				CropImage.ActivityResult result = CropImage.getActivityResult(data);
				if (result != null && result.getUri() != null) {
					mViewModel.addImage(result.getUri());
				}
			} else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
				showMessage(getString(R.string.info_select_image_error));
			}
		} else if (requestCode == REQUEST_IMAGE_SELECTOR) {
			// 选取图片
			if (resultCode == Activity.RESULT_OK) {
				// All picked Uris are added in one call; the picker's maxSelectable, set from
				// getMaxImageCount, bounds how many arrive.
				List<Uri> list = Matisse.obtainResult(data);
				mViewModel.addImage(list);
			}
		}
	}
}
