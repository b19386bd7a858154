// Stand-in for JPush's cn.jpush.android.api.JPushInterface (the push service can't be had), with
// the member this app calls. Pushed notifications are shown in the system notification area, so
// clearing them clears what the app has posted there.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

public class JPushInterface {

    /** removes every notification the app shows in the status bar */
    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
