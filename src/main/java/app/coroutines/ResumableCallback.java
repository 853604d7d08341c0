package app.coroutines;

public interface ResumableCallback {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
