/*
 * Shows selectable channels, each row holding a logo and a name inside a shimmer container, and
 * passes the tapped Channel to the listener given at construction. onCreateViewHolder checks that
 * the row's child views exist and stores them in the holder. bindItem clears the loading look and
 * fills the row from the Channel at that index.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.h_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zallalio.bean.Channel;
import com.zallalio.wallet.R;

public final class ChannelAdapter extends BaseListAdapter {
	public final OnItemClickListener listener;
	public final Context context;
	public final int backgroundRes;
	public final LayoutInflater inflater;

	public ChannelAdapter(Context context, OnItemClickListener listener) {
		this.context = context;
		backgroundRes = R.drawable.bg_item_gray;
		inflater = LayoutInflater.from(this.context);
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View v = inflater.inflate(R.layout.item_channel_select, parent, false);
		final ChannelHolder h = new ChannelHolder(v);
		// id names the view whose lookup failed; tv_channel is assigned only after its own lookup
		// fails, unlike the two IDs before it.
		int id = R.id.img_logo;
		final ImageView img = (ImageView) ViewBindings.findChildViewById(v, R.id.img_logo);
		if (img != null) {
			id = R.id.layout;
			final LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(v, R.id.layout);
			if (layout != null) {
				// The row's root view is itself the ShimmerFrameLayout, so it is cast instead of
				// looked up.
				final ShimmerFrameLayout shimmer = (ShimmerFrameLayout) v;
				final TextView t = (TextView) ViewBindings.findChildViewById(v, R.id.tv_channel);
				if (t != null) {
					h.binding = new h_2(img, layout, shimmer, t);
					return h;
				}
				id = R.id.tv_channel;
			}
		}
		final String s = v.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(s));
	}

	@Override
	public void bindItem(RecyclerView.ViewHolder holder, int index) {
		final ChannelHolder h = (ChannelHolder) holder;
		((ShimmerFrameLayout) h.binding.c).stopShimmer();
		((ShimmerFrameLayout) h.binding.c).hideShimmer();
		((ImageView) h.binding.a).setBackgroundColor(Color.TRANSPARENT);
		((TextView) h.binding.d).setBackgroundColor(Color.TRANSPARENT);
		// Every item must be a Channel; anything else throws ClassCastException here.
		final Channel c = (Channel) items.get(index);
		ImageLoader.loadImageWithFallback(context, (ImageView) h.binding.a, c.getLogoUri());
		final View layout = (LinearLayout) h.binding.b;
		layout.setBackgroundResource(backgroundRes);
		((TextView) h.binding.d).setText(c.getName());
		// ClickHandler kind 0 forwards this Channel to listener.onItemClick.
		layout.setOnClickListener(new ClickHandler(0, this, c));
	}
}
