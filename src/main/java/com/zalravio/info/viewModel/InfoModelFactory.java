/*
 * Builds view models by reflection so that any BaseInfoListViewModel subclass is created through
 * its (Application, boolean) constructor with false, while other classes fall back to the stock
 * AndroidViewModelFactory behaviour. getInstance lazily keeps one shared factory.
 */
package com.zalravio.info.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

public class InfoModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    /**
     * Created on the first getInstance call; later calls return it and ignore the Application they
     * pass.
     */
    private static InfoModelFactory sInstance;
    private Application mApplication;

    @NonNull
    public static InfoModelFactory getInstance(@NonNull Application application) {
        if (sInstance == null) {
            sInstance = new InfoModelFactory(application);
        }
        return sInstance;
    }

    public InfoModelFactory(@NonNull Application application) {
        super(application);
        this.mApplication = application;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Every list model in this package declares the two-argument constructor this lookup
        // needs; a subclass without it ends in a RuntimeException naming the class.
        if (BaseInfoListViewModel.class.isAssignableFrom(modelClass)) {
            try {
                // false goes to the autoLoad parameter, so models made here always take that
                // constructor path.
                return modelClass.getConstructor(Application.class, boolean.class).newInstance(mApplication, false);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
        return super.create(modelClass);
    }
}
