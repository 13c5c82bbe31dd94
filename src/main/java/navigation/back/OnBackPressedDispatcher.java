/*
 * Keeps registered callbacks in insertion order without duplicates and owns the BackDispatchState
 * that tracks the active gesture; BackCallback.handleBack reads its queue and host.
 */
package navigation.back;

import backhost.BackHost;

import java.util.LinkedHashSet;

public final class OnBackPressedDispatcher {
    public final BackHost host;
    public final BackDispatchState queue;
    public final LinkedHashSet<BackCallback> callbacks;

    public OnBackPressedDispatcher(BackHost host) {
        this.host = host;
        queue = new BackDispatchState();
        callbacks = new LinkedHashSet<>();
    }

    public final void addCallback(BackCallback callback) {
        // Adding a callback already present is a no-op, so each callback is enqueued once, here
        // with priority -1.
        boolean added = callbacks.add(callback);
        if (added) {
            queue.enqueue(this, callback, -1);
        }
    }

    public final void addCallbackWithPriority(PlatformBackCallback callback, int priority) {
        if (priority != 1 && priority != 0) {
            throw new IllegalArgumentException("Unsupported priority value: " + priority);
        }
        boolean added = callbacks.add(callback);
        if (added) {
            queue.enqueue(this, callback, priority);
        }
    }

    public final void startBackGesture(BackCallback callback, NavigationEvent event) {
        BackDispatchState state = queue;
        // A gesture starts only from state 0, so a second start while one is active leaves the
        // recorded callback unchanged.
        if (state.state == 0) {
            state.setPriority(-1);
            state.state = -1;
            state.callback = callback;
            // With a null event the state still changes, but no progress value is published.
            if (event != null) {
                state.stateFlow.setValue(new BackProgressEvent(event));
            }
        }
    }
}
