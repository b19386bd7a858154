package com.zalravio.model;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.zalravio.model.dto.GetAllSchoolDTO;
import com.zalravio.model.local.SchoolDao;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ConfigApi;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.remote.http.RetrofitManager;
import com.zalravio.model.vo.Campus;
import com.zalravio.model.vo.School;
import com.zalravio.model.vo.SchoolCampus;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校数据仓库
 * The schools and their campuses are always read from the Room cache. The server list replaces
 * the cache when it has not been fetched within ModelConfig.CONFIG_UPDATE_INTERVAL, which is
 * always the case for the first request after the process starts, or after a failed fetch.
 */
public class SchoolRepository extends BaseRepository {
    private SchoolDao mSchoolDao;
    /**
     * Created on first use and shared by every caller. Room re-runs its query after each write.
     */
    private LiveData<List<SchoolCampus>> mSchoolCampus;

    /**
     * Time of the last successful fetch, 0 until one succeeds. Both fields are only touched on
     * the main thread.
     */
    private long mLastRefreshTime = 0;
    private boolean mRefreshing = false;

    public SchoolRepository(RetrofitManager retrofitManager, @NonNull SchoolDao schoolDao) {
        super(retrofitManager);
        mSchoolDao = schoolDao;
    }

    /**
     * 获取全部学校及其校区
     *
     * @param callback told about the server fetch, if one starts; may be null. Call on the main
     *                 thread.
     */
    public LiveData<List<SchoolCampus>> getAllSchoolCampus(@Nullable LoadCallback callback) {
        if (mSchoolCampus == null) {
            mSchoolCampus = mSchoolDao.getAllSchoolCampus();
        }
        refreshIfNeed(callback);
        return mSchoolCampus;
    }

    /**
     * Fetches the school list unless a fetch is running or the last one succeeded less than
     * CONFIG_UPDATE_INTERVAL ago. The callback is called only when a fetch starts here.
     */
    private void refreshIfNeed(@Nullable final LoadCallback callback) {
        if (mRefreshing
                || System.currentTimeMillis() - mLastRefreshTime < ModelConfig.CONFIG_UPDATE_INTERVAL) {
            return;
        }
        mRefreshing = true;
        if (callback != null) {
            callback.onLoading();
        }

        // The cache is written on the io thread, since Room refuses writes on the main thread.
        // Callbacks come back on the main thread.
        mRetrofitManager.getApi(ConfigApi.class)
                .getAllSchools(new ApiRequest<>(new GetAllSchoolDTO.Request()))
                .compose(new ResponseTransformer<GetAllSchoolDTO.Response>())
                .map(new Function<GetAllSchoolDTO.Response, Boolean>() {
                    @Override
                    public Boolean apply(GetAllSchoolDTO.Response response) throws Exception {
                        // A missing list keeps the cache as it is; an empty one clears it.
                        if (response.schoolList == null) {
                            return false;
                        }
                        saveSchools(response.schoolList);
                        return true;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Boolean saved) {
                        mRefreshing = false;
                        mLastRefreshTime = System.currentTimeMillis();
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // mLastRefreshTime is left as it was, so the next request fetches again.
                        mRefreshing = false;
                        Log.w(SchoolRepository.class.getSimpleName(), "远端获取学校数据失败：" + e.getMessage());
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Replaces the cached schools and campuses with the given list. Each campus is linked to the
     * school it is listed under.
     */
    private void saveSchools(@NonNull List<SchoolCampus> schoolList) {
        List<School> schools = new ArrayList<>();
        List<Campus> campuses = new ArrayList<>();
        for (SchoolCampus school : schoolList) {
            if (school == null) {
                continue;
            }
            schools.add(school);
            if (school.campusList != null) {
                for (Campus campus : school.campusList) {
                    if (campus != null) {
                        campus.schoolId = school.id;
                        campuses.add(campus);
                    }
                }
            }
        }
        mSchoolDao.replaceAll(schools, campuses);
    }
}
