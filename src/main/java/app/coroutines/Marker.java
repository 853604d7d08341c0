/*
 * Empty interface extending Kotlin's CoroutineContext and adding no members of its own.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface Marker extends CoroutineContext {

}
