package com.zalravio.common.viewModel;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.App;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.model.remote.ApiRequest;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base for view models: a message for the view, a load status (see {@link LoadStatusSpec}) and
 * the observers whose subscriptions end with the view model.
 */
public class BaseViewModel extends AndroidViewModel {
    private final MutableLiveData<String> mMessage = new MutableLiveData<>();
    private final MutableLiveData<Integer> mLoadStatusSpec = new MutableLiveData<>();
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    @Override
    public App getApplication() {
        return super.getApplication();
    }

    public LiveData<String> getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        update(mMessage, message);
    }

    public void setMessage(@StringRes int message) {
        setMessage(getApplication().getString(message));
    }

    public LiveData<Integer> getLoadStatusSpec() {
        return mLoadStatusSpec;
    }

    public void setLoadStatus(int status, int requestCode) {
        update(mLoadStatusSpec, LoadStatusSpec.makeStatusSpec(status, requestCode));
    }

    /**
     * sets the value at once on the main thread, so that values set in one turn all reach the
     * view in order; other threads post it
     */
    protected static <V> void update(MutableLiveData<V> data, V value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    /**
     * called when the view shows again or the network comes back
     */
    public void refreshDataIfNeed() {
    }

    /**
     * called on pull to refresh; subclasses that load override it, this one only stops the spinner
     */
    public void refreshFromUser() {
        setLoadStatus(2, LoadStatusSpec.DEFAULT_REQUEST_CODE);
    }

    protected <B> ApiRequest<B> getTokenRequest(B body) {
        LoginUser user = getApplication().getEventManager().getLoginUserEvent().getLoginUser();
        return new ApiRequest<>(user == null ? "" : user.token, body);
    }

    @Override
    protected void onCleared() {
        mDisposables.dispose();
    }

    /**
     * Reports its load status (1 loading, 2 success, 3 failure) and errors to the view.
     */
    public class ViewModelLoadObserver<T> implements SingleObserver<T> {
        public int loadStatus;

        @Override
        public void onSubscribe(Disposable d) {
            mDisposables.add(d);
            loadStatus = 1;
            if (dispatchStatusToView()) setLoadStatus(1, getRequestCode());
        }

        @Override
        public void onSuccess(T t) {
            loadStatus = 2;
            if (dispatchStatusToView()) setLoadStatus(2, getRequestCode());
        }

        @Override
        public void onError(Throwable e) {
            loadStatus = 3;
            if (dispatchStatusToView()) setLoadStatus(3, getRequestCode());
            if (dispatchErrorToView()) setMessage(e.getMessage());
        }

        public int getRequestCode() {
            return LoadStatusSpec.DEFAULT_REQUEST_CODE;
        }

        public boolean dispatchStatusToView() {
            return true;
        }

        public boolean dispatchErrorToView() {
            return true;
        }
    }
}
