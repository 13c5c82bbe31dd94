package navigation.back;

import flow.MutableState;

import java.util.LinkedHashMap;

/**
 * The dispatcher's queue: each callback at its priority, the running gesture (state -1 and its
 * callback, 0 when idle) and the state its progress and completion are published on.
 */
public final class BackDispatchState {
    public final LinkedHashMap<BackCallback, Integer> priorities = new LinkedHashMap<>();
    public final MutableState stateFlow = new MutableState(IdleState.INSTANCE);
    public int state;
    public int priority;
    public BackCallback callback;

    public void enqueue(OnBackPressedDispatcher dispatcher, BackCallback callback, int priority) {
        callback.dispatcher = dispatcher;
        priorities.put(callback, priority);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
