/*
 * Drives the transfer screen's data loading: swap pairs and their configuration, the address book,
 * and fiat or crypto withdrawal configuration. Requests go through AppApi, AssetManager or
 * swapHelper with callback objects that carry this presenter and a mode number, so results arrive
 * through those callbacks rather than as return values. The assets list acts as a readiness flag:
 * while it is null, withdrawal-config loads wait for swap or asset data first. A swap-rate polling
 * task starts in the constructor and stops only in onDestroy. The view is declared as BaseView but
 * is cast to TransferFragment in several methods.
 */
package com.zallalio.ui.home.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.SwapPair;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.transfer.SwapRateManager;
import com.zallalio.ui.home.transfer.TransferFragment;
import com.zallalio.ui.home.transfer.TransferUiUpdater;

import helpers.AnimatorHolder;

import app.account.AssetType;
import app.home.handlers.AssetManager;
import app.home.handlers.ResultConvertCallback;
import app.collection.MapUtils;
import tasks.AssetsLoadedCallback;
import app.task2.FiatWithdrawalCallback;
import app.task2.SwapConfigCallback;
import app.task2.TransferResultCallback;
import app.util.AmountFormat;
import app.util.JsonEncoder;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferPresenter extends BasePresenter<BaseView> {

    /** 账户资产列表 */
    public List<Asset> assets;
    /**
     * Swap helper used for requesting swap configuration, finding pairs, and queuing work until
     * swap data is ready.
     */
    public final AnimatorHolder swapHelper = new AnimatorHolder(12, false);

    /**
     * Polling starts as soon as the presenter is constructed and runs until onDestroy stops it.
     */
    public TransferPresenter() {
        // 启动定时任务拉取兑换比例
        SwapRateManager.instance.startRateTask();
    }

    /**
     * When ignoreLoading is true, no loading dialog is shown; the swap config result goes to
     * SwapConfigCallback mode 0 together with both assets.
     */
    public final void requestSwapPair(boolean ignoreLoading, Asset currentAsset, Asset targetAsset) {
        if (!ignoreLoading) {
            ((BaseView) getView()).showLoading();
        }
        // 请求兑换配置
        swapHelper.requestSwapConfig(new SwapConfigCallback(this, currentAsset, targetAsset, 0));
    }

    /** 加载地址本 */
    public final void loadAddressBook(final AssetType type) {
        // 获取用户地址本列表
        Map<String, Object> params = new HashMap<>();
        // A single page of up to 100000 entries is requested, so the whole address book arrives in
        // one call.
        params.put("pageSize", 100000);// 最大10W条
        params.put("pageNo", 1);
        // CRYPTO requests platform and crypto entries; any other type, including null, requests
        // platform and fiat entries.
        params.put("financialAccountTypeList", type == AssetType.CRYPTO
                ? List.of("PLATFORM", "CRYPTO")
                : List.of("PLATFORM", "FIAT"));
        // The response passes through ResultConvertCallback (2) before it reaches
        // TransferResultCallback mode 4 on this presenter.
        AppApi.instance.getAllAddressBookList(JsonEncoder.INSTANCE.encode(params),
                new ResultConvertCallback(2, new TransferResultCallback(this, 4)));
    }

    // 加载法币提现配置
    public final void loadFiatWithdrawalCfg(Asset asset, int feeType) {
        // A null asset skips the request and reports a null config to the fragment at once, so the
        // view still gets a callback.
        if (asset == null) {
            ((TransferFragment) getView()).onFiatCfgLoaded(asset, null);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // The body holds currencyCode and feeType as JSON; FiatWithdrawalCallback mode 1 receives
        // the result along with the asset and fee type.
        params.put("currencyCode", asset.getCurrencyCode());
        params.put("feeType", feeType);
        AppApi.instance.getWithdrawalFiatCfg(JsonEncoder.INSTANCE.encode(params),
                new FiatWithdrawalCallback(this, asset, feeType, 1));
    }

    // 加载加密货币提现配置
    public final void loadCryptoWithdrawalCfg(String type, Asset asset, int feeType) {
        // A null asset is handled as in the fiat case: no request is made, and the fragment gets a
        // null config immediately.
        if (asset == null) {
            ((TransferFragment) getView()).onCryptoCfgLoaded(asset, null);
            return;
        }

        // channel carries the type argument, sent alongside the currency code and fee type.
        Map<String, Object> params = MapUtils.mapOf("channel", type);
        params.put("currencyCode", asset.getCurrencyCode());
        params.put("feeType", feeType);
        AppApi.instance.getWithdrawalCryptoCfg(JsonEncoder.INSTANCE.encode(params),
                new AssetsLoadedCallback(feeType, asset, this, type));
    }

    // 兑换资产列表就绪后再加载法币提现配置
    public final void loadFiatCfgWhenReady(final Asset fromAsset, final int feeType) {
        // A non-null assets list marks readiness, so even an empty list loads at once; when assets
        // is null, the load is queued on swapHelper through FiatWithdrawalCallback mode 0.
        if (assets != null) { // 已就绪则直接加载
            loadFiatWithdrawalCfg(fromAsset, feeType);
            return;
        }

        // 加入兑换回调中，待兑换列表就绪后再加载法币提现配置
        swapHelper.runWhenReady(new FiatWithdrawalCallback(this, fromAsset, feeType, 0));
    }

    // 资产列表就绪后再加载加密货币提现配置
    public final void loadCryptoCfgAfterAssets(String type, Asset fromAsset, int feeType) {
        // If assets is still null, the asset list is fetched first, and AssetsLoadedCallback
        // continues with this type, asset and fee type.
        if (assets != null) { // 已就绪则直接加载
            loadCryptoWithdrawalCfg(type, fromAsset, feeType);
            return;
        }

        // 先加载资产列表，再加载提现配置
        AssetManager.instance.getAssetList(this, getView(), new AssetsLoadedCallback(feeType, fromAsset, this, type));
    }


    /** 查找交易对 */
    public static void checkSwapPair(final TransferPresenter that, Asset currentAsset, Asset targetAsset) {
        // The presenter's view must be a TransferFragment, because it is cast without a check.
        SwapPair swapPair = that.swapHelper.findSwapPair(currentAsset, targetAsset);
        // With no pair, the fragment keeps currentAsset, clears the target asset and swap config,
        // sets the fee to zero and refreshes its UI on the main thread.
        if (swapPair == null) {
            // 没有兑换对则置空目标资产
            TransferFragment view = (TransferFragment) that.getView();
            view.closeLoading();
            view.asset = currentAsset;
            view.toAsset = null;
            view.swapCfg = null;
            view.feeAmount = BigDecimal.ZERO;
            view.runOnUiThread(new TransferUiUpdater(view, currentAsset));
            return;
        }

        // With a pair, the swap config is requested using the pair's from code, to code and swap
        // type, and SwapConfigCallback mode 1 handles the result.
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("fromCode", swapPair.getFromCode());
        queryParams.put("toCode", swapPair.getToCode());
        queryParams.put("swapType", swapPair.getSwapType());
        AppApi.instance.getSwapCfg(JsonEncoder.INSTANCE.encode(queryParams),
                new SwapConfigCallback(that, currentAsset, targetAsset, 1));
    }

    /** 按兑换比例换算为目标资产金额 */
    public static String convertAmount(BigDecimal swapRate, Asset targetAsset, String mainCurrencyAmount) {
        // Returns "" when the target asset or rate is null, or when parsing or formatting throws.
        // Example: a rate of 0.5 and an amount that parses to 10 give 5.0, which is then formatted
        // for the target asset's type.
        try {
            if (targetAsset == null || swapRate == null) {
                return ""; // 参数为空则返回空串
            }

            // 主币种金额乘以兑换比例，再将结果格式化
            BigDecimal price = AmountFormat.parseDecimal(mainCurrencyAmount).multiply(swapRate);
            return AmountFormat.formatPlainDecimal(AssetType.get(targetAsset.getAssetCode()), price);
        } catch (Exception e) {
            return "";
        }
    }

    // 停止兑换定时任务
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Base cleanup runs first, then the polling task started in the constructor is stopped.
        super.onDestroy(owner);
        // 停止兑换定时任务
        SwapRateManager.instance.stopRateTask();
    }
}
