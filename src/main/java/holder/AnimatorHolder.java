package holder;

import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.SwapPair;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.transfer.TaggedDelegate;
import com.zallalio.ui.home.transfer.TransferConfigCallback;
import com.zallalio.ui.home.transfer.TransferConfigListener;
import com.zallalio.ui.home.transfer.TransferDataCallback;
import com.zallalio.ui.home.transfer.TransferDataListener;

import app.account.AccountAuditStatus;
import app.home.handlers.AssetManager;
import app.util.AppUtils;
import helper.ActivityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The transfer screen's swap data: the swap pairs, the user's assets and the account audit
 * status. Each is loaded once and kept; setting one to null makes the next request load it
 * again.
 */
public final class AnimatorHolder {
    /**
     * The role number the presenter passes (12); this class has only that role.
     */
    public final int kind;
    /**
     * When no asset is asked for, pickAsset falls back to the first listed asset only if this is
     * set.
     */
    public final boolean defaultSelection;
    /** Swap pairs (SwapPair). */
    public List firstList;
    /** The user's assets (Asset), sorted. */
    public List secondList;
    public AccountAuditStatus status;

    public AnimatorHolder(int kind, boolean defaultSelection) {
        this.kind = kind;
        this.defaultSelection = defaultSelection;
    }

    public boolean getDefaultSelection() {
        return defaultSelection;
    }

    public AccountAuditStatus getAuditStatus() {
        return status;
    }

    /**
     * Gives listener the swap pairs, the assets and the audit status once all three are there,
     * loading the pairs first when none are kept.
     */
    public void requestSwapConfig(TransferDataListener listener) {
        TransferDataCallback callback = new TransferDataCallback(this, listener, 0);
        if (firstList != null) {
            onReady(new TaggedDelegate(2, callback));
            return;
        }
        AppApi.instance.getSwapPairList("{}", callback);
    }

    /**
     * Gives listener the assets and the audit status, loading whichever is not kept (the assets
     * through TransferConfigCallback type 0, which also fetches a missing status).
     */
    public void onReady(TransferConfigListener listener) {
        if (secondList != null && status != null) {
            listener.onLoaded(secondList, status);
        } else if (secondList != null) {
            ActivityUtil.execute(new TransferConfigCallback(this, listener, 1));
        } else {
            AssetManager.instance.getAssetList(new TransferConfigCallback(this, listener, 0));
        }
    }

    /**
     * The kept pair that swaps from into to, matched by currency code. Null when either asset is
     * null or no such pair is kept.
     */
    public SwapPair findSwapPair(Asset from, Asset to) {
        if (from == null || to == null || firstList == null) {
            return null;
        }
        for (Object item : firstList) {
            SwapPair pair = (SwapPair) item;
            if (Objects.equals(pair.getFromCode(), from.getCurrencyCode())
                    && Objects.equals(pair.getToCode(), to.getCurrencyCode())) {
                return pair;
            }
        }
        return null;
    }

    /**
     * The entry of assets for the requested currency, so its figures are the fresh ones, or null
     * when it is not listed. With nothing requested: the first asset if firstByDefault is set,
     * otherwise null.
     */
    public static Asset pickAsset(boolean firstByDefault, Asset requested, List assets) {
        if (requested != null) {
            return AssetManager.filterCurrencyAsset(requested.getCurrencyCode(), assets);
        }
        if (firstByDefault && !AppUtils.isListEmpty(assets)) {
            return (Asset) assets.get(0);
        }
        return null;
    }

    /**
     * The assets that source can be swapped into, in the order of assets: those that some pair
     * leads to from source's currency. A new list, empty when source is null.
     */
    public static List collectTargetAssets(Asset source, List pairs, List assets) {
        List<Asset> targets = new ArrayList<>();
        if (source == null || pairs == null || assets == null) {
            return targets;
        }
        for (Object item : assets) {
            Asset asset = (Asset) item;
            for (Object pairItem : pairs) {
                SwapPair pair = (SwapPair) pairItem;
                if (Objects.equals(pair.getFromCode(), source.getCurrencyCode())
                        && Objects.equals(pair.getToCode(), asset.getCurrencyCode())) {
                    targets.add(asset);
                    break;
                }
            }
        }
        return targets;
    }
}
