/*
 * Scroll listener that, after each scroll, walks the rows its LinearLayoutManager reports as
 * visible and logs one exposure event for each item key not yet recorded. The variant picks the
 * list and the key. Variant 0 keys Asset rows by currency code in the target AssetAdapter's state
 * map. Variants 1 and 2 key RedbagInfo rows by encrypted id in the target fragment's cache. Any
 * other value, including 3, keys BannerInfo rows by banner code in the source HomeFragment's
 * exposedBanners map. Because those maps belong to the target or source objects, repeat logging is
 * blocked for as long as those objects keep their maps.
 */
package app.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import home.HomeFragment;
import listadapter.RedbagListAdapter;
import app.util.AppUtils;

import com.bumptech.glide.EventLog;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.BannerInfo;
import com.zallalio.bean.rsp.RedbagInfo;

import java.util.HashMap;

/**
 * Logs an exposure event the first time each visible list item is seen.
 */
public final class ExposureTracker extends RecyclerView.OnScrollListener {

    // Selects which list and which exposure event this listener handles
    public final int variant;

    /**
     * For variants 0 to 2, the adapter whose items are read; for variant 3, the HomeFragment
     * whose exposedBanners map records banner codes.
     */
    public final Object source;
    /**
     * For variants 0 to 2, the object that owns the map of keys already logged: an AssetAdapter or
     * a redbag fragment. For variant 3, the AssetAdapter whose list supplies the rows.
     */
    public final Object target;

    /**
     * Builds the banner tracker: the adapter supplies rows through its list, and the fragment's
     * exposedBanners map records which banner codes were already logged.
     */
    public ExposureTracker(HomeFragment handler, AssetAdapter adapter) {
        this.variant = 3;
        this.source = handler;
        this.target = adapter;
    }

    /**
     * The first argument becomes target, the owner of the map, and the adapter becomes source, the
     * holder of the rows. A variant other than 0, 1 or 2 falls to the banner branch, which casts
     * target to AssetAdapter and source to HomeFragment.
     */
    public ExposureTracker(Object target, RecyclerView.Adapter adapter, int variant) {
        this.variant = variant;
        this.target = target;
        this.source = adapter;
    }

    /**
     * Runs on every scroll callback, even tiny ones, so the map check is what limits each key to
     * one event; the dx and dy values are not read. Layout managers other than LinearLayoutManager
     * are skipped entirely.
     */
    @Override
    public final void onScrolled(RecyclerView rv, int i, int i2) {
        Object item;
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        switch (this.variant) {
            case 0:
                if (lm instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) lm;
                    // Visits every position from findFirstVisibleItemPosition() to
                    // findLastVisibleItemPosition() inclusive, handling only those where
                    // findViewByPosition() returns non-null.
                    for (int i3 = manager.findFirstVisibleItemPosition(); i3 <= manager.findLastVisibleItemPosition(); i3++) {
                        if (manager.findViewByPosition(i3) != null) {
                            AssetAdapter3 adapter3 = (AssetAdapter3) this.source;
                            Asset asset = null;
                            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1)
                            // when nothing is shown. With that value, or with an index past the
                            // asset list, item stays null.
                            if (i3 == -1) {
                                item = null;
                            } else if (i3 < adapter3.assets.size()) {
                                item = (Asset) adapter3.assets.get(i3);
                            } else {
                                item = null;
                            }
                            // Returning here ends the whole scan for this callback, so positions
                            // after the first row without an asset are not checked until the next
                            // scroll.
                            if (item == null) return;

                            // Re-reads the same position under the same bounds, so asset is
                            // non-null whenever item was; the getCurrencyCode call below relies on
                            // that.
                            if (i3 != -1 && i3 < adapter3.assets.size()) {
                                asset = (Asset) adapter3.assets.get(i3);
                            }

                            String currency = asset.getCurrencyCode();
                            AssetAdapter adapter = (AssetAdapter) this.target;
                            // The map lives on the target adapter, so a currency logs only once.
                            // For example, scrolling a USD row out and back in logs it on the
                            // first pass only.
                            if (!((HashMap) adapter.state).containsKey(currency)) {
                                ((HashMap) adapter.state).put(currency, Boolean.TRUE);
                                EventLog.event("assets_currency_realexp", "资产名称：" + currency);
                            }
                        }
                    }
                }
                return;
            case 1:
                if (lm instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) lm;
                    for (int i3 = manager.findFirstVisibleItemPosition(); i3 <= manager.findLastVisibleItemPosition(); i3++) {
                        if (manager.findViewByPosition(i3) != null) {
                            RedbagListAdapter cardAdapter = (RedbagListAdapter) this.source;
                            RedbagInfo redbagInfo = null;
                            // An empty data list leaves redbagInfo null, which ends the scan.
                            // Otherwise position i3 is read directly, so it must lie inside
                            // dataList.
                            if (!AppUtils.isListEmpty(cardAdapter.dataList)) {
                                redbagInfo = (RedbagInfo) cardAdapter.dataList.get(i3);
                            }
                            if (redbagInfo == null) return;

                            if (!AppUtils.isListEmpty(cardAdapter.dataList)) {
                                redbagInfo = (RedbagInfo) cardAdapter.dataList.get(i3);
                            }

                            com.zallalio.ui.home.redbag.RedbagCreateFragment cardFragment = (com.zallalio.ui.home.redbag.RedbagCreateFragment) this.target;
                            // Keyed by encrypted id, so each card logs one exposure per fragment
                            // cache map.
                            if (!cardFragment.cache.containsKey(redbagInfo.getEncryptedId())) {
                                cardFragment.cache.put(redbagInfo.getEncryptedId(), Boolean.TRUE);
                                // The payload appends the status text that the fragment's
                                // getStatusText produces for this card.
                                EventLog.event("checklist_card_realexp", "tab：已派发，卡片状态：".concat(cardFragment.getStatusText(redbagInfo)));
                            }
                        }
                    }
                }
                return;
            case 2:
                if (lm instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) lm;
                    for (int i3 = manager.findFirstVisibleItemPosition(); i3 <= manager.findLastVisibleItemPosition(); i3++) {
                        if (manager.findViewByPosition(i3) != null) {
                            RedbagListAdapter cardAdapter = (RedbagListAdapter) this.source;
                            RedbagInfo redbagInfo = null;
                            if (!AppUtils.isListEmpty(cardAdapter.dataList)) {
                                redbagInfo = (RedbagInfo) cardAdapter.dataList.get(i3);
                            }
                            if (redbagInfo == null) return;

                            if (!AppUtils.isListEmpty(cardAdapter.dataList)) {
                                redbagInfo = (RedbagInfo) cardAdapter.dataList.get(i3);
                            }

                            com.zallalio.ui.home.redbag.RedbagReceiveFragment chatsFragment = (com.zallalio.ui.home.redbag.RedbagReceiveFragment) this.target;
                            if (!chatsFragment.cache.containsKey(redbagInfo.getEncryptedId())) {
                                chatsFragment.cache.put(redbagInfo.getEncryptedId(), Boolean.TRUE);
                                // Claimed items log the news event with no payload; unclaimed ones
                                // log the card event with a fixed status label.
                                if (redbagInfo.isClaim()) {
                                    EventLog.event("checklist_news_realexp");
                                } else {
                                    EventLog.event("checklist_card_realexp", "tab：已收到，卡片状态：收到利是");
                                }
                            }
                        }
                    }
                }
                return;
            default:
                if (lm instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) lm;
                    for (int i3 = manager.findFirstVisibleItemPosition(); i3 <= manager.findLastVisibleItemPosition(); i3++) {
                        if (manager.findViewByPosition(i3) != null) {
                            AssetAdapter assetAdapter = (AssetAdapter) this.target;
                            // A null row ends the scan for this callback. Rows that are not
                            // BannerInfo are passed over without logging.
                            if (assetAdapter.list.get(i3) == null) return;
                            Object obj = assetAdapter.list.get(i3);
                            if (obj instanceof BannerInfo) {
                                BannerInfo bannerInfo = (BannerInfo) obj;
                                HomeFragment handler = (HomeFragment) this.source;
                                // Keyed by banner code, so a banner that shows up at several
                                // positions is logged only once.
                                if (!handler.exposedBanners.containsKey(bannerInfo.getBannerCode())) {
                                    handler.exposedBanners.put(bannerInfo.getBannerCode(), Boolean.TRUE);
                                    EventLog.event("assets_activity_realexp", "活动ID：" + bannerInfo.getBannerCode());
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
