/*
 * Contract that exposes a CoroutineContext and takes an untyped result through resumeWith.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface ResumableCallback {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
