/*
 * Broadcast receiver whose onReceive has an empty body, so any intent delivered to it triggers no
 * action; one constructor keeps the given Context in a field.
 */
package info.androidhive.slidingmenu.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpComingMovTvReceiver extends BroadcastReceiver {
    Context context;

    public UpComingMovTvReceiver(Context context) {
        this.context = context;
    }

    public UpComingMovTvReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
