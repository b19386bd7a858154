/*
 * Downloads an APK for a VersionInfo on a new thread with RxJava, writes it into a cache folder
 * and reports percentage progress and load statuses. Only one download runs at a time; it is
 * tracked by mDownloadDispose, which stop() and onCleared() dispose to end the read loop. Progress
 * is published through one LiveData and the saved file through another. getSavePath builds the
 * same path for writing and for the result.
 */
package com.zalravio.personal.updateDialog;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.model.vo.VersionInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

public class UpdateViewModel extends BaseViewModel {

    /**
     * Request code sent with every load status this class reports.
     */
    public static final int REQUEST_DOWNLOAD = 1;

    /**
     * Starts at 0 from the constructor and then holds the latest whole percentage.
     */
    private MutableLiveData<Integer> mProgress = new MutableLiveData<>();
    /**
     * Empty until a download completes, after which it holds the written file.
     */
    private MutableLiveData<File> mApkFile = new MutableLiveData<>();

    /**
     * Null before the first download. It is checked inside the read loop, so disposing it ends the
     * transfer at the next chunk.
     */
    private Disposable mDownloadDispose;

    public UpdateViewModel(@NonNull Application application) {
        super(application);
        mProgress.setValue(0);
    }

    public MutableLiveData<Integer> getProgress() {
        return mProgress;
    }

    public MutableLiveData<File> getApkFile() {
        return mApkFile;
    }

    /**
     * A null VersionInfo, or a download that is still running, makes this call do nothing.
     */
    public void download(VersionInfo versionInfo) {
        if (versionInfo == null) {
            return;
        }

        // A finished download has already disposed this in onError or onComplete, so only a live
        // one blocks a new start.
        if (mDownloadDispose != null && !mDownloadDispose.isDisposed()) {
            return;
        }

        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                int total;
                InputStream ins = null;
                FileOutputStream outs = null;

                try {
                    // 根据URL地址创建URL
                    URL url = new URL(versionInfo.url);
                    // http和https请求均使用系统默认的证书校验
                    HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
                    // getContentLength returns -1 when the server gives no length. In that case no
                    // progress is emitted, but the file is still written.
                    total = urlConnection.getContentLength();
                    ins = urlConnection.getInputStream();
                    // The file is named after versionName, so a repeat download of the same
                    // version replaces the old file, and onComplete can rebuild the path with
                    // getSavePath.
                    File file = new File(getSavePath(versionInfo.versionName));
                    if(file.exists()) { // 如果存在就删除掉
                        file.delete();
                    } else if(!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    outs = new FileOutputStream(file);

                    byte[] buffer = new byte[128];
                    int len;
                    int prog = 0;
                    while ((len = ins.read(buffer)) != -1) {
                        // A dispose from stop() or onCleared() is noticed here between chunks. The
                        // exception goes to tryOnError, which delivers nothing once the observer
                        // is disposed.
                        if (mDownloadDispose.isDisposed()) {
                            throw new Exception("下载终止");
                        }
                        prog += len;
                        outs.write(buffer, 0, len);

                        if (total > 0) {
                            // For example, 3000 of 12000 bytes gives 3000 / 12000f * 100 = 25. The
                            // float keeps integer division from yielding 0 until the end. One
                            // value is emitted per chunk even when the percentage is unchanged.
                            int progress = (int) (prog / (float)total * 100);
                            emitter.onNext(progress);
                        }
                    }
                    outs.flush();

                } catch (Exception e) {
                    emitter.tryOnError(e);

                } finally {
                    if (ins != null) {
                        try {
                            ins.close();
                        } catch (IOException e) {
                        }
                    }

                    if (outs != null) {
                        try {
                            outs.close();
                        } catch (IOException e) {
                        }
                    }
                }

                // Also reached after an error, but once tryOnError has terminated the stream this
                // call is ignored.
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    // subscribeOn calls onSubscribe on the caller's thread before scheduling the
                    // work, so status 1 is reported and mDownloadDispose is set before the loop
                    // reads it.
                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoadStatus(1, REQUEST_DOWNLOAD);
                        mDownloadDispose = d;
                    }

                    @Override
                    public void onNext(Integer progress) {
                        // postValue can merge values posted in quick succession, so observers may
                        // see only the latest percentage.
                        mProgress.postValue(progress);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoadStatus(3, REQUEST_DOWNLOAD);
                        // Disposing marks the download as over, so that download() accepts a new
                        // start.
                        mDownloadDispose.dispose();
                    }

                    @Override
                    public void onComplete() {
                        setLoadStatus(2, REQUEST_DOWNLOAD);
                        // Rebuilt with the same getSavePath call the loop used for writing.
                        mApkFile.setValue(new File(getSavePath(versionInfo.versionName)));
                        mDownloadDispose.dispose();
                    }
                });

    }

    /**
     * Does nothing before the first download. Otherwise, the loop throws at its next disposed
     * check.
     */
    public void stop() {
        if (mDownloadDispose != null) {
            mDownloadDispose.dispose();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        stop();
    }

    /**
     * 忽略https证书校验
     */
    public static class TrustAnyTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[]{};
        }
    }

    public static class TrustAnyHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

    /**
     * Uses the external cache when it exists or can be created, and the internal cache otherwise.
     * For example, versionName abc gives the cache path followed by /apk/abc.apk. The apk folder
     * itself is created by the download loop.
     */
    public String getSavePath(String filename) {
        String cache = getApplication().getCacheDir().getPath();
        File externalCacheDir = getApplication().getExternalCacheDir();
        if (externalCacheDir != null) {
            if (externalCacheDir.exists() || externalCacheDir.mkdirs()) {
                cache = externalCacheDir.getPath();
            }
        }
        return cache + "/apk/" + filename + ".apk";
    }
}
