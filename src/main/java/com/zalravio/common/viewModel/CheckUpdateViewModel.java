/*
 * Fetches version information from the remote config API and publishes it through mVersionInfo for
 * observers. refreshDataIfNeed throttles the checks using a timestamp kept in shared preferences.
 * The timestamp is written only when the response has force equal to 0, so a forced-update
 * response never starts the throttle window.
 */
package com.zalravio.common.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.util.SharedPreferenceUtils;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ConfigApi;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.vo.VersionInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckUpdateViewModel extends BaseViewModel {

    private MutableLiveData<VersionInfo> mVersionInfo = new MutableLiveData<>();

    public CheckUpdateViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void refreshDataIfNeed() {
        // Defaults to 0 when nothing is stored, so the first call always checks. Example: stored
        // 100000 ms and now 125000 ms gives 25000, which is not above 30000, so the check is
        // skipped; at 131000 ms the gap is 31000 and checkUpdate runs.
        long lastTime = (long) SharedPreferenceUtils.getParam(getApplication(), LAST_CHECK_KEY, 0L);
        //间隔超过30秒才会再次检查更新
        if (System.currentTimeMillis() - lastTime > 30 * 1000) {
            checkUpdate();
        }
    }

    public MutableLiveData<VersionInfo> getVersionInfo() {
        return mVersionInfo;
    }

    //记录上次检查更新的时间，以便离开页面再回来进不会频繁更新
    public static final String LAST_CHECK_KEY = "lastCheckVersionTime";

    public void checkUpdate() {

        // The request runs on the io scheduler and results are delivered on the main thread, which
        // setValue on mVersionInfo requires.
        getApplication().getRetrofitManager().getApi(ConfigApi.class)
                .getVersionInfo(new ApiRequest(new Object()))
                .compose(new ResponseTransformer<VersionInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelLoadObserver<VersionInfo>() {
                    @Override
                    public void onSuccess(VersionInfo versionInfo) {
                        super.onSuccess(versionInfo);
                        // remember the check time only when force is 0
                        if (versionInfo != null && versionInfo.force == 0) {
                            SharedPreferenceUtils.setParam(getApplication(), LAST_CHECK_KEY, System.currentTimeMillis());
                        }
                        // Published even when null or forced, so observers see every response.
                        mVersionInfo.setValue(versionInfo);
                    }
                });
    }
}
