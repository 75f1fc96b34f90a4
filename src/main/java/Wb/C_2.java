package Wb;

/**
 * Own-tree name for kotlinx.coroutines.CoroutineScope. The suspend lambdas written in Java cast
 * their receiver to it, so androidx.lifecycle.X_2 hands them the lifecycle scope through
 * X_2.ScopeHandle, which implements it.
 */
public interface C_2 extends kotlinx.coroutines.CoroutineScope {
}
