/*
 * Gives Gson the full ArrayList<PhoneInfo> type for parsing phone.json.
 */
package com.zallalio.ui.mine.personal;

import com.zallalio.bean.PhoneInfo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PhoneListType extends TypeToken<ArrayList<PhoneInfo>> {}
