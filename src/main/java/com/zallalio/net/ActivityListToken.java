/*
 * Subclass fixing TypeHolder to ArrayList<ActivityInfo>; AppApi passes its type field for
 * activity-list responses.
 */
package com.zallalio.net;

import com.zallalio.bean.rsp.ActivityInfo;

import java.util.ArrayList;

import reflection.TypeHolder;

class ActivityListToken extends TypeHolder<ArrayList<ActivityInfo>> {
}
