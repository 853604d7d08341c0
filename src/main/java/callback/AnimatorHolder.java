package callback;

import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;

import app.home.handlers.AssetListListener;

import java.util.List;

/**
 * Answers an asset list request made for a presenter (AssetManager.getAssetList, kind 15): the
 * list goes to listener, a failure to view. Nothing happens once the presenter is destroyed.
 */
public final class AnimatorHolder implements ResultCallback {
    public final int kind;
    public final BasePresenter presenter;
    public final AssetListListener listener;
    public final BaseView view;

    public AnimatorHolder(BasePresenter presenter, AssetListListener listener, BaseView view, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onError(String msg) {
        if (presenter.destroyed) {
            return;
        }
        view.networkError();
    }

    @Override
    public void onResult(Result result) {
        if (presenter.destroyed) {
            return;
        }
        if (result.getCode() != 0) {
            view.onRequestFailure(result.getMsg());
            return;
        }
        listener.onLoaded((List) result.getData());
    }
}
