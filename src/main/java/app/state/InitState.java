package app.state;

import kotlinx.coroutines.sync.Mutex;

/**
 * The own-tree name of the lock that AppStartupManager.initializeApp holds while it runs
 * (kotlinx.coroutines.sync.Mutex); InitConfigContinuation keeps it across suspension.
 */
public interface InitState extends Mutex {
}
