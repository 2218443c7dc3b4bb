/*
 * An Android Service whose only override is onBind, so starting it runs just the platform's
 * default lifecycle handling.
 */
package info.androidhive.slidingmenu.service_broadcast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class ServiceBroadcast extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // binding is not supported
        return null;
    }
}
