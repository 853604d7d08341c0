/*
 * Subclass fixing TypeHolder to ArrayList<Currency>; AppApi passes its type field for
 * currency-list responses.
 */
package com.zallalio.net;

import com.zallalio.bean.Currency;

import java.util.ArrayList;

import reflection.TypeHolder;

class CurrencyListToken extends TypeHolder<ArrayList<Currency>> {
}
