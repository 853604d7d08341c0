/*
 * Subclass fixing TypeHolder to ArrayList<BannerInfo>; AppApi passes its type field for
 * banner-list responses.
 */
package com.zallalio.net;

import com.zallalio.bean.rsp.BannerInfo;

import java.util.ArrayList;

import reflection.TypeHolder;

class BannerListToken extends TypeHolder<ArrayList<BannerInfo>> {
}
