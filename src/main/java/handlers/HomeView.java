package handlers;

import com.zallalio.base.BaseView;

import java.util.List;

/**
 * 首页contract
 */
public interface HomeView extends BaseView {
    /**
     * Both lists of the home page arrive together once the second one has loaded.
     */
    void showData(List assets, List banners);
}
