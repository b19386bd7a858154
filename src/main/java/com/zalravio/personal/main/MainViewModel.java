package com.zalravio.personal.main;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.CheckUpdateViewModel;
import com.zalravio.model.dto.comment.GetUnreadCountDTO;
import com.zalravio.model.remote.CommentApi;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.vo.VersionInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Backs the main page: the version check it inherits, and the unread counts of the comment
 * notifications and system messages, which only a logged-in user has.
 */
public class MainViewModel extends CheckUpdateViewModel {

    private MutableLiveData<GetUnreadCountDTO.Response> mUnreadCount = new MutableLiveData<>();

    private CommentApi mCommentApi;

    /**
     * Kept as a field so that its loadStatus skips a request while one is in progress.
     */
    private ViewModelLoadObserver<GetUnreadCountDTO.Response> mUnreadObserver = new ViewModelLoadObserver<GetUnreadCountDTO.Response>() {
        @Override
        public void onSuccess(GetUnreadCountDTO.Response response) {
            super.onSuccess(response);
            mUnreadCount.setValue(response);
        }

        @Override
        public boolean dispatchStatusToView() {
            return false;
        }

        @Override
        public boolean dispatchErrorToView() {
            return false;
        }
    };

    public MainViewModel(@NonNull Application application) {
        super(application);
        mCommentApi = getApplication().getRetrofitManager().getApi(CommentApi.class);
    }

    public LiveData<GetUnreadCountDTO.Response> getUnreadCount() {
        return mUnreadCount;
    }

    @Override
    public void refreshDataIfNeed() {
        super.refreshDataIfNeed();
        refreshUnreadCount();
    }

    /**
     * Asks the server for the unread counts; with nobody logged in both counts are 0.
     */
    public void refreshUnreadCount() {
        if (!getApplication().getEventManager().getLoginUserEvent().isLogged()) {
            mUnreadCount.setValue(new GetUnreadCountDTO.Response(0, 0));
            return;
        }

        // 1: a request is already in progress
        if (mUnreadObserver.loadStatus == 1) {
            return;
        }

        mCommentApi.getUnreadCount(getTokenRequest(new Object()))
                .doOnSuccess(getApplication().getLoginInvalidFilter())
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUnreadObserver);
    }

    /**
     * @return true when the server's version is newer than the installed one
     */
    public boolean isNewerVersion(VersionInfo versionInfo) {
        return versionInfo != null
                && compareVersion(versionInfo.versionName, getInstalledVersion()) > 0;
    }

    private String getInstalledVersion() {
        try {
            return getApplication().getPackageManager()
                    .getPackageInfo(getApplication().getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Compares dotted version names part by part as numbers, a missing part counting as 0:
     * "1.0.1" is newer than "1.0", "1.10" newer than "1.9", "1.0.0" equal to "1.0". An empty name
     * is older than any other.
     */
    static int compareVersion(String version, String other) {
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(other)) {
            return TextUtils.isEmpty(version) ? (TextUtils.isEmpty(other) ? 0 : -1) : 1;
        }
        String[] parts = version.split("\\.");
        String[] otherParts = other.split("\\.");
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            int part = i < parts.length ? leadingNumber(parts[i]) : 0;
            int otherPart = i < otherParts.length ? leadingNumber(otherParts[i]) : 0;
            if (part != otherPart) {
                return part > otherPart ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * The number a version part starts with ("2-beta" gives 2, "rc" gives 0).
     */
    private static int leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && end < 9 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    }
}
