/*
 * Subclass fixing TypeHolder to ArrayList<Country>; KycApi passes its type field for country-list
 * responses.
 */
package com.zallalio.net;

import country.Country;

import java.util.ArrayList;

import reflection.TypeHolder;

class CountryListToken extends TypeHolder<ArrayList<Country>> {
}
