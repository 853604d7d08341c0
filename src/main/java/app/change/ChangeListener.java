package app.change;

/**
 * Listener of a ChangeHost, told when the host's change animation starts and ends.
 */
public interface ChangeListener {
    void onChangeStart(ChangeHost host);

    void onChangeEnd(ChangeHost host);
}
