/*
 * Subclass fixing TypeHolder to ArrayList<SwapPair>; AppApi passes its type field for
 * swap-pair-list responses.
 */
package com.zallalio.net;

import com.zallalio.bean.rsp.SwapPair;

import java.util.ArrayList;

import reflection.TypeHolder;

class SwapPairListToken extends TypeHolder<ArrayList<SwapPair>> {
}
