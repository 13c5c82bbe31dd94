/*
 * Stateless singleton that BackCallback.handleBack publishes once the back action has run.
 */
package navigation.back;

import backstate.StateBase;

public final class IdleState extends StateBase {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public String toString() {
        return "Idle()";
    }
}
