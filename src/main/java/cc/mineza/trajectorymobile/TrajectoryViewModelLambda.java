package cc.mineza.trajectorymobile;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument action bound to one view model. Kind 0 runs the first action and any other kind
 * runs the second.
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
                return TrajectoryAppKt.firstViewModelAction(viewModel);
            }
            default: {
                return TrajectoryAppKt.secondViewModelAction(viewModel);
            }
        }
    }
}
