/*
 * Subclass fixing TypeHolder to ArrayList<CityInfo>; KycApi passes its type field for city-list
 * responses.
 */
package com.zallalio.net;

import com.zallalio.bean.rsp.CityInfo;

import java.util.ArrayList;

import reflection.TypeHolder;

class CityListToken extends TypeHolder<ArrayList<CityInfo>> {
}
