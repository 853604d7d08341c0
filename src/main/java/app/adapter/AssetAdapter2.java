/*
 * Binds a RecyclerView list that mixes wallet asset rows with an open-account row. getItemViewType
 * gives AccountAuditStatus items type 1. onCreateViewHolder inflates the layout for that type and
 * checks that its child views exist. bindItem fills asset rows from Asset objects and wires the
 * button on every other item. The state field is set from outside and decides, for each asset,
 * which click listener its row gets and which hint or verify button shows, so each row reflects
 * state at the moment it is bound.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.manager.AssetPickListener;

import app.account.AccountAuditStatus;
import app.account.AssetType;
import app.util.AmountFormat;
import app.util.ImageLoader;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.wallet.R;
import l6.ResultDispatcher;

public final class AssetAdapter2 extends BaseListAdapter {
	public final Context context;
	public final LayoutInflater inflater;
	public final AssetPickListener requestManager;
	/**
	 * Read on every asset bind; null, like any value other than PASS or PROC, takes the verify
	 * branch.
	 */
	public AccountAuditStatus state;
	/**
	 * Currency symbol captured once in the constructor and placed after ≈ on every price line, so
	 * later symbol changes are not picked up by this adapter.
	 */
	public String approxPrefix;

	public AssetAdapter2(Context context, AssetPickListener requestManager) {
		this.inflater = LayoutInflater.from(context);
		this.requestManager = requestManager;
		this.context = context;
		approxPrefix = AmountFormat.getCurrencySymbol();
	}

	@Override
	public int getItemViewType(int position) {
		return items.get(position) instanceof AccountAuditStatus ? 1 : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// id tracks the view being looked up so the thrown message names the first missing one; it
		// starts as btn_open_account because the asset layout also looks that ID up first.
		int id = R.id.btn_open_account;
		final LayoutInflater i = inflater;
		if (viewType == 1) {
			final View v = i.inflate(R.layout.item_popup_openaccount, parent, false);
			final OpenAccountHolder h = new OpenAccountHolder(v);
			final Button b = (Button) ViewBindings.findChildViewById(v, R.id.btn_open_account);
			if (b != null) {
				h.binding = new ResultDispatcher(20, b);
				return h;
			}
			final String s = v.getResources().getResourceName(R.id.btn_open_account);
			throw new NullPointerException("Missing required view with ID: ".concat(s));
		}
		final View v = i.inflate(R.layout.item_popup_asset, parent, false);
		final DatePickerHolder h = new DatePickerHolder(v);
		final TextView t = (TextView) ViewBindings.findChildViewById(v, R.id.btn_open_account);
		if (t != null) {
			id = R.id.img_logo;
			final ImageView logo = (ImageView) ViewBindings.findChildViewById(v, R.id.img_logo);
			if (logo != null) {
				final ConstraintLayout layout = (ConstraintLayout) v;
				id = R.id.ll_asset;
				final LinearLayout llAsset = (LinearLayout) ViewBindings.findChildViewById(v, R.id.ll_asset);
				if (llAsset != null) {
					id = R.id.tv_account_state;
					final TextView tvAccountState = (TextView) ViewBindings.findChildViewById(v, R.id.tv_account_state);
					if (tvAccountState != null) {
						id = R.id.tv_amount;
						final TextView tvAmount = (TextView) ViewBindings.findChildViewById(v, R.id.tv_amount);
						if (tvAmount != null) {
							id = R.id.tv_balance;
							final TextView tvBalance = (TextView) ViewBindings.findChildViewById(v, R.id.tv_balance);
							if (tvBalance != null) {
								id = R.id.tv_currency;
								final TextView tvCurrency = (TextView) ViewBindings.findChildViewById(v, R.id.tv_currency);
								if (tvCurrency != null) {
									h.views = new com.google.android.material.datepicker.c_2(t, logo, layout, llAsset, tvAccountState, tvAmount, tvBalance, tvCurrency);
									return h;
								}
							}
						}
					}
				}
			}
		}
		// If tv_balance is absent, id was last set to tv_balance before its lookup, so the message
		// ends with that view's resource name.
		final String s = v.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(s));
	}

	@Override
	public void bindItem(RecyclerView.ViewHolder holder, int index) {
		Object data = items.get(index);
		// Asset items get the full asset row; any other item falls through to the open-account
		// binding at the end.
		if (data instanceof Asset asset) {
			final DatePickerHolder h = (DatePickerHolder) holder;
			ImageLoader.loadImageWithFallback(context, (ImageView) h.views.b, asset.getCurrencyLogoUrl());
			final com.google.android.material.datepicker.c_2 v = h.views;
			((TextView) v.h).setText(asset.getCurrencyCode());
			// Fiat asset codes use the fiat grouping, the BTC currency code uses eight decimals,
			// and every other currency uses the crypto grouping.
			if (asset.getAssetCode() == AssetType.FIAT.getCode()) {
				((TextView) v.f).setText(AmountFormat.formatGroupedAmount(AssetType.FIAT, asset.getBalance()));
			} else {
				if (asset.getCurrencyCode().equals("BTC")) {
					((TextView) v.f).setText(AmountFormat.formatGroupedEightDecimals(asset.getBalance()));
				} else {
					((TextView) v.f).setText(AmountFormat.formatGroupedAmount(AssetType.CRYPTO, asset.getBalance()));
				}
			}
			// Visibilities are reset before the state branches because a recycled holder keeps
			// whatever the previously bound row set.
			final View root = (ConstraintLayout) v.c;
			((TextView) v.a).setVisibility(View.GONE);
			((TextView) v.e).setVisibility(View.GONE);
			((LinearLayout) v.d).setVisibility(View.VISIBLE);
			// Every branch sets the root listener, so no listener from an earlier asset survives a
			// rebind; AssetClickListener gets 0, 1 or 2 depending on the state.
			if (state == AccountAuditStatus.PASS) {
				root.setOnClickListener(new AssetClickListener(this, asset, 0));
			} else if (state == AccountAuditStatus.PROC) {
				if (asset.getAssetCode() == AssetType.FIAT.getCode()) {
					((TextView) v.e).setVisibility(View.VISIBLE);
					root.setOnClickListener(new ActionClickListener(this, 0));
				} else {
					root.setOnClickListener(new AssetClickListener(this, asset, 1));
				}
			} else {
				((TextView) v.a).setText(R.string.btn_verify);
				// Non-fiat assets replace this root listener just below; fiat rows keep it, show
				// the verify button with its own listener and hide the LinearLayout.
				root.setOnClickListener(new ActionClickListener(this, 1));
				if (asset.getAssetCode() == AssetType.FIAT.getCode()) {
					((TextView) v.a).setVisibility(View.VISIBLE);
					((TextView) v.a).setOnClickListener(new ActionClickListener(this, 2));
					((LinearLayout) v.d).setVisibility(View.GONE);
				} else {
					root.setOnClickListener(new AssetClickListener(this, asset, 2));
				}
			}
			// Price always uses fiat formatting; with symbol $ and a formatted price of 12.50 the
			// text reads ≈$12.50.
			final String price = AmountFormat.formatGroupedDecimal(AssetType.FIAT, asset.getPrice());
			((TextView) v.g).setText("≈" + approxPrefix + price);
			return;
		}
		// Open-account rows only need the button listener; ActionClickListener gets 3 here,
		// distinct from the values used on asset rows.
		final OpenAccountHolder v = (OpenAccountHolder) holder;
		((Button) v.binding.target).setOnClickListener(new ActionClickListener(this, 3));
	}
}
