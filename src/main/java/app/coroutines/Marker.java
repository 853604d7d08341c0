package app.coroutines;

public interface Marker extends CoroutineContext {

}
