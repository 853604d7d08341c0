/*
 * Subclass fixing TypeHolder to ArrayList<RedbagInfo>; AppApi passes its type field for the
 * waiting-to-receive list.
 */
package com.zallalio.net;

import com.zallalio.bean.rsp.RedbagInfo;

import java.util.ArrayList;

import reflection.TypeHolder;

class RedbagListToken extends TypeHolder<ArrayList<RedbagInfo>> {
}
