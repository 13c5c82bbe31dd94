/*
 * Base back handler tied to an OnBackPressedDispatcher; setEnabled does nothing here. handleBack
 * throws when no dispatcher is attached and starts a gesture when the callback is not enabled.
 * When the queue holds this callback in state -1, it resets the queue, runs the host action and
 * publishes IdleState.
 */
package navigation.back;

import backhost.BackHost;

import backhost.BackRunner;

public abstract class BackCallback {
    public OnBackPressedDispatcher dispatcher;
    public boolean enabled;

    public void setEnabled(boolean enabled) {}

    public final void handleBack() {
        OnBackPressedDispatcher dispatcher = this.dispatcher;
        if (dispatcher == null) {
            throw new IllegalStateException("This input is not added to any dispatcher.");
        }
        if (!this.enabled) {
            dispatcher.startBackGesture(this, null);
        }
        BackDispatchState state = dispatcher.queue;
        BackHost host = dispatcher.host;
        if (this.equals(state.callback) && -1 == state.state) {
            state.setPriority(-1);
            state.state = 0;
            state.callback = null;
            ((BackRunner) host.runner).action.run();
            state.stateFlow.setValue(IdleState.INSTANCE);
        }
        // Cleared on every call that gets past the dispatcher check, whether or not the action
        // ran.
        this.enabled = false;
    }
}
