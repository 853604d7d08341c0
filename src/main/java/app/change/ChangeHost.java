package app.change;

import java.util.List;

/**
 * View whose change animation is reported to its ChangeListeners (DispatchAnimatorListener mode
 * 12 calls them).
 */
public interface ChangeHost {
    /**
     * The registered ChangeListeners; callers iterate over a copy, so listeners may register or
     * unregister while being called.
     */
    List getListeners();
}
