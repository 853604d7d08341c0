/*
 * Loads the asset list in two chained requests and prices each asset before the caller sees it. An
 * instance with action 0 receives the price-currency list, stores it on the app object, then asks
 * for the asset list with a new instance set to action 1. Any other action removes the first EUR
 * asset, sets each remaining asset's price in the chosen pricing currency, sorts the list and
 * passes it on. The price list must be stored first, because getAssetPrice reads it. Errors from
 * both stages go to the wrapped callback unchanged.
 */
package app.home.handlers;

import android.text.TextUtils;

import com.zallalio.Zallalio;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AssetListCallback implements ResultCallback
{
    /**
     * Selects the stage: 0 handles the price-list response, and any other value handles the
     * asset-list response.
     */
    public final int action;
    public final AssetManager assetManager;
    public final ResultCallback callback;

    public AssetListCallback(AssetManager assetManager, ResultCallback callback, int action)
    {
        this.action = action;
        this.assetManager = assetManager;
        this.callback = callback;
    }

    @Override
    public final void onError(String msg)
    {
        // Both branches forward the message, so an error at either stage ends the chain.
        switch(this.action)
        {
            case 0:
                this.callback.onError(msg);
                break;
            default:
                this.callback.onError(msg);
                break;
        }
    }

    @Override
    public final void onResult(Result result)
    {
        switch(this.action)
        {
            case 0:
            {
                int code = result.getCode();
                ResultCallback callback = this.callback;
                if(code == 0)
                {
                    Zallalio.app().setPriceCurrencyList((List) result.getData());

                    // Prices are known now, so load the assets next
                    AppApi.instance.getAssetList(null, new AssetListCallback(this.assetManager, callback, 1));
                }

                else
                {
                    // When the price fetch fails, the asset list is never requested. The caller
                    // gets an empty list with the failing code and message.
                    Result output = new Result<>();

                    output.setData(new ArrayList<>());
                    output.setMsg(result.getMsg());
                    output.setCode(result.getCode());

                    callback.onResult(output);
                }
                break;
            }
            default:
            {
                if(result.getCode() == 0)
                {
                    // A result with no list reaches the caller with an empty one, as when the
                    // price fetch fails.
                    if(result.getData() == null)
                    {
                        result.setData(new ArrayList<>());
                    }
                    List<Asset> list = (List<Asset>) result.getData();

                    // Drop the first EUR asset from the list
                    if(list != null)
                    {
                        for(Asset asset : list)
                        {
                            String code = asset.getCurrencyCode();

                            boolean status = code.equals("EUR");
                            if(status)
                            {
                                list.remove(asset);
                                // The break ends iteration right after the removal. Without it,
                                // the for-each iterator would take another step over a list it did
                                // not change itself, which is where ArrayList throws
                                // ConcurrentModificationException.
                                break;
                            }
                        }
                    }

                    list = (List<Asset>) result.getData();
                    AssetManager assetManager = this.assetManager;
                    String price = Zallalio.app().getPriceCurrency();

                    // An empty or null pricing currency falls back to USD.
                    price = TextUtils.isEmpty(price) ? "USD" : price;

                    for(Asset asset : list)
                    {
                        String code = asset.getCurrencyCode();
                        String balance = asset.getBalance();

                        // The price is the balance converted into the pricing currency. For
                        // example, code BTC, price USD and balance "2" with a BTC→USD rate of "3"
                        // gives 6.00.
                        BigDecimal price1 = assetManager.getAssetPrice(code, price, balance);
                        asset.setPrice(price1);
                    }

                    // The sort uses Asset's own natural ordering, after every price has been set.
                    Collections.sort((List) result.getData());
                }

                // A non-zero code passes through with its data untouched.
                this.callback.onResult(result);
                break;
            }
        }
    }
}
