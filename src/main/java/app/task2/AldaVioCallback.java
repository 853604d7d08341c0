/*
 * Delivers the outcome of a network request made for the AldaVio transfer screen back to its
 * TransferAldaVioFragment. The kind passed to the constructor picks a branch in both onError and
 * onResult. Every branch first reads the presenter's destroyed flag and returns without touching
 * the view when it is set. Otherwise errors end in networkError, while results either close
 * loading and post an AldaVioTask or go to checkResult. The instance keeps no state beyond the two
 * final fields, so repeated callbacks on one instance behave the same way each time.
 */
package app.task2;

import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.presenter.TransferAldaVioPresenter;
import com.zallalio.ui.home.transfer.TransferAldaVioFragment;
import com.zallalio.ui.home.transfer.AldaVioTask;

/**
 * Both fields are final and set only in the constructor, so the branch an instance follows cannot
 * change after it is built.
 */
public final class AldaVioCallback implements ResultCallback {
    /**
     * Branch selector for both callbacks. Cases 0 to 3 are written out, and any other value,
     * negative values included, takes the default branch. In onError every value leads to the same
     * outcome. In onResult only kind 0 differs, because it passes 0 instead of 1 to the task.
     */
    public final int kind;
    /**
     * Supplies the destroyed flag and the view. Every branch that reaches getView casts the result
     * to TransferAldaVioFragment, so a view of any other type throws ClassCastException there.
     */
    public final TransferAldaVioPresenter presenter;

    /**
     * Nothing is validated here. kind is stored as given, and a null presenter only shows up at
     * the first callback, where reading destroyed throws NullPointerException.
     */
    public AldaVioCallback(TransferAldaVioPresenter transferAldaVioPresenter, int kind) {
        this.kind = kind;
        this.presenter = transferAldaVioPresenter;
    }

    @Override // com.zallalio.net.ResultCallback
    public final void onError(String str) {
        // Every case runs the same steps: check destroyed, return early if it is set, otherwise
        // cast the view and call networkError. The str argument is not passed on in any branch.
        switch (this.kind) {
            // Example for kind 0: with destroyed false, the fragment gets exactly one networkError
            // call; with destroyed true, nothing is called.
            case 0:
                TransferAldaVioPresenter transferAldaVioPresenter = this.presenter;
                // The flag is read before getView, so a response that arrives after the presenter
                // is marked destroyed reaches no view at all.
                if (transferAldaVioPresenter.destroyed) {
                    return;
                }
                TransferAldaVioFragment transferAldaVioFragment = (TransferAldaVioFragment) transferAldaVioPresenter.getView();
                transferAldaVioFragment.networkError();
                return;
            case 1:
                TransferAldaVioPresenter transferAldaVioPresenter2 = this.presenter;
                if (transferAldaVioPresenter2.destroyed) {
                    return;
                }
                TransferAldaVioFragment transferAldaVioFragment2 = (TransferAldaVioFragment) transferAldaVioPresenter2.getView();
                transferAldaVioFragment2.networkError();
                return;
            case 2:
                TransferAldaVioPresenter transferAldaVioPresenter3 = this.presenter;
                if (transferAldaVioPresenter3.destroyed) {
                    return;
                }
                TransferAldaVioFragment transferAldaVioFragment3 = (TransferAldaVioFragment) transferAldaVioPresenter3.getView();
                transferAldaVioFragment3.networkError();
                return;
            case 3:
                TransferAldaVioPresenter transferAldaVioPresenter4 = this.presenter;
                if (transferAldaVioPresenter4.destroyed) {
                    return;
                }
                TransferAldaVioFragment transferAldaVioFragment4 = (TransferAldaVioFragment) transferAldaVioPresenter4.getView();
                transferAldaVioFragment4.networkError();
                return;
            // Kind values outside 0 to 3 end here, with the same networkError call as the numbered
            // cases.
            default:
                TransferAldaVioPresenter transferAldaVioPresenter5 = this.presenter;
                if (transferAldaVioPresenter5.destroyed) {
                    return;
                }
                TransferAldaVioFragment transferAldaVioFragment5 = (TransferAldaVioFragment) transferAldaVioPresenter5.getView();
                transferAldaVioFragment5.networkError();
                return;
        }
    }

    @Override // com.zallalio.net.ResultCallback
    public final void onResult(Result result) {
        // On a zero code, loading closes and AldaVioTask runs with 0 for kind 0 and with 1 for
        // every other kind. On a non-zero code, the fragment's checkResult receives the code and
        // message unfiltered, and loading is not closed here.
        switch (this.kind) {
            case 0:
                TransferAldaVioPresenter transferAldaVioPresenter = this.presenter;
                // As in onError, a destroyed presenter swallows the result, so neither
                // closeLoading nor checkResult runs.
                if (transferAldaVioPresenter.destroyed) {
                    return;
                }
                // Success means a code of exactly 0. Any other value, negative codes included,
                // goes to checkResult.
                if (result.getCode() == 0) {
                    TransferAldaVioFragment transferAldaVioFragment = (TransferAldaVioFragment) transferAldaVioPresenter.getView();
                    // closeLoading runs on the calling thread before the task is queued, and the
                    // AldaVioTask itself is posted through runOnUiThread.
                    transferAldaVioFragment.closeLoading();
                    // The task receives the same fragment whose loading was just closed, together
                    // with the integer flag.
                    transferAldaVioFragment.runOnUiThread(new AldaVioTask(transferAldaVioFragment, 0));
                    return;
                }
                ((TransferAldaVioFragment) transferAldaVioPresenter.getView()).checkResult(result.getCode(), result.getMsg());
                return;
            case 1:
                TransferAldaVioPresenter transferAldaVioPresenter2 = this.presenter;
                if (transferAldaVioPresenter2.destroyed) {
                    return;
                }
                if (result.getCode() == 0) {
                    TransferAldaVioFragment transferAldaVioFragment2 = (TransferAldaVioFragment) transferAldaVioPresenter2.getView();
                    transferAldaVioFragment2.closeLoading();
                    transferAldaVioFragment2.runOnUiThread(new AldaVioTask(transferAldaVioFragment2, 1));
                    return;
                }
                ((TransferAldaVioFragment) transferAldaVioPresenter2.getView()).checkResult(result.getCode(), result.getMsg());
                return;
            case 2:
                TransferAldaVioPresenter transferAldaVioPresenter3 = this.presenter;
                if (transferAldaVioPresenter3.destroyed) {
                    return;
                }
                if (result.getCode() == 0) {
                    TransferAldaVioFragment transferAldaVioFragment3 = (TransferAldaVioFragment) transferAldaVioPresenter3.getView();
                    transferAldaVioFragment3.closeLoading();
                    transferAldaVioFragment3.runOnUiThread(new AldaVioTask(transferAldaVioFragment3, 1));
                    return;
                }
                ((TransferAldaVioFragment) transferAldaVioPresenter3.getView()).checkResult(result.getCode(), result.getMsg());
                return;
            case 3:
                TransferAldaVioPresenter transferAldaVioPresenter4 = this.presenter;
                if (transferAldaVioPresenter4.destroyed) {
                    return;
                }
                if (result.getCode() == 0) {
                    TransferAldaVioFragment transferAldaVioFragment4 = (TransferAldaVioFragment) transferAldaVioPresenter4.getView();
                    transferAldaVioFragment4.closeLoading();
                    transferAldaVioFragment4.runOnUiThread(new AldaVioTask(transferAldaVioFragment4, 1));
                    return;
                }
                ((TransferAldaVioFragment) transferAldaVioPresenter4.getView()).checkResult(result.getCode(), result.getMsg());
                return;
            // Handles kind values other than 0 to 3 and matches cases 1 to 3 step for step.
            default:
                TransferAldaVioPresenter transferAldaVioPresenter5 = this.presenter;
                if (transferAldaVioPresenter5.destroyed) {
                    return;
                }
                if (result.getCode() == 0) {
                    TransferAldaVioFragment transferAldaVioFragment5 = (TransferAldaVioFragment) transferAldaVioPresenter5.getView();
                    transferAldaVioFragment5.closeLoading();
                    transferAldaVioFragment5.runOnUiThread(new AldaVioTask(transferAldaVioFragment5, 1));
                    return;
                }
                ((TransferAldaVioFragment) transferAldaVioPresenter5.getView()).checkResult(result.getCode(), result.getMsg());
                return;
        }
    }
}
