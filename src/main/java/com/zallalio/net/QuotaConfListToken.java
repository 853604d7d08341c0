/*
 * Subclass fixing TypeHolder to ArrayList<QuotaConf>; KycApi passes its type field for quota-list
 * responses.
 */
package com.zallalio.net;

import com.zallalio.bean.rsp.QuotaConf;

import java.util.ArrayList;

import reflection.TypeHolder;

class QuotaConfListToken extends TypeHolder<ArrayList<QuotaConf>> {
}
