/*
 * Routes clicks from adapters, fragments, a dialog and an activity through one
 * View.OnClickListener. onClick casts target and data to the types each kind expects. It then
 * forwards data to an adapter's listener, changes screen state, sends a withdrawal request or
 * navigates. Kinds 0 to 19 have explicit cases, and every other value is handled as a country pick
 * that returns the Country as the activity result.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.common.widgets.VerifyCodeEditText;
import com.zallalio.Zallalio;
import com.zallalio.base.BaseActivity;
import com.zallalio.base.BaseFragment;
import com.zallalio.bean.AddressBook;
import com.zallalio.bean.Channel;
import com.zallalio.bean.rsp.ActivityProgress;
import com.zallalio.bean.rsp.BannerInfo;
import com.zallalio.bean.rsp.Record;
import com.zallalio.bean.rsp.RedbagInfo;
import com.zallalio.bean.rsp.WithdrawalCryptoCfgRsp;
import com.zallalio.bean.rsp.WithdrawalFiatCfgRsp;
import com.zallalio.ui.common.WebViewActivity;
import com.zallalio.ui.home.myaccount.FiatAccountFragment;
import com.zallalio.ui.home.presenter.TransferAldaVioPresenter;
import com.zallalio.ui.home.transfer.TransferFragment;
import com.zallalio.ui.home.transfer.TransferAldaVioFragment;
import com.zallalio.ui.mine.AboutUsFragment;
import com.zallalio.ui.mine.rating.RatingInfo1Fragment;
import com.zallalio.ui.mine.rating.RatingInfo2Fragment;
import com.zallalio.ui.mine.rating.RatingInfo3Fragment;
import com.zallalio.ui.mine.rating.RatingInfo4Fragment;
import com.zallalio.ui.mine.reward.ExclusiveRewardActivity;
import com.zallalio.ui.mine.security.Google2FAFragment;
import com.zallalio.net.AppApi;
import com.zallalio.wallet.R;
import com.zallalio.widgets.CommonDialog;
import com.zallalio.widgets.DismissCallback;
import com.zallalio.widgets.ItemDepositView;
import app.task2.AldaVioCallback;
import app.util.AppUtils;
import app.util.JsonEncoder;
import app.account.AccountActionType;
import app.account.VerifyMethod;
import country.Country;
import country.CountryAdapter;
import app.popup.TransferBinding;
import app.update.AppInfo;
import listadapter.RedbagListAdapter;
import databinding.MinePersonalBinding;
import app.binding.FragmentIdOneInterestsBinding;

import java.util.Objects;

// One listener class for several screens; kind selects the action, target and data are its inputs.
public final class ClickHandler implements View.OnClickListener {
	/**
	 * Both are cast in onClick to the types the current kind expects; a mismatched pair throws
	 * ClassCastException at click time, not at construction.
	 */
	public final Object target, data;
	public final int kind;

	public ClickHandler(int kind, Object target, Object data) {
		this.target = target;
		this.data = data;
		this.kind = kind;
	}

	@Override
	public final void onClick(View v) {
		final Object payload = data;
		final Object t = target;
		switch (kind) {
			// Kinds 0 to 5 and 16 only forward data to the listener held by the adapter passed as
			// target.
			case 0 -> ((ChannelAdapter) t).listener.onItemClick((Channel) payload);
			case 1 -> ((AssetAdapter) t).listener.onItemClick((BannerInfo) payload);
			case 2 -> ((TransferReceiverAdapter) t).listener.onItemClick((AddressBook) payload);
			case 3 -> ((CountryCodeAdapter) t).listener.onItemClick((Country) payload);
			// Kinds 4 and 5 use the same RecordAdapter listener and differ only in passing a
			// Record.Item or a Record.Swap.
			case 4 -> ((RecordAdapter) t).listener.onItemClick((Record.Item) payload);
			case 5 -> ((RecordAdapter) t).listener.onItemClick((Record.Swap) payload);
			case 6 -> {
				final FiatAccountFragment fragment = (FiatAccountFragment) t;
				final ItemDepositView depositView = (ItemDepositView) payload;
				// Copies the deposit view's content and confirms with a toast; no other state
				// changes.
				AppUtils.copyToClipboard(fragment.activity, depositView.getContent());
				fragment.showToast(fragment.getString(R.string.tips_copy_success));
			}

			// Kinds 7 and 8 show the same limit tip, filled with the used and daily limits from
			// the fiat or the crypto withdrawal config.
			case 7 -> {
				final TransferFragment fragment = (TransferFragment) t;
				final WithdrawalFiatCfgRsp item = (WithdrawalFiatCfgRsp) payload;
				fragment.showRateTips(R.string.tips_limit_fiat, item.getUsedLimit(), item.getDayLimit());
			}

			case 8 -> {
				final TransferFragment fragment = (TransferFragment) t;
				final WithdrawalCryptoCfgRsp item = (WithdrawalCryptoCfgRsp) payload;
				fragment.showRateTips(R.string.tips_limit_crypto, item.getUsedLimit(), item.getDayLimit());
			}

			case 9 -> {
				final BaseFragment fragment = (TransferFragment) t;
				((TransferBinding) payload).switchEmail.setChecked(true);
				final Context context = fragment.activity;
				((BaseActivity) context).showToast(context.getString(R.string.tips_not_allow_close));
			}

			case 10 -> {
				final TransferAldaVioFragment fragment = (TransferAldaVioFragment) t;
				final Editable emailText = ((VerifyCodeEditText) fragment.binding.fourth).getText();
				// requireNonNull throws NullPointerException if an input has no Editable, before
				// any request is touched.
				Objects.requireNonNull(emailText);
				final String emailCode = emailText.toString();
				final Editable googleText = ((VerifyCodeEditText) fragment.binding.fifth).getText();
				Objects.requireNonNull(googleText);
				final String googleCode = googleText.toString();
				final String account = (String) payload;
				// The presenter comes from the fragment, and its view is put into loading before
				// whichever request is sent.
				final TransferAldaVioPresenter p = (TransferAldaVioPresenter) fragment.presenter;
				// Only the first non-null request of the four is filled and sent, in the order
				// chain, platform, fiat outside, fiat platform; if all four are null nothing is
				// sent, but the event below is still recorded.
				if (fragment.chainReq != null) {
					fragment.chainReq.setEmailCode(emailCode);
					fragment.chainReq.setGoogleCode(googleCode);
					fragment.chainReq.setAccount(account);
					((TransferAldaVioFragment) p.getView()).showLoading();
					// The second AldaVioCallback argument, 1 to 4, tells the callback which
					// request type produced the response.
					AppApi.instance.withdrawalCrypto2Chain(JsonEncoder.instance.toJson(fragment.chainReq), new AldaVioCallback(p, 1));
				} else if (fragment.platformReq != null) {
					fragment.platformReq.setEmailCode(emailCode);
					fragment.platformReq.setGoogleCode(googleCode);
					fragment.platformReq.setAccount(account);
					((TransferAldaVioFragment) p.getView()).showLoading();
					AppApi.instance.withdrawalCrypto2Platform(JsonEncoder.instance.toJson(fragment.platformReq), new AldaVioCallback(p, 2));
				} else if (fragment.fiatOutsideReq != null) {
					fragment.fiatOutsideReq.setEmailCode(emailCode);
					fragment.fiatOutsideReq.setGoogleCode(googleCode);
					fragment.fiatOutsideReq.setAccount(account);
					// Only the fiat outside request sets sendResultFlag before sending.
					fragment.sendResultFlag = true;
					((TransferAldaVioFragment) p.getView()).showLoading();
					AppApi.instance.withdrawalFiat2Outside(JsonEncoder.instance.toJson(fragment.fiatOutsideReq), new AldaVioCallback(p, 3));
				} else if (fragment.fiatPlatformReq != null) {
					fragment.fiatPlatformReq.setEmailCode(emailCode);
					fragment.fiatPlatformReq.setGoogleCode(googleCode);
					fragment.fiatPlatformReq.setAccount(account);
					((TransferAldaVioFragment) p.getView()).showLoading();
					AppApi.instance.withdrawalFiat2Platform(JsonEncoder.instance.toJson(fragment.fiatPlatformReq), new AldaVioCallback(p, 4));
				}
				// The event text includes currencyCode, usdPrice and one of two labels chosen by
				// accountType == 1.
				com.bumptech.glide.EventLog.event("security_confirm_click", "货币类型：" + fragment.currencyCode + "， 转账金额：" + fragment.usdPrice
					+ "， 转账对象类型 ：" + (fragment.accountType == 1 ? "站内用户" : "站外用户"));
			}

			case 11 -> {
				final RatingInfo1Fragment fragment = (RatingInfo1Fragment) t;
				final FragmentIdOneInterestsBinding binding = fragment.binding;
				// Kinds 11 to 14 each validate the step's fields with checkNotEmpty and move to
				// the next rating step only when that passes; the clicked view passed as data
				// supplies the NavController.
				if (fragment.checkNotEmpty((TextView) binding.tvMaritalStatus, (TextView) binding.tvEducation, (TextView) binding.tvSocialApp,
						(EditText) binding.etMediaAccount, (TextView) binding.tvChain, (EditText) binding.etAddress)) {
					// Only the free-text fields are copied into the rating info here, and only
					// after validation; the selection fields checked alongside them are not copied
					// in this branch.
					fragment.getRatingInfo().setAccountName(((EditText) fragment.binding.etMediaAccount).getText().toString());
					fragment.getRatingInfo().setAddress(((EditText) fragment.binding.etAddress).getText().toString());
					AppUtils.navigateDefault(Navigation.findNavController((View) payload), R.id.action_ratingInfo1Fragment_to_ratingInfo2Fragment, null);
				}
			}

			case 12 -> {
				final RatingInfo2Fragment fragment = (RatingInfo2Fragment) t;
				final b0_2 binding = fragment.binding;
				if (fragment.checkNotEmpty((EditText) binding.d, (EditText) binding.c, (TextView) binding.f)) {
					fragment.getRatingInfo().setPermanentAddress(((EditText) fragment.binding.d).getText().toString());
					fragment.getRatingInfo().setDetailedAddress(((EditText) fragment.binding.c).getText().toString());
					AppUtils.navigateDefault(Navigation.findNavController((View) payload), R.id.action_ratingInfo2Fragment_to_ratingInfo3Fragment, null);
				}
			}

			case 13 -> {
				final RatingInfo3Fragment fragment = (RatingInfo3Fragment) t;
				final MinePersonalBinding binding = fragment.binding;
				final TextView[] views = {(TextView) binding.fifth, (TextView) binding.sixth, (TextView) binding.seventh};
				// This step validates its three fields but stores none of them in the rating info
				// before navigating.
				if (fragment.checkNotEmpty(views)) {
					AppUtils.navigateDefault(Navigation.findNavController((View) payload), R.id.action_ratingInfo3Fragment_to_ratingInfo4Fragment, null);
				}
			}

			case 14 -> {
				final RatingInfo4Fragment fragment = (RatingInfo4Fragment) t;
				final MinePersonalBinding binding = fragment.binding;
				if (fragment.checkNotEmpty((EditText) binding.fourth, (TextView) binding.seventh, (EditText) binding.third)) {
					fragment.getRatingInfo().setCompanyName(((EditText) fragment.binding.fourth).getText().toString());
					fragment.getRatingInfo().setCompanyAddress(((EditText) fragment.binding.third).getText().toString());
					AppUtils.navigateDefault(Navigation.findNavController((View) payload), R.id.action_ratingInfo4Fragment_to_ratingInfo5Fragment, null);
				}
			}

			case 15 -> {
				final Dialog dialog = (CommonDialog) t;
				final DismissCallback back = (DismissCallback) payload;
				// With a callback, onDismiss runs before the dialog is dismissed; a null callback
				// just dismisses.
				if (back == null) dialog.dismiss();
				else {
					back.onDismiss();
					dialog.dismiss();
				}
			}

			case 16 -> ((RedbagListAdapter) t).listener.onItemClick((RedbagInfo) payload);
			case 17 -> AppInfo.showForceUpdate(((AboutUsFragment) t).activity, (String) payload);
			case 18 -> {
				final ExclusiveRewardActivity activity = (ExclusiveRewardActivity) t;
				com.bumptech.glide.EventLog.event("registertask_question_click");
				((Button) activity.binding.btnAnswer).setEnabled(false);
				((Button) activity.binding.btnAnswer).setText(R.string.btn_do_over);
				// The answered flag is saved with commit, which writes synchronously, before the
				// page opens; the button stays disabled and relabelled even when no extra, and so
				// no URL, is available.
				final SharedPreferences.Editor editor = activity.preferences.editor;
				editor.putBoolean("is_answer", true);
				editor.commit();
				Intent i = new Intent(activity, WebViewActivity.class);
				final ActivityProgress item = (ActivityProgress) payload;
				if (item.getExtra() != null) {
					i.putExtra("url", item.getExtra().getUrl());
					activity.startActivity(i);
				}
			}

			case 19 -> {
				final Google2FAFragment fragment = (Google2FAFragment) t;
				// The account is the current user's email, read through Zallalio.app().sp() at
				// click time.
				final String account = Zallalio.app().sp().getUserInfo().getEmail();
				final VerifyMethod verifyType = VerifyMethod.FA2;
				// isNew chooses between binding and altering; the verify method and action type go
				// into the bundle as int codes, along with bindType and the previous verification
				// data.
				final AccountActionType actionType = fragment.isNew ? AccountActionType.BIND_GOOGLE : AccountActionType.ALTER_GOOGLE;
				Bundle b = new Bundle();
				b.putString("account", account);
				b.putInt("verify_code_type", verifyType.getCode());
				b.putInt("operate_type", actionType.getCode());
				b.putInt("bind_type", fragment.bindType);
				b.putSerializable("old_sec_data", fragment.oldVerifyInfo);
				// payload must be the NavController passed to navigateDefault.
				AppUtils.navigateDefault((NavController) payload, R.id.action_google2FAFragment_to_operateVerifyFragment, b);
			}

			default -> {
				// Any kind outside 0 to 19 lands here: the Country goes back under the key country
				// with RESULT_OK and the adapter's activity finishes.
				final CountryAdapter adapter = (CountryAdapter) t;
				Intent i = new Intent();
				i.putExtra("country", (Country) payload);
				final Activity activity = adapter.activity;
				activity.setResult(Activity.RESULT_OK, i);
				activity.finish();
			}
		}
	}
}
