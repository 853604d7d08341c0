package app.home.handlers;

import com.zallalio.bean.rsp.Asset;

import java.util.function.Predicate;

/**
 * Matches an Asset whose currency code equals the given code, case-sensitively; it is the filter
 * used by AssetManager.filterCurrencyAsset.
 */
public final class CurrencyCodePredicate implements Predicate
{
    public final String currencyCode;

    public CurrencyCodePredicate(String currencyCode)
    {
        this.currencyCode = currencyCode;
    }

    @Override
    public final boolean test(Object obj)
    {
        return ((Asset) obj).getCurrencyCode().equals(this.currencyCode);
    }
}
