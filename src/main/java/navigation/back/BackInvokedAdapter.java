/*
 * Turns a platform back-invoked event into one of three actions picked by kind: run a
 * PlatformBackCallback's handleBack, call an optional Function0, or run a Runnable.
 */
package navigation.back;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBackInvoked() {
        switch (kind) {
            case 0: {
                PlatformBackCallback callback = (PlatformBackCallback) target;
                callback.handleBack();
                break;
            }
            case 1: {
                Function0<Object> cancel = (Function0<Object>) target;
                // A null function is ignored, so kind 1 may be built with no target.
                if (cancel != null) {
                    cancel.invoke();
                }
                break;
            }
            default: {
                // Unlike kind 1, a null Runnable here throws NullPointerException.
                Runnable r = (Runnable) target;
                r.run();
                break;
            }
        }
    }
}
