/*
 * Reads the current connectivity into a LiveData when created and registers a receiver for the
 * connectivity broadcast, which recomputes the status and sets it only when it differs, so
 * observers see each change once.
 */
package com.zalravio.common.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * The network status: -1 no network, 0 mobile data, 1 wifi. Observers get the current value at
 * once and every change the connectivity broadcast reports.
 */
public class NetworkStatusEvent {
    private final MutableLiveData<Integer> mStatus = new MutableLiveData<>();

    NetworkStatusEvent(Context context) {
        mStatus.setValue(getNetworkStatus(context));
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int status = getNetworkStatus(context);
                Integer old = mStatus.getValue();
                // old is null only when no value was set; comparing the unboxed value keeps a
                // repeated status, such as two broadcasts while on wifi, from notifying observers
                // again.
                if (old == null || old != status) mStatus.setValue(status);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static int getNetworkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No connectivity service, no active network, or a network not yet connected all give -1.
        if (info == null || !info.isConnected()) return -1;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }

    public void observeNetworkStatus(LifecycleOwner owner, Observer<Integer> observer) {
        mStatus.observe(owner, observer);
    }
}
