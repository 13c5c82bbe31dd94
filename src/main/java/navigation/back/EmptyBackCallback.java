/*
 * A BackCallback with nothing added, so setEnabled stays a no-op.
 */
package navigation.back;

public final class EmptyBackCallback extends BackCallback {
}
