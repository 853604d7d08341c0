package app.callback;

/**
 * Told of the start, end and cancel of an animation that it does not run itself
 * (DispatchAnimatorListener mode 9 forwards them).
 */
public interface AnimationCallbackHolder {
    void onAnimationStart();

    void onAnimationEnd();

    void onAnimationCancel();
}
