/*
 * Turns amount text and BigDecimal values into display strings: parseDecimal drops commas and
 * trailing zeros, and the format methods cut values to a fixed count of decimals toward zero
 * before printing. They share one default-locale NumberFormat, and each method sets the grouping
 * and fraction limit it depends on just before formatting. The format methods catch every
 * exception and return "0" instead.
 */
package app.util;

import android.text.InputFilter;

import app.account.AssetType;

import com.zallalio.Zallalio;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * Utility class for formatting cryptocurrency and fiat amounts
 */
public abstract class AmountFormat {
    /**
     * Each array holds one DecimalInputFilter whose decimalPlaces is 6, 8 or 2; they are built
     * once in the static block and shared by every caller.
     */
    public static final InputFilter[] filters6Digits;
    public static final InputFilter[] filters8Digits;
    public static final InputFilter[] filters2Digits;
    public static final NumberFormat numberFormat = NumberFormat.getNumberInstance();

    static
    {
        DecimalInputFilter filter = new DecimalInputFilter();
        filter.decimalPlaces = 6;
        filters6Digits= new InputFilter[]{filter};

        filter = new DecimalInputFilter();
        filter.decimalPlaces = 8;
        filters8Digits= new InputFilter[]{filter};

        filter = new DecimalInputFilter();
        filter.decimalPlaces = 2;
        filters2Digits= new InputFilter[]{filter};
    }

    /**
     * Moves the point eight places right and lets longValue drop what is left of the fraction,
     * e.g. "0.123456789" -> 12345678.9 -> "12345678". Commas are not removed, so "1,000", null or
     * other non-numeric text give "0".
     */
    public static String toSatoshiString(String amountStr) {
        try {
            BigDecimal amount = new BigDecimal(amountStr);
            amount = amount.movePointRight(8);
            long longAmount = amount.longValue();
            return String.valueOf(longAmount);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * CNH maps to ￥, EUR to €, and every other currency to $.
     */
    public static String getCurrencySymbol() {
        String currency = Zallalio.app().getPriceCurrency();
        return switch (currency) {
            case "CNH" -> "￥";
            case "EUR" -> "€";
            default -> "$";
        };
    }

    public static String formatPlainAmount(AssetType assetType, String cost) {
        try {
            BigDecimal cost1 = parseDecimal(cost);
            return formatPlainDecimal(assetType, cost1);
        } catch (Exception e) {
            return  "0";
        }
    }

    /**
     * Crypto keeps 6 decimals and all other types keep 2, truncated toward zero: 1.23456789 gives
     * 1.234567 for crypto and 1.23 otherwise. The formatter's minimum fraction digits stays at its
     * default, so 1.50 prints as 1.5.
     */
    public static String formatPlainDecimal(AssetType assetType, BigDecimal cost) {
        try {
            int digit = 2;
            if (AssetType.CRYPTO == assetType) {
                digit = 6;
            }
            cost = cost.setScale(digit, RoundingMode.DOWN);
            numberFormat.setGroupingUsed(false);
            numberFormat.setMaximumFractionDigits(digit);
            return numberFormat.format(cost);
        } catch (Exception e) {
            return  "0";
        }
    }

    /**
     * Same truncation, but the caller picks the decimal count and grouping is on, e.g.
     * "1,234.5678" with digit 2 prints 1,234.56 in an English locale.
     */
    public static String formatAmountWithScale(int digit, String cost) {
        try {
            BigDecimal cost1 = parseDecimal(cost);
            cost1 = cost1.setScale(digit, RoundingMode.DOWN);
            numberFormat.setGroupingUsed(true);
            numberFormat.setMaximumFractionDigits(digit);
            return numberFormat.format(cost1);
        } catch (Exception e) {
            return  "0";
        }
    }

    public static String formatGroupedAmount(AssetType assetType, String cost) {
        try {
            BigDecimal cost1 = parseDecimal(cost);
            return formatGroupedDecimal(assetType, cost1);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String formatGroupedDecimal(AssetType assetType, BigDecimal cost) {
        try {
            int digit = 2;
            if (AssetType.CRYPTO == assetType) {
                digit = 6;
            }
            cost = cost.setScale(digit, RoundingMode.DOWN);
            numberFormat.setGroupingUsed(true);
            numberFormat.setMaximumFractionDigits(digit);
            return numberFormat.format(cost);
        } catch (Exception e) {
            return  "0";
        }
    }


    /**
     * Unlike parseDecimal, this does not remove commas, so "1,000" fails to parse and gives "0".
     */
    public static String formatStrippedString(String cost) {
        try {
            BigDecimal cost1 = new BigDecimal(cost);
            return formatStrippedDecimal(cost1);
        } catch (Exception e) {
            return "0";
        }
    }


    /**
     * Prints every significant decimal. The formatter groups the integer part, and the fraction
     * digits follow a literal "." unchanged. toPlainString keeps a stripped 1E+3 from showing in
     * exponent form.
     */
    public static String formatStrippedDecimal(BigDecimal cost) {
        try {

            if(cost.signum() == 0){
                cost = new BigDecimal(BigInteger.ZERO, 0);
            }else {
                cost = cost.stripTrailingZeros();
            }
            String str = cost.toPlainString();

            if (str.contains(".")) {
                String[] ss = str.split("\\.");
                cost = new BigDecimal(ss[0]);
                numberFormat.setGroupingUsed(true);
                // Between -1 and 0 the integer part "-0" formats as an unsigned 0, so the minus is
                // put back and -0.5 stays "-0.5"; -1234.5 prints as -1,234.5 in an English locale.
                return (str.startsWith("-") && cost.signum() == 0 ? "-" : "") + numberFormat.format(cost) + "." + ss[1];
            } else {
                numberFormat.setGroupingUsed(true);
                return numberFormat.format(cost);
            }
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Zero is rebuilt with scale 0 so 0.00 does not keep its scale; other values lose trailing
     * zeros, e.g. "1,500.00" -> 1.5E+3. Null or non-numeric text gives zero.
     */
    public static BigDecimal parseDecimal(String cost) {
        try {
            cost = cost.replace(",", "");
            BigDecimal cost1 = new BigDecimal(cost);
            if(cost1.signum() == 0){
                cost1 = new BigDecimal(BigInteger.ZERO, 0);
            }else {
                cost1 = cost1.stripTrailingZeros();
            }
            return cost1;
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Unlike parseDecimal, bad input is not hidden: commas are removed as grouping, and text that
     * is still not a number throws NumberFormatException (null throws NullPointerException).
     */
    public static BigDecimal toBigDecimal(String amount) {
        return new BigDecimal(amount.replace(",", ""));
    }

     /**
      * Truncates to 8 decimals without grouping: "1,234.123456789" -> 1234.12345678.
      */
     public static String formatPlainEightDecimals(String cost) {
        try {
            BigDecimal scaledDecimal = parseDecimal(cost).setScale(8, RoundingMode.DOWN);
            numberFormat.setGroupingUsed(false);
            numberFormat.setMaximumFractionDigits(8);
            return numberFormat.format(scaledDecimal);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String formatGroupedEightDecimals(String cost) {
        try {
            BigDecimal scaledDecimal = parseDecimal(cost).setScale(8, RoundingMode.DOWN);
            numberFormat.setMaximumFractionDigits(8);
            numberFormat.setGroupingUsed(true);
            return numberFormat.format(scaledDecimal);
        } catch (Exception e) {
            return "0";
        }
    }
}
