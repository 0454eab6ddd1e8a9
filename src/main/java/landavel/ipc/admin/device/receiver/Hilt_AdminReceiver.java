package landavel.ipc.admin.device.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base of {@link AdminReceiver}: injects it from the application's component before each onReceive.
 */
public abstract class Hilt_AdminReceiver extends DeviceAdminReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((AdminReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectAdminReceiver(UnsafeCasts.<AdminReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
