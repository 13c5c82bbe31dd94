/*
 * Pairs a dispatcher state with the NavigationEvent that began the gesture, so collectors of the
 * state flow can read its edge and touch point.
 */
package navigation.back;

import backstate.StateBase;

/**
 * Published when a back gesture starts with an event.
 */
public final class BackProgressEvent extends StateBase {
    public final NavigationEvent event;

    public BackProgressEvent(NavigationEvent event) {
        this.event = event;
    }
}
