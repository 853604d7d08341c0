/*
 * Subclass fixing TypeHolder to ArrayList<Channel>; AppApi passes its type field for channel-list
 * responses.
 */
package com.zallalio.net;

import com.zallalio.bean.Channel;

import java.util.ArrayList;

import reflection.TypeHolder;

class ChannelListToken extends TypeHolder<ArrayList<Channel>> {
}
