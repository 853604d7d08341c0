package app.task;

/**
 * A screen that hands out the ProfileInstaller.DiagnosticsCallback its results are delivered to
 * (DispatchRunnable mode 0).
 */
public interface MainView {
    Object getProvider();
}
