/*
 * Holds the profile in mUserInfo, which refreshDataIfNeed fills once setUserID supplies a nonzero
 * id. Each setter changes that same UserInfo object in place and republishes it so observers
 * redraw; the school setters first ensure a School exists through editSchool. save builds an
 * EditPersonalInfoDTO request from the current values. When mHeadUri is set it uploads that image
 * first and puts the returned URL in head_pic. mSaveObserver then copies the saved values into the
 * LoginUser and passes it to login again.
 */
package com.zalravio.user.editInfo;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.UploadImageViewModel;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.common.vo.SelectSchoolResult;
import com.zalravio.model.dto.user.EditPersonalInfoDTO;
import com.zalravio.model.dto.user.QueryPersonalInfoDTO;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.remote.UserApi;
import com.zalravio.user.R;
import com.zalravio.user.vo.UserInfo;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * The logged-in user's own profile: loaded once, edited here field by field, then saved in one
 * request (a newly picked head image is uploaded first).
 */
public class EditInfoViewModel extends UploadImageViewModel {
    /**
     * Returned by mSaveObserver's getRequestCode, so load-status observers can tell a save result
     * from other requests.
     */
    public static final int REQUEST_SAVE = 1;

    /**
     * Null until the first load succeeds; afterwards every setter mutates and re-sets this one
     * instance.
     */
    private final MutableLiveData<UserInfo> mUserInfo = new MutableLiveData<>();
    /**
     * the picked head image, until it is saved
     */
    private final MutableLiveData<Uri> mHeadUri = new MutableLiveData<>();

    /**
     * Fetched from the application's Retrofit manager in the constructor, before any load or save
     * can run.
     */
    private UserApi mUserApi;

    /**
     * 0 means no user yet; refreshDataIfNeed does nothing while it is 0.
     */
    private long mUserID;

    /**
     * the request being saved; its values go to the logged-in user once saved
     */
    private EditPersonalInfoDTO.Request mSavingRequest;

    /**
     * One observer for every save; save reads its loadStatus to refuse a new save while one is
     * running.
     */
    private final ViewModelLoadObserver<Void> mSaveObserver = new ViewModelLoadObserver<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            UserInfo info = mUserInfo.getValue();
            // mSavingRequest.head_pic holds the uploaded URL when an image was picked (the flatMap
            // writes it into the same request), otherwise the URL the profile already had.
            info.headUrl = mSavingRequest.head_pic;
            // Clearing the picked Uri makes the next save skip the upload.
            mHeadUri.setValue(null);
            LoginUser loginUser = getApplication().getEventManager().getLoginUserEvent().getLoginUser();
            // With no LoginUser only the profile and the message are updated.
            if (loginUser != null) {
                loginUser.headImageUrl = info.headUrl;
                loginUser.nickName = info.nickName;
                loginUser.sign = info.sign;
                // The login user's school and campus change only when the profile has a school;
                // otherwise they keep their previous values.
                if (info.school != null) {
                    loginUser.school = info.school.schoolName;
                    loginUser.campus = info.school.campusName;
                }
                // login is called with the same, changed object so LoginUserEvent observers see
                // the new nick, sign and head.
                getApplication().getEventManager().getLoginUserEvent().login(loginUser);
            }
            setMessage(R.string.user_save_success);
            super.onSuccess(aVoid);
        }

        @Override
        public int getRequestCode() {
            return REQUEST_SAVE;
        }
    };

    public EditInfoViewModel(@NonNull Application application) {
        super(application);
        mUserApi = getApplication().getRetrofitManager().getApi(UserApi.class);
    }

    public LiveData<UserInfo> getUserInfo() {
        return mUserInfo;
    }

    public LiveData<Uri> getHeadUri() {
        return mHeadUri;
    }

    /**
     * Setting the id is what starts the first load.
     */
    public void setUserID(long userID) {
        mUserID = userID;
        refreshDataIfNeed();
    }

    /**
     * Loads the profile unless it is already loaded for this user, so edits are kept.
     */
    @Override
    public void refreshDataIfNeed() {
        if (mUserID == 0) return;
        // Example: setUserID(42) twice loads once, because the second call finds userId 42 already
        // loaded and returns, keeping unsaved edits; setUserID(43) afterwards reloads.
        if (mUserInfo.getValue() != null && mUserInfo.getValue().userId == mUserID) return;
        QueryPersonalInfoDTO.Request request = new QueryPersonalInfoDTO.Request();
        request.user_id = mUserID;
        // Captured now so the result is tagged with the id that was requested, even if mUserID
        // changes before the response arrives.
        final long userID = mUserID;

        // Sent with a token; the login-invalid filter sees the raw response before
        // ResponseTransformer unwraps it. The work runs on a new thread and the result is
        // delivered on the main thread, where setValue is allowed.
        mUserApi.queryPersonalInfo(getTokenRequest(request))
                .doOnSuccess(getApplication().getLoginInvalidFilter())
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelLoadObserver<QueryPersonalInfoDTO.Response>() {
                    @Override
                    public void onSuccess(QueryPersonalInfoDTO.Response response) {
                        super.onSuccess(response);
                        mUserInfo.setValue(new UserInfo(userID, response));
                    }
                });
    }

    public void setHead(Uri uri) {
        // A null Uri, such as a cancelled pick, keeps the earlier pick.
        if (uri != null) mHeadUri.setValue(uri);
    }

    public void setNick(String nick) {
        UserInfo info = mUserInfo.getValue();
        // Edits before the profile is loaded are dropped.
        if (info == null) return;
        info.nickName = nick;
        // setValue with the same object still notifies observers, which is how in-place edits
        // reach the view.
        mUserInfo.setValue(info);
    }

    public void setSign(String sign) {
        UserInfo info = mUserInfo.getValue();
        if (info == null) return;
        info.sign = sign;
        mUserInfo.setValue(info);
    }

    public void setGender(String gender) {
        UserInfo info = mUserInfo.getValue();
        if (info == null) return;
        info.gender = gender;
        mUserInfo.setValue(info);
    }

    public void setEducation(String education) {
        // editSchool attaches an empty School if none existed, so school fields can be set on a
        // profile without one.
        UserInfo info = editSchool();
        if (info == null) return;
        info.school.education = education;
        mUserInfo.setValue(info);
    }

    public void setGraduate(boolean isGraduate) {
        UserInfo info = editSchool();
        if (info == null) return;
        info.school.isGraduate = isGraduate;
        mUserInfo.setValue(info);
    }

    public void setSchool(SelectSchoolResult result) {
        UserInfo info = editSchool();
        if (info == null || result == null) return;
        info.school.schoolName = result.schoolName;
        info.school.campusName = result.campusName;
        info.school.campusId = result.campusId;
        mUserInfo.setValue(info);
    }

    public void save() {
        // loadStatus 1 means a save is in flight; repeated taps are ignored.
        if (mSaveObserver.loadStatus == 1) return;
        UserInfo info = mUserInfo.getValue();
        if (info == null) return;
        // education and status belong to a school, so a school has to be picked with them
        if (info.school != null && info.school.campusId == 0) {
            setMessage(R.string.user_select_school_hint);
            return;
        }
        final EditPersonalInfoDTO.Request request = new EditPersonalInfoDTO.Request();
        // Starts as the current URL; replaced in the flatMap below when a new image was picked.
        request.head_pic = info.headUrl;
        request.nick_name = info.nickName;
        request.gender = info.gender;
        request.autograph = info.sign;
        if (info.school != null) {
            request.school = new EditPersonalInfoDTO.EditSchool();
            request.school.is_graduate = info.school.isGraduate;
            request.school.student_id = info.school.studentId;
            request.school.campus_id = info.school.campusId;
            request.school.education = info.school.education;
        }
        // Kept for mSaveObserver, which reads head_pic from it after the request finishes.
        mSavingRequest = request;

        Single<ApiResponse<Void>> call;
        if (mHeadUri.getValue() == null) {
            call = mUserApi.editPersonalInfo(getTokenRequest(request));
        } else {
            // upload gets a one-element list, and its first URL becomes head_pic before the edit
            // request is sent. The profile is therefore saved only after the upload succeeds; an
            // upload error ends the chain without saving.
            call = upload(Collections.singletonList(mHeadUri.getValue()))
                    .flatMap(new Function<List<String>, SingleSource<ApiResponse<Void>>>() {
                        @Override
                        public SingleSource<ApiResponse<Void>> apply(List<String> urls) {
                            request.head_pic = urls.get(0);
                            return mUserApi.editPersonalInfo(getTokenRequest(request));
                        }
                    });
        }
        // Both branches share the same filter, unwrapping, threading and observer.
        call.doOnSuccess(getApplication().getLoginInvalidFilter())
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSaveObserver);
    }

    /**
     * @return the profile with a school to edit (a new one if it had none), null if not loaded
     */
    private UserInfo editSchool() {
        UserInfo info = mUserInfo.getValue();
        if (info != null && info.school == null) {
            // The new School stays attached even when the caller then returns early, e.g.
            // setSchool with a null result.
            info.school = new UserInfo.School();
        }
        return info;
    }
}
