package helpers;

import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.SwapPair;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.transfer.TransferConfigCallback;
import com.zallalio.ui.home.transfer.TransferConfigListener;
import com.zallalio.ui.home.transfer.TransferDataCallback;
import com.zallalio.ui.home.transfer.TransferDataListener;

import app.account.AccountAuditStatus;
import app.home.handlers.AssetManager;
import app.util.JsonEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Swap data of the transfer screen, held by TransferPresenter.swapHelper: the swap pairs
 * (firstList), the user's assets sorted by value (secondList) and the account audit status.
 * Pairs and assets are fetched again on every request; the status is kept once fetched, until a
 * caller clears it.
 */
public final class AnimatorHolder {
    public final int kind;
    /**
     * When true, pickAsset falls back to the first listed asset if the requested one is missing.
     */
    public final boolean pickFirst;
    public List firstList;
    public List secondList;
    public AccountAuditStatus status;

    public AnimatorHolder(int kind, boolean pickFirst) {
        this.kind = kind;
        this.pickFirst = pickFirst;
    }

    /**
     * Loads the pairs, then the assets and the audit status; the listener gets all three
     * (TransferDataCallback, then runWhenReady).
     */
    public void requestSwapConfig(TransferDataListener listener) {
        AppApi.instance.getSwapPairList(JsonEncoder.INSTANCE.encode(new HashMap<>()),
                new TransferDataCallback(this, listener, 0));
    }

    /**
     * Loads the assets, and the audit status when none is held yet; the listener gets both
     * (TransferConfigCallback).
     */
    public void runWhenReady(TransferConfigListener listener) {
        AssetManager.instance.getAssetList(new TransferConfigCallback(this, listener, 0));
    }

    /**
     * The pair list as the data listener reads it (Kotlin property items).
     */
    public List getItems() {
        return firstList;
    }

    public boolean getDefaultSelection() {
        return pickFirst;
    }

    public AccountAuditStatus getAuditStatus() {
        return status;
    }

    /**
     * Null when either asset is null, no pairs are loaded, or no pair goes from the first
     * currency to the second.
     */
    public SwapPair findSwapPair(Asset fromAsset, Asset toAsset) {
        if (fromAsset == null || toAsset == null || firstList == null) {
            return null;
        }
        for (Object item : firstList) {
            SwapPair pair = (SwapPair) item;
            if (Objects.equals(pair.getFromCode(), fromAsset.getCurrencyCode())
                    && Objects.equals(pair.getToCode(), toAsset.getCurrencyCode())) {
                return pair;
            }
        }
        return null;
    }

    /**
     * The listed asset with the requested currency, so its balance is the fresh one. Without a
     * match, the first listed asset when pickFirst is set, otherwise the requested asset as given.
     */
    public static Asset pickAsset(boolean pickFirst, Asset asset, List list) {
        Asset listed = asset == null ? null : AssetManager.filterCurrencyAsset(asset.getCurrencyCode(), list);
        if (listed != null) {
            return listed;
        }
        if (pickFirst && list != null && !list.isEmpty()) {
            return (Asset) list.get(0);
        }
        return asset;
    }

    /**
     * The assets the selected one can be swapped into: every listed asset whose currency is the
     * target of a pair starting at the selected currency. A new list, empty when nothing is
     * selected.
     */
    public static List collectTargetAssets(Asset selected, List pairs, List assets) {
        List targets = new ArrayList();
        if (selected == null || pairs == null || assets == null) {
            return targets;
        }
        for (Object item : pairs) {
            SwapPair pair = (SwapPair) item;
            if (Objects.equals(pair.getFromCode(), selected.getCurrencyCode())) {
                Asset target = AssetManager.filterCurrencyAsset(pair.getToCode(), assets);
                if (target != null && !targets.contains(target)) {
                    targets.add(target);
                }
            }
        }
        return targets;
    }
}
