// Stand-in for lifecycle's SavedStateHandleSupport: g finds the owner's saved-state-handles view model.
package androidx.lifecycle;

public final class m0_2 {
    public static Object g(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
