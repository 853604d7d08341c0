/*
 * Subclass fixing TypeHolder to ArrayList<ActivityProgress>; AppApi passes its type field for
 * activity-progress responses.
 */
package com.zallalio.net;

import com.zallalio.bean.rsp.ActivityProgress;

import java.util.ArrayList;

import reflection.TypeHolder;

class ActivityProgressListToken extends TypeHolder<ArrayList<ActivityProgress>> {
}
