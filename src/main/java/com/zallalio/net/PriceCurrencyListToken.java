/*
 * Subclass fixing TypeHolder to ArrayList<PriceCurrency>; AppApi passes its type field for
 * price-currency-list responses.
 */
package com.zallalio.net;

import com.zallalio.bean.rsp.PriceCurrency;

import java.util.ArrayList;

import reflection.TypeHolder;

class PriceCurrencyListToken extends TypeHolder<ArrayList<PriceCurrency>> {
}
