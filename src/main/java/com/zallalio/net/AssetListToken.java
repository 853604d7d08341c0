/*
 * Subclass fixing TypeHolder to ArrayList<Asset>; AppApi passes its type field for asset-list
 * responses.
 */
package com.zallalio.net;

import com.zallalio.bean.rsp.Asset;

import java.util.ArrayList;

import reflection.TypeHolder;

class AssetListToken extends TypeHolder<ArrayList<Asset>> {
}
