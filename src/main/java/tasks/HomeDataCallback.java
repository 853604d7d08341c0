package tasks;

import app.home.handlers.AssetManager;
import app.task2.TaskHandler;

import com.zallalio.Zallalio;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.presenter.HomePresenter;

import home.HomeFragment;

import java.util.List;

/**
 * The loading chain of the home tab. kind 0 answers the price currency list and then loads the
 * assets, any other value answers the asset list and then loads the banners, which TaskHandler
 * kind 0 hands to the page with the assets. Nothing reaches the page after the presenter is
 * destroyed.
 */
public final class HomeDataCallback implements ResultCallback {
    public final int kind;
    public final HomePresenter presenter;

    public HomeDataCallback(HomePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onError(String message) {
        if (!this.presenter.destroyed) {
            ((HomeFragment) this.presenter.getView()).networkError();
        }
    }

    @Override
    public final void onResult(Result result) {
        HomePresenter presenter = this.presenter;
        if (presenter.destroyed) {
            return;
        }
        if (result.getCode() != 0) {
            ((HomeFragment) presenter.getView()).onRequestFailure(result.getMsg());
            return;
        }
        switch (this.kind) {
            case 0:
                Zallalio.app().setPriceCurrencyList((List) result.getData());
                AssetManager.instance.getAssetList(new HomeDataCallback(presenter, 1));
                return;
            default:
                AppApi.instance.getBannerList(new TaskHandler(0, (List) result.getData(), presenter));
                return;
        }
    }
}
