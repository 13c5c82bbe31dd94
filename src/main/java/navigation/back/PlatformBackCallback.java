/*
 * Bridges a BackCallback to the platform OnBackInvokedDispatcher, registering its platform
 * callback at a fixed priority while enabled and unregistering it when disabled.
 */
package navigation.back;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class PlatformBackCallback extends BackCallback {
    public final OnBackInvokedDispatcher platformDispatcher;
    public final int priority;
    public final OnBackInvokedCallback platformCallback;
    public boolean registered;

    public PlatformBackCallback(OnBackInvokedDispatcher platformDispatcher, int priority) {
        this.platformDispatcher = platformDispatcher;
        this.priority = priority;

        // On API level 33 exactly the adapter is used and every other level gets
        // BackInvokedCallbackImpl; both receive this object.
        platformCallback = (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU)
                ? new BackInvokedAdapter(0, this)
                : new BackInvokedCallbackImpl(this);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // registered makes repeated calls with the same value no-ops; the inherited enabled field
        // is not changed here.
        if (enabled && !registered) {
            platformDispatcher.registerOnBackInvokedCallback(priority, platformCallback);
            registered = true;
        } else if (!enabled && registered) {
            platformDispatcher.unregisterOnBackInvokedCallback(platformCallback);
            registered = false;
        }
    }
}
