/*
 * Serves as a singleton for asset data and account permissions. getAssetList starts the two-stage
 * price-then-asset load through AssetListCallback. getAssetPrice converts an amount using the
 * price-currency list that this load caches on the app object. The permission checks read status
 * fields from the current user info, and a value of 0 means the action is forbidden. Both private
 * helpers cut values to at most two decimals through the shared AmountFormat.numberFormat, and
 * both return zero on failure.
 */
package app.home.handlers;

import android.content.Context;

import com.zallalio.Zallalio;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.PriceCurrency;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.transfer.TransferConfigListener;
import com.zallalio.widgets.CommonDialog;
import com.zallalio.wallet.R;

import callback.AnimatorHolder;
import app.account.AssetType;
import app.account.EnableState;
import app.util.AmountFormat;
import app.util.AppUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;
import java.util.Objects;

public enum AssetManager
{
    instance();

    public void getAssetList(BasePresenter presenter, BaseView view, TransferConfigListener listener)
    {
        // Wraps the presenter, listener and view in an AnimatorHolder that serves as the result
        // callback, then starts the same load.
        this.getAssetList(new AnimatorHolder(presenter, listener, view, 15));
    }

    public void getAssetList(ResultCallback callback)
    {
        // Fetches the price list first (action 0). The asset list is requested only after that
        // succeeds.
        AppApi.instance.getPriceCurrencyList(new AssetListCallback(this, callback, 0));
    }

    /**
     * Returns the first asset matched by CurrencyCodePredicate, or null when none matches or
     * AppUtils.isListEmpty reports the list empty.
     */
    public static Asset filterCurrencyAsset(String code, List<Asset> list)
    {
        if(AppUtils.isListEmpty(list))
        {
            return null;
        }

        return (Asset) list.stream().filter(new CurrencyCodePredicate(code)).findFirst().orElse(null);
    }

    /**
     * Only a direct from→to entry is used, with no inverse or chained rates. The product is cut,
     * not rounded, to two places: amount "1.239" at rate "1" gives 1.23.
     */
    public BigDecimal getAssetPrice(String input, String target, String amount)
    {
        BigDecimal price;

        // Without any price entries the result is zero, even for the same currency
        for(PriceCurrency currency : Zallalio.app().getPriceCurrencyList())
        {
            if(Objects.equals(input, target))
            {
                // For the same currency the rate is taken as 1, so the amount itself is returned,
                // trimmed by getSame.
                price = this.getSame(amount);
                return price;
            }

            if(Objects.equals(input, currency.getFromCode()) && Objects.equals(target, currency.getToCode()))
            {
                BigDecimal initial = AmountFormat.parseDecimal(amount);
                BigDecimal rate = AmountFormat.parseDecimal(currency.getRate());

                price = initial.multiply(rate);
                return this.getPrice(price);
            }
        }

        // Reached when no entry has this from/to pair.
        return BigDecimal.ZERO;
    }

    /**
     * A zero result becomes "0" whatever its scale. Other results lose trailing zeros and exponent
     * notation, so 5.00 becomes "5" and 1.20 becomes "1.2".
     */
    public String getAssetUSDPrice(String input, String amount)
    {
        BigDecimal price = getAssetPrice(input, "USD", amount);

        if(price.signum() == 0)
        {
            return new BigDecimal(BigInteger.ZERO, 0).toString();
        }

        return price.stripTrailingZeros().toPlainString();
    }

    /**
     * CRYPTO reads the crypto deposit flag, and every other type reads the fiat flag.
     */
    public boolean isForbidDeposit(AssetType type)
    {
        int status;

        if(type == AssetType.CRYPTO)
        {
            status = Zallalio.app().getUserInfo().getDepositCryptoStatus();
        }

        else
        {
            status = Zallalio.app().getUserInfo().getDepositFiatStatus();
        }

        return status == 0;
    }

    public boolean isForbidSwap()
    {
        int status = Zallalio.app().getUserInfo().getSwapStatus();
        return status == 0;
    }

    public boolean isForbidWithdrawal(AssetType type)
    {
        int status;

        if(type == AssetType.CRYPTO)
        {
            status = Zallalio.app().getUserInfo().getWithdrawCryptoStatus();
        }

        else
        {
            status = Zallalio.app().getUserInfo().getWithdrawFiatStatus();
        }

        return status == 0;
    }

    /**
     * Compares the string status with DISABLE's numeric code turned into a string.
     */
    public boolean isUserDisable()
    {
        String status = Zallalio.app().getUserInfo().getStatus();
        return status.equals(String.valueOf(EnableState.DISABLE.getCode()));
    }

    /**
     * content is a string resource id, and the title is always the tips title.
     */
    public void showTipsDialog(Context context, int content)
    {
        String title = context.getString(R.string.title_tips);
        String message = context.getString(content);

        CommonDialog dialog = new CommonDialog(context, title, message);
        dialog.show();
    }

    /**
     * Commas are stripped first, so "1,234.5" parses as 1234.5. A null or non-numeric input
     * throws, which the catch turns into zero.
     */
    private BigDecimal getSame(String str)
    {
        BigDecimal bigDecimal;

        NumberFormat numberFormat = AmountFormat.numberFormat;

        try
        {
            String input = str.replace(",", "");
            bigDecimal = new BigDecimal(input);

            if(bigDecimal.signum() == 0)
            {
                // Gives zero a scale of 0 before formatting.
                bigDecimal = new BigDecimal(BigInteger.ZERO, 0);
            }

            else
            {
                bigDecimal = bigDecimal.stripTrailingZeros();
            }

            // The formatter is a shared static, so both options are set on every call instead of
            // relying on earlier settings. Grouping is off so the formatted text parses back into a BigDecimal.
            numberFormat.setGroupingUsed(false);
            numberFormat.setMaximumFractionDigits(2);

            // Unlike getPrice, nothing cuts the scale before this call, so dropping digits past
            // two places is left to the formatter's own rounding.
            input = numberFormat.format(bigDecimal);
            bigDecimal = new BigDecimal(input);
        }

        catch(Exception ignored)
        {
            bigDecimal = BigDecimal.ZERO;
        }

        return bigDecimal;
    }

    private BigDecimal getPrice(BigDecimal decimal)
    {
        // Starts at zero so that any failure below returns zero.
        BigDecimal bigDecimal = BigDecimal.ZERO;

        NumberFormat numberFormat = AmountFormat.numberFormat;

        try
        {
            // Truncates toward zero first, so the formatter has no digits past two places to
            // round.
            decimal = decimal.setScale(2, RoundingMode.DOWN);

            numberFormat.setGroupingUsed(false);
            numberFormat.setMaximumFractionDigits(2);

            String output = numberFormat.format(decimal);
            bigDecimal = new BigDecimal(output);
        }

        catch(Exception ignored)
        {}

        return bigDecimal;
    }
}
