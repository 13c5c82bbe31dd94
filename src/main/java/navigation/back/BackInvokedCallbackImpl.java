/*
 * Forwards the platform's back events to the callback's dispatcher. A started gesture becomes a
 * NavigationEvent passed to startBackGesture, and an invoked back goes to the callback's
 * handleBack.
 */
package navigation.back;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

/**
 * The platform callback on every level but 33. BackEvent has no frame time before API 36: 0.
 */
public final class BackInvokedCallbackImpl implements OnBackAnimationCallback {
    public final PlatformBackCallback callback;

    public BackInvokedCallbackImpl(PlatformBackCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        // The event carries the swipe edge, progress and touch point as the platform reported
        // them.
        callback.dispatcher.startBackGesture(callback, new NavigationEvent(backEvent.getSwipeEdge(),
                backEvent.getProgress(), backEvent.getTouchX(), backEvent.getTouchY(), 0));
    }

    @Override
    public void onBackInvoked() {
        callback.handleBack();
    }
}
