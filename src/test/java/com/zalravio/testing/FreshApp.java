package com.zalravio.testing;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Robolectric makes a new Application for every test, but two libraries keep the first one in a
 * static: lifecycle's AndroidViewModelFactory (so view models of later tests would get the first
 * test's App) and ARouter (navigation() without a context starts from the first App); ButterKnife
 * keeps whether debounced clicks are enabled. Call
 * {@link #use()} in @Before, before any activity starts.
 */
public final class FreshApp {
    private FreshApp() {
    }

    public static void use() {
        Application app = RuntimeEnvironment.getApplication();
        set(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        try {
            set(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
            // a debounced click that a test ended on would otherwise ignore later tests' clicks
            set(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Class<?> cls, String name, Object value) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
