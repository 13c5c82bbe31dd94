/*
 * Tracks the back callbacks queued on a dispatcher and the gesture in progress; enqueue ties a
 * callback to its dispatcher and records its priority.
 */
package navigation.back;

import backstate.StateBase;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.LinkedHashMap;

/**
 * The dispatcher's queue: each callback at its priority, the running gesture (state -1 and its
 * callback, 0 when idle) and the state its progress and completion are published on.
 */
public final class BackDispatchState {
    public final LinkedHashMap<BackCallback, Integer> priorities = new LinkedHashMap<>();
    public final MutableStateFlow<StateBase> stateFlow = StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
    public int state;
    public int priority;
    public BackCallback callback;

    public void enqueue(OnBackPressedDispatcher dispatcher, BackCallback callback, int priority) {
        callback.dispatcher = dispatcher;
        // The LinkedHashMap keeps insertion order; enqueuing a callback again only replaces its
        // priority and does not move it.
        priorities.put(callback, priority);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
