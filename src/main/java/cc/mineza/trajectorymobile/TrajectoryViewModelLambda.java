package cc.mineza.trajectorymobile;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument action bound to one view model. Kind 0 connects and any other kind disconnects.
 */
public final class TrajectoryViewModelLambda implements Function0<Object> {
    public final int kind;
    public final TrajectoryViewModel viewModel;

    public TrajectoryViewModelLambda(TrajectoryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                return TrajectoryAppKt.connectAction(viewModel);
            }
            default: {
                return TrajectoryAppKt.disconnectAction(viewModel);
            }
        }
    }
}
