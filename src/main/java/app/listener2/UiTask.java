/*
 * Holds a numeric task type, a target object and a payload, and when run applies one UI update
 * chosen by a switch on that type. Each branch casts target to the screen or helper it expects and
 * casts payload to the data it renders. A type paired with the wrong objects therefore fails with
 * a ClassCastException only when run executes. The branches cover update prompts, language
 * switching, address book screens, cancellation balances, email and two-factor setup, record lists
 * and record detail screens, and any unlisted type shows a tips dialog on an Activity. The
 * withdrawal and deposit detail branches live in two private helpers that read the same target and
 * payload fields as run.
 */
package app.listener2;

import app.adapter.AddressBookAdapter;
import app.adapter.BaseListAdapter;
import app.adapter.ChannelAdapter;
import app.adapter.ClickHandler;
import app.account.AccountAuditStatus;
import app.account.AccountActionType;
import app.account.AssetType;
import app.account.AuditStatus;
import app.account.ConversionType;
import app.account.UpdateMode;
import app.account.VerifyMethod;
import app.update.AppInfo;
import l6.ResultDispatcher;
import app.font.FontApplier;
import app.task2.TaskHandler;
import app.ui.addressbook.AddressBookListFragment;
import app.ui.addressbook.BookCryptoClickListener;
import app.ui.addressbook.BookCryptoResultListener;
import app.util.AmountFormat;
import app.util.AppUtils;
import app.util.QrCodeHelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zallalio.Zallalio;
import com.zallalio.bean.AddressBook;
import com.zallalio.bean.LanguageInfo;
import com.zallalio.bean.rsp.AppVersionRsp;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.BindGoogleRsp;
import com.zallalio.bean.rsp.KycState;
import com.zallalio.bean.rsp.PlatformUserInfo;
import com.zallalio.bean.rsp.RecordDepositDetailRsp;
import com.zallalio.bean.rsp.RecordSwapDetailRsp;
import com.zallalio.bean.rsp.RecordWithdrawalDetailRsp;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.KycApi;
import com.zallalio.ui.MainActivity;
import com.zallalio.ui.home.transfer.MultiActionClickListener;
import com.zallalio.ui.mine.AboutUsFragment;
import com.zallalio.ui.mine.MinePersonalInfoFragment;
import com.zallalio.ui.mine.addressbook.AddressBookFragment;
import com.zallalio.ui.mine.addressbook.BookCryptoFragment;
import com.zallalio.ui.mine.addressbook.BookFiatFragment;
import com.zallalio.ui.mine.addressbook.BookPlatform1Fragment;
import com.zallalio.ui.mine.addressbook.BookPlatform2Fragment;
import com.zallalio.ui.mine.cancellation.CancellationStep2Fragment;
import com.zallalio.ui.mine.presenter.BookFiatPresenter;
import com.zallalio.ui.mine.presenter.MinePresenter;
import com.zallalio.ui.mine.security.AlterEmailFragment;
import com.zallalio.ui.mine.security.Google2FAFragment;
import com.zallalio.ui.record.RecordDetailActivity;
import com.zallalio.ui.record.presenter.RecordContentPresenter;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;
import com.zallalio.widgets.CommonDialog;
import com.zallalio.widgets.ItemRecordView;
import com.zallalio.widgets.ItemViewText;
import com.zallalio.widgets.LoadView;

import handlers.DepositDetailClickListener;
import handlers.DepositRemarkClickListener;
import handlers.DetailCopyClickListener;
import handlers.RecordContentFragment;
import handlers.RecordTypedFragment;
import handlers.WithdrawalDetailClickListener;
import handlers.WithdrawalRemarkClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Runs one of several UI updates on a target object, selected by the task type.
 */
public final class UiTask implements Runnable {
    /**
     * Selects the switch branch in run. Values 0 to 19 each have their own case, and every other
     * value, negative ones included, falls to the default tips dialog.
     */
    public final int taskType;
    /**
     * The object the chosen branch updates. Its runtime class must match that branch's cast, for
     * example a RecordDetailActivity for types 16 to 18 or a FontApplier for type 19.
     */
    public final Object target;
    /**
     * The data the branch renders. Depending on the type it is cast to a Result, a String, a List,
     * an enum value, a response bean or a Typeface.
     */
    public final Object payload;

    /**
     * Stores the three values as given. Nothing here checks that the type agrees with the classes
     * of target and payload, so a mismatch surfaces only later in run.
     */
    public UiTask(int type, Object target, Object payload) {
        this.taskType = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Dispatches on taskType once per call, and each case ends with break. Running the same task
     * again repeats all of its work, so type 6, for example, builds and shows a second bottom
     * dialog.
     */
    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                // The target here is a dispatcher whose own target field holds the
                // AboutUsFragment. The payload is a Result whose data is the version response.
                ResultDispatcher obj = (ResultDispatcher) target;
                AppVersionRsp rsp = (AppVersionRsp) ((Result) payload).getData();
                AboutUsFragment fragment = (AboutUsFragment) obj.target;
                // Loading is closed before the status is checked, so the spinner goes away
                // whatever status comes back.
                fragment.closeLoading();
                // A normal status only installs the click handler. Any other status first marks
                // the version with a yellow dot, and a status other than force or suggest leaves
                // the dot with no new click handler.
                if (rsp.getStatus() == UpdateMode.NORMAL.getCode()) {
                    ((RelativeLayout) fragment.mBinding.e).setOnClickListener(new AboutUsClickListener(fragment, 3));
                } else {
                    ((TextView) fragment.mBinding.f_2).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bg_circle_yellow_l, 0);
                    if (rsp.getStatus() == UpdateMode.FORCE.getCode()) {
                        String describe = "";
                        // A null or empty description falls back to the localized force-update
                        // text. The same text then goes both to the immediate prompt and to the
                        // click handler used on later taps of the row.
                        if (TextUtils.isEmpty(rsp.getDescribe())) {
                            describe = fragment.getString(R.string.tips_force_update);
                        } else {
                            describe = rsp.getDescribe();
                        }
                        // The force prompt opens right away, before the row's click handler is
                        // replaced, so the user sees it without tapping anything.
                        AppInfo.showForceUpdate(fragment.activity, describe);
                        ((RelativeLayout) fragment.mBinding.e).setOnClickListener(new ClickHandler(17, fragment, describe));
                    } else if (rsp.getStatus() == UpdateMode.SUGGEST.getCode()) {
                        String describe = "";
                        if (TextUtils.isEmpty(rsp.getDescribe())) {
                            // As in the force case, an empty description falls back to a localized
                            // text. No prompt opens now; the listener set below receives the text
                            // and the whole response and acts only when the row is tapped.
                            describe = fragment.getString(R.string.tips_suggest_update);
                        } else {
                            describe = rsp.getDescribe();
                        }
                        ((RelativeLayout) fragment.mBinding.e).setOnClickListener(new MultiActionClickListener(fragment, describe, rsp, 4));
                    }
                }
                break;
            }
            case 1: {
                MineFragment obj = (MineFragment) target;
                // The presenter's activity drives the relaunch below, so the presenter must
                // already hold a live activity when this runs.
                MinePresenter presenter = (MinePresenter) obj.presenter;
                // Only the lowercased locale string decides the language. "ZH" becomes "zh" and
                // selects Chinese, while a value such as "zh-cn" fails the exact match and selects
                // English. A null locale throws here before anything is saved.
                String locale = ((LanguageInfo) payload).getLocale().toLowerCase();
                String language;
                if ("zh".equals(locale)) {
                    language = Locale.CHINESE.getLanguage();
                } else {
                    language = Locale.ENGLISH.getLanguage();
                }
                // Restart the main screen only when the stored language changes
                if (!Zallalio.app().sp().getLanguage().equals(language)) {
                    // The new code is saved before the relaunch so that the restarted screens read
                    // the updated value.
                    Zallalio.app().sp().saveString("language", language);
                    Activity activity = presenter.activity;
                    // The language is applied to the current activity first; the intent below then
                    // rebuilds the task on top of it.
                    AppUtils.applyLanguage(activity);
                    Intent intent = new Intent(activity, MainActivity.class);
                    // CLEAR_TASK together with NEW_TASK drops the existing back stack and starts
                    // MainActivity as the root of a fresh task, so no screen built in the old
                    // language remains.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Marks this start as a language relaunch for MainActivity to read from its
                    // intent.
                    intent.putExtra("language", true);
                    activity.startActivity(intent);
                    // A zero exit resource means the old screen leaves with no animation, while
                    // the new one enters with the custom swap animation.
                    activity.overridePendingTransition(R.anim.anim_language_swap, 0);
                }
                break;
            }
            case 2: {
                MineFragment obj = (MineFragment) target;
                // The KYC state object is passed through unchanged; the fragment does all of the
                // rendering.
                obj.showKycState((KycState) payload);
                break;
            }
            case 3: {
                // The payload is the username string, shown as the right-hand text of the username
                // row.
                MinePersonalInfoFragment obj = (MinePersonalInfoFragment) target;
                ((ItemViewText) obj.mBinding.username).setRightText((String) payload);
                break;
            }
            case 4: {
                AddressBookFragment obj = (AddressBookFragment) target;
                // The fiat entry screen opens only when the audit status is PASS. Any other
                // status, and also a null payload since this is a reference comparison, shows the
                // not-verified toast instead.
                if (((AccountAuditStatus) payload) != AccountAuditStatus.PASS) {
                    obj.showToast(obj.getString(R.string.tips_not_kyc_iban));
                } else {
                    // No arguments bundle is passed, so the fiat book screen starts with nothing
                    // preset from here.
                    AppUtils.navigateDefault(obj.navController, R.id.action_addressBookFragment_to_bookFiatFragment, null);
                }
                break;
            }
            case 5: {
                AddressBookListFragment obj = (AddressBookListFragment) target;
                // Loading and the refresh header or footer are closed before the list changes, so
                // the pull gesture ends even when the result is empty.
                obj.closeLoading();
                ((SmartRefreshLayout) obj.binding.refreshLayout).closeHeaderOrFooter();
                // If the layout still reports refreshing after the first close, the close call is
                // repeated once.
                if (((SmartRefreshLayout) obj.binding.refreshLayout).isRefreshing()) {
                    ((SmartRefreshLayout) obj.binding.refreshLayout).closeHeaderOrFooter();
                }
                // The payload must be a non-null List, because isEmpty is called on it directly.
                // An empty list shows the no-data view and a non-empty list hides the load view.
                List books = (List) payload;
                if (books.isEmpty()) {
                    ((LoadView) obj.binding.loadView).showNoData(100);
                } else {
                    ((LoadView) obj.binding.loadView).dismiss();
                }
                AddressBookAdapter adapter = obj.adapter;
                // The adapter always receives a list. An empty result is replaced by a new
                // ArrayList, and otherwise the payload list itself becomes the adapter's items by
                // plain assignment, with no copy.
                if (AppUtils.isListEmpty(books)) {
                    adapter.items = new ArrayList<>();
                } else {
                    adapter.items = books;
                }
                // A full data-set notification is sent, so every row is rebound rather than
                // animated item by item.
                adapter.notifyDataSetChanged();
                break;
            }
            case 6: {
                BookCryptoFragment obj = (BookCryptoFragment) target;
                // A new bottom dialog is built on each run and replaces the one stored in
                // loadingState.
                final b0_2 dialogBinding = b0_2.h(obj.getLayoutInflater());
                // The dialog wraps two views from the freshly inflated binding. Assigning it
                // replaces any dialog stored by an earlier run.
                obj.loadingState = new BottomDialog(obj.activity, (LinearLayout) dialogBinding.a, (LinearLayout) dialogBinding.c);
                ((TextView) dialogBinding.e).setVisibility(View.GONE);
                ((ImageView) dialogBinding.b).setOnClickListener(new BookCryptoClickListener(obj, 1));
                ((TextView) dialogBinding.f).setText(R.string.title_chain_select);
                // Channel picks from the list are reported through a BookCryptoResultListener that
                // holds this fragment.
                BaseListAdapter adapter = new ChannelAdapter(obj.activity, new BookCryptoResultListener(obj));
                ((RecyclerView) dialogBinding.d).setLayoutManager(new LinearLayoutManager(obj.activity, RecyclerView.VERTICAL, false));
                ((RecyclerView) dialogBinding.d).setAdapter(adapter);
                // The payload list is given to the adapter before show is called, so the dialog
                // opens with its rows already in place.
                final List source = (List) payload;
                adapter.setItems(source);
                // The dialog is shown against the fragment's root layout.
                obj.loadingState.show((LinearLayout) obj.binding.rootLayout);
                break;
            }
            case 7: {
                BookCryptoFragment obj = (BookCryptoFragment) target;
                // Channel, address and remark all come from the entry's crypto info, so that
                // object must be present or the first read throws.
                final AddressBook book = (AddressBook) payload;
                ((TextView) obj.binding.channelText).setText(book.getCryptoExtInfo().getChannel());
                ((EditText) obj.binding.addressEdit).setText(book.getCryptoExtInfo().getAddress());
                ((EditText) obj.binding.remarkEdit).setText(book.getCryptoExtInfo().getRemark());
                // When bookId is set, the channel and address are disabled and drawn in the hint
                // color, while the remark stays editable.
                if (obj.bookId != null) {
                    // The two-argument getColor is given a null theme, so the color is read
                    // straight from resources.
                    int color = obj.getResources().getColor(R.color.text_hint_color, null);
                    ((TextView) obj.binding.channelText).setEnabled(false);
                    ((EditText) obj.binding.addressEdit).setEnabled(false);
                    ((TextView) obj.binding.channelText).setTextColor(color);
                    ((EditText) obj.binding.addressEdit).setTextColor(color);
                }
                break;
            }
            case 8: {
                BookFiatFragment obj = (BookFiatFragment) target;
                AddressBook book = (AddressBook) payload;
                // The entry status is stored on the fragment, so later fragment code works with
                // the same value this branch used.
                obj.status = book.getStatus();
                // PASS and PROC both lock the area and bank fields in gray. PROC also locks the
                // remark and labels the button as processing, while PASS keeps the remark editable
                // with the normal OK label. Any other status leaves every field editable except
                // the account name, which is locked below in all cases.
                if (obj.status == AuditStatus.PASS.getCode() || obj.status == AuditStatus.PROC.getCode()) {
                    int grayColor = ContextCompat.getColor(obj.activity, R.color.text_hint_color);
                    if (obj.status == AuditStatus.PROC.getCode()) {
                        ((EditText) obj.binding.etRemark).setEnabled(false);
                        ((EditText) obj.binding.etRemark).setTextColor(grayColor);
                        obj.binding.btnOk.setText(R.string.fiat_account_processing);
                    } else {
                        obj.binding.btnOk.setText(R.string.btn_ok);
                    }
                    obj.binding.tvArea.setEnabled(false);
                    obj.binding.tvArea.setTextColor(grayColor);
                    ((EditText) obj.binding.etAccountName).setEnabled(false);
                    ((EditText) obj.binding.etAccountName).setTextColor(grayColor);
                    ((EditText) obj.binding.etAccountNo).setEnabled(false);
                    ((EditText) obj.binding.etAccountNo).setTextColor(grayColor);
                    ((EditText) obj.binding.etBankName).setEnabled(false);
                    ((EditText) obj.binding.etBankName).setTextColor(grayColor);
                    ((EditText) obj.binding.etBankSwift).setEnabled(false);
                    ((EditText) obj.binding.etBankSwift).setTextColor(grayColor);
                    ((EditText) obj.binding.etPayeeAddress).setEnabled(false);
                    ((EditText) obj.binding.etPayeeAddress).setTextColor(grayColor);
                }
                // Text is filled after the lock step. setText still works on a disabled field, so
                // locked fields show their stored values. The account name is disabled and grayed
                // here again for every status.
                AddressBook.FiatExtInfo fiatExtInfo = book.getFiatExtInfo();
                ((EditText) obj.binding.etRemark).setText(fiatExtInfo.getRemark());
                ((EditText) obj.binding.etAccountName).setText(fiatExtInfo.getAccountName());
                ((EditText) obj.binding.etAccountName).setEnabled(false);
                ((EditText) obj.binding.etAccountName).setTextColor(ContextCompat.getColor(obj.activity, R.color.text_hint_color));
                ((EditText) obj.binding.etAccountNo).setText(fiatExtInfo.getAccountNo());
                ((EditText) obj.binding.etBankName).setText(fiatExtInfo.getBankName());
                ((EditText) obj.binding.etBankSwift).setText(fiatExtInfo.getSwift());
                ((EditText) obj.binding.etPayeeAddress).setText(fiatExtInfo.getPayeeAddress());
                // After the form is filled, the country list is requested. The reply goes to a
                // TaskHandler built with the presenter and this entry's area code.
                BookFiatPresenter presenter = (BookFiatPresenter) obj.presenter;
                String areaCode = fiatExtInfo.getAreaCode();
                KycApi.instance.getCountryList(new TaskHandler(presenter, areaCode, 23));
                break;
            }
            case 9: {
                BookPlatform1Fragment obj = (BookPlatform1Fragment) target;
                // Loading closes before navigation, so the spinner does not stay over the next
                // screen.
                obj.closeLoading();
                Bundle bundle = new Bundle();
                PlatformUserInfo info = (PlatformUserInfo) payload;
                // The looked-up user info is passed as a Serializable under the key account to the
                // second platform screen.
                bundle.putSerializable("account", info);
                AppUtils.navigateDefault(obj.navController, R.id.action_bookPlatform1Fragment_to_bookPlatform2Fragment, bundle);
                break;
            }
            case 10: {
                BookPlatform2Fragment obj = (BookPlatform2Fragment) target;
                // The remark goes into an editable field, while username, account and user id go
                // into plain text views, so only the remark can be changed here.
                AddressBook book = (AddressBook) payload;
                ((EditText) obj.binding.etRemark).setText(book.getPlatformExtInfo().getRemark());
                ((TextView) obj.binding.tvUsername).setText(book.getPlatformExtInfo().getUserName());
                ((TextView) obj.binding.tvAccount).setText(book.getPlatformExtInfo().getUserAccount());
                ((TextView) obj.binding.tvId).setText(book.getPlatformExtInfo().getUserId());
                break;
            }
            case 11: {
                CancellationStep2Fragment obj = (CancellationStep2Fragment) target;
                List<Asset> assets = (List<Asset>) payload;
                // Each asset is matched by exact currency code. USDT and USDC use the crypto
                // format, USD and EUR the fiat format, and BTC always uses eight decimals. Any
                // other code changes nothing, and when a code repeats, the later asset's balance
                // overwrites the earlier one.
                for (Asset asset : assets) {
                    if (Objects.equals(asset.getCurrencyCode(), "USDT")) {
                        ((TextView) obj.binding.tvUsdt).setText(AmountFormat.formatPlainAmount(AssetType.CRYPTO, asset.getBalance()));
                    } else if (Objects.equals(asset.getCurrencyCode(), "USDC")) {
                        ((TextView) obj.binding.tvUsdc).setText(AmountFormat.formatPlainAmount(AssetType.CRYPTO, asset.getBalance()));
                    } else if (Objects.equals(asset.getCurrencyCode(), "USD")) {
                        ((TextView) obj.binding.tvUsd).setText(AmountFormat.formatPlainAmount(AssetType.FIAT, asset.getBalance()));
                    } else if (Objects.equals(asset.getCurrencyCode(), "EUR")) {
                        ((TextView) obj.binding.tvEur).setText(AmountFormat.formatPlainAmount(AssetType.FIAT, asset.getBalance()));
                    } else if (Objects.equals(asset.getCurrencyCode(), "BTC")) {
                        ((TextView) obj.binding.tvBtc).setText(AmountFormat.formatPlainEightDecimals(asset.getBalance()));
                    }
                }
                break;
            }
            case 12: {
                AlterEmailFragment obj = (AlterEmailFragment) target;
                // The next screen receives the payload email under account, the codes of the email
                // method and the alter-email action, and the old verification data kept on the
                // fragment.
                VerifyMethod method = VerifyMethod.EMAIL;
                AccountActionType type = AccountActionType.ALTER_EMAIL;
                Bundle bundle = new Bundle();
                final String email = (String) payload;
                bundle.putString("account", email);
                bundle.putInt("verify_code_type", method.getCode());
                bundle.putInt("operate_type", type.getCode());
                bundle.putSerializable("old_sec_data", obj.oldVerifyInfo);
                AppUtils.navigateWithEnterAnim(obj.navController, R.id.action_alterEmailFragment_to_operateVerifyFragment, R.id.action_alterEmailFragment_to_operateVerifyFragment, bundle);
                break;
            }
            case 13: {
                Google2FAFragment obj = (Google2FAFragment) target;
                ImageView imageView = (ImageView) obj.binding.qrImage;
                BindGoogleRsp rsp = (BindGoogleRsp) payload;
                String url = rsp.getUrl();
                // The QR image is drawn from the response URL. The secret text is set separately
                // from getSecret, so both come from the same response.
                QrCodeHelper.showQrCode(imageView, url);
                ((TextView) obj.binding.secretText).setText(rsp.getSecret());
                break;
            }
            case 14: {
                RecordContentFragment obj = (RecordContentFragment) target;
                List rows = (List) payload;
                // Rows are grouped by day before display. The grouped list decides between the
                // no-data view and the list, while the raw rows decide the footer below. The cast
                // requires the payload to be an ArrayList at runtime, not just any List.
                ArrayList grouped = RecordContentPresenter.groupByDay((ArrayList) rows);
                ((SmartRefreshLayout) obj.binding.refreshLayout).closeHeaderOrFooter();
                if (grouped.isEmpty()) {
                    ((LoadView) obj.binding.loadView).showNoData();
                    ((RecyclerView) obj.binding.recyclerView).setVisibility(View.GONE);
                    ((TextView) obj.binding.footerText).setVisibility(View.GONE);
                } else {
                    ((RecyclerView) obj.binding.recyclerView).setVisibility(View.VISIBLE);
                    ((LoadView) obj.binding.loadView).dismiss();
                }
                obj.adapter.setItems(grouped);
                // The footer shows only when the presenter is loading more and this page brought
                // rows. For example, loadingMore true with an empty page hides it, and so does
                // loadingMore false with a full page.
                if (((RecordContentPresenter) obj.presenter).loadingMore && !rows.isEmpty()) {
                    ((TextView) obj.binding.footerText).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) obj.binding.footerText).setVisibility(View.GONE);
                }
                break;
            }
            case 15: {
                // Same steps as type 14 but for a RecordTypedFragment. Its presenter is also cast
                // to RecordContentPresenter, so it must be one.
                RecordTypedFragment obj = (RecordTypedFragment) target;
                final List rows = (List) payload;
                ArrayList grouped = RecordContentPresenter.groupByDay((ArrayList) rows);
                ((SmartRefreshLayout) obj.binding.refreshLayout).closeHeaderOrFooter();
                if (grouped.isEmpty()) {
                    ((LoadView) obj.binding.loadView).showNoData();
                    ((RecyclerView) obj.binding.recyclerView).setVisibility(View.GONE);
                    ((TextView) obj.binding.footerText).setVisibility(View.GONE);
                } else {
                    ((RecyclerView) obj.binding.recyclerView).setVisibility(View.VISIBLE);
                    ((LoadView) obj.binding.loadView).dismiss();
                }
                obj.adapter.setItems(grouped);
                // This check runs after the empty check, so whatever footer visibility the empty
                // branch set is always overwritten here.
                if (((RecordContentPresenter) obj.presenter).loadingMore && !rows.isEmpty()) {
                    ((TextView) obj.binding.footerText).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) obj.binding.footerText).setVisibility(View.GONE);
                }
                break;
            }
            case 16: {
                RecordDetailActivity obj = (RecordDetailActivity) target;
                // The large amount header is hidden for swaps, because the sell and buy amounts
                // appear in the rows instead.
                obj.binding.tvAmount.setVisibility(View.GONE);
                RecordSwapDetailRsp rsp = (RecordSwapDetailRsp) payload;
                AssetType sellAssetType, buyAssetType;
                // F2F maps to a fiat sell and a fiat buy, and F2C to a fiat sell and a crypto buy.
                // Every other swap type maps to a crypto sell and a fiat buy.
                if (rsp.getSwapType() == ConversionType.F2F.getCode()) {
                    sellAssetType = AssetType.FIAT;
                    buyAssetType = AssetType.FIAT;
                } else if (rsp.getSwapType() == ConversionType.F2C.getCode()) {
                    sellAssetType = AssetType.FIAT;
                    buyAssetType =  AssetType.CRYPTO;
                } else {
                    sellAssetType = AssetType.CRYPTO;
                    buyAssetType = AssetType.FIAT;
                }
                // The rate is printed with toPlainString so it never appears in exponent form; a
                // parsed value of 1E+3, for example, prints as 1000.
                String exchangeRate = AmountFormat.parseDecimal(rsp.getExchangeRate()).toPlainString();
                // The status view and the order number row are filled first, and the order number
                // row gets a copy listener for the transaction id.
                obj.updateStateView(rsp.getStatus());
                ItemRecordView transIdItem = (ItemRecordView) obj.binding.ivtOrderNo;
                String transId = rsp.getTransId();
                transIdItem.setRightText(transId);
                transIdItem.setCopyListener(new DetailCopyClickListener(obj, transId, 0));
                ((ItemRecordView) obj.binding.ivt1).setLeftText(obj.getString(R.string.lab_sell));
                // BTC uses the grouped eight-decimal format whatever sellAssetType is, and other
                // currencies use the format for the asset type chosen above. The rate row that
                // follows reads as one sell unit equals the rate in the buy currency, for example
                // 1EUR=1.08USD.
                if ("BTC".equals(rsp.getSellCurrencyCode())) {
                    ((ItemRecordView) obj.binding.ivt1).setRightText(obj.getString(R.string.str_amount_tag, "-",
                            AmountFormat.formatGroupedEightDecimals(rsp.getSellAmount()), rsp.getSellCurrencyCode()));
                } else {
                    ((ItemRecordView) obj.binding.ivt1).setRightText(obj.getString(R.string.str_amount_tag, "-",
                            AmountFormat.formatGroupedAmount(sellAssetType, rsp.getSellAmount()), rsp.getSellCurrencyCode()));
                }
                ((ItemRecordView) obj.binding.ivt2).setLeftText(obj.getString(R.string.lab_rate));
                ((ItemRecordView) obj.binding.ivt2).setRightText("1" + rsp.getSellCurrencyCode() + "=" + exchangeRate + rsp.getBuyCurrencyCode());
                ((ItemRecordView) obj.binding.ivt3).setLeftText(obj.getString(R.string.lab_fee));
                // The fee carries a minus sign and is shown in the sell currency, formatted
                // exactly like the sell amount.
                if ("BTC".equals(rsp.getSellCurrencyCode())) {
                    ((ItemRecordView) obj.binding.ivt3).setRightText(obj.getString(R.string.str_amount_tag, "-",
                            AmountFormat.formatGroupedEightDecimals(rsp.getFee()), rsp.getSellCurrencyCode()));
                } else {
                    ((ItemRecordView) obj.binding.ivt3).setRightText(obj.getString(R.string.str_amount_tag, "-",
                            AmountFormat.formatGroupedAmount(sellAssetType, rsp.getFee()), rsp.getSellCurrencyCode()));
                }
                ((ItemRecordView) obj.binding.ivt4).setLeftText(obj.getString(R.string.lab_buy));
                // The buy amount carries a plus sign and is formatted by the buy currency. An F2C
                // swap from EUR to BTC therefore shows the fee in EUR and the buy amount with
                // eight decimals.
                if ("BTC".equals(rsp.getBuyCurrencyCode())) {
                    ((ItemRecordView) obj.binding.ivt4).setRightText(obj.getString(R.string.str_amount_tag, "+",
                            AmountFormat.formatGroupedEightDecimals(rsp.getBuyAmount()), rsp.getBuyCurrencyCode()));
                } else {
                    ((ItemRecordView) obj.binding.ivt4).setRightText(obj.getString(R.string.str_amount_tag, "+",
                            AmountFormat.formatGroupedAmount(buyAssetType, rsp.getBuyAmount()), rsp.getBuyCurrencyCode()));
                }
                ((ItemRecordView) obj.binding.ivt4).setVisibility(View.VISIBLE);
                // ivt4 is made visible just before this, so the buy row shows even if the layout
                // starts it hidden. The create time goes to ivt5.
                obj.bindCreateTimeItem((ItemRecordView) obj.binding.ivt5, rsp.getCreateTime());
                break;
            }
            case 17: {
                // Needs a RecordWithdrawalDetailRsp payload and a RecordDetailActivity target; the
                // helper reads both from the fields.
                bindWithdrawalDetail();
                break;
            }
            case 18: {
                // Needs a RecordDepositDetailRsp payload and a RecordDetailActivity target; the
                // helper reads both from the fields.
                bindDepositDetail();
                break;
            }
            case 19: {
                FontApplier obj = (FontApplier) target;
                // The payload Typeface is handed to the FontApplier held in target.
                obj.apply((Typeface) payload);
                break;
            }
            default: {
                // Every type without its own case ends here. The target must be an Activity and
                // the payload the message string, shown under the localized tips title.
                Activity obj = (Activity) target;
                new CommonDialog(obj, obj.getString(R.string.title_tips), (String) payload).show();
                break;
            }
        }
    }

    /**
     * Called only from type 17 in run. It takes no arguments and works on the target and payload
     * fields.
     */
    private final void bindWithdrawalDetail() {
        // Fills the detail screen for a withdrawal record. Rows are reused per branch: a red
        // packet fills them from extInfo, crypto fills txId, address, amount, fee and received
        // amount, and fiat adds a remark row and moves the create time down to ivt6.
        RecordDetailActivity obj = (RecordDetailActivity) target;
        RecordWithdrawalDetailRsp detailRsp = (RecordWithdrawalDetailRsp) payload;
        // Status and order number are set before any branching, so every record kind shows them,
        // and the order row always gets a copy listener.
        obj.updateStateView(detailRsp.getStatus());
        ItemRecordView transIdItem = (ItemRecordView) obj.binding.ivtOrderNo;
        String transId = detailRsp.getTransId();
        transIdItem.setRightText(transId);
        transIdItem.setCopyListener(new DetailCopyClickListener(obj, transId, 0));
        // Red-packet records are checked first, so such a record is never rendered by the crypto
        // or fiat branch even when its asset type matches.
        if (obj.isRedPacket) {
            // In the header, BTC uses the grouped eight-decimal format and any other currency uses
            // a fixed scale of two.
            if ("BTC".equals(detailRsp.getCurrencyCode())) {
                obj.binding.tvAmount.setText(obj.getString(R.string.str_amount, AmountFormat.formatGroupedEightDecimals(detailRsp.getAmount()), detailRsp.getCurrencyCode()));
            } else {
                obj.binding.tvAmount.setText(obj.getString(R.string.str_amount, AmountFormat.formatAmountWithScale(2, detailRsp.getAmount()), detailRsp.getCurrencyCode()));
            }
            // The header amount is set before the try, so it stays when reading extInfo fails. Any
            // exception inside lands in the catch, including a null splitCount that fails to
            // unbox. The catch hides ivt1 to ivt3 but leaves ivt4, ivt5 and the detail link as
            // they were.
            try {
                JSONObject extInfo = JSON.parseObject(detailRsp.getExtInfo());
                String remark = detailRsp.getPlatformTransactionRemark();
                // A LAI_SEE_RECEIVE remark fills sender, amount and time in ivt1 to ivt3. Every
                // other remark, including null, takes the else path, which fills the linked order,
                // type, receiver, amount and time in ivt1 to ivt5.
                if (Objects.equals(remark, "LAI_SEE_RECEIVE")) {
                    final String senderAccount = extInfo.getString("senderAccount");
                    ((ItemRecordView) obj.binding.ivt1).setLeftText(obj.getString(R.string.lab_send_account));
                    ((ItemRecordView) obj.binding.ivt1).setRightText(senderAccount);
                    ((ItemRecordView) obj.binding.ivt1).setCopyListener(new DetailCopyClickListener(obj, senderAccount, 1));
                    ((ItemRecordView) obj.binding.ivt2).setLeftText(obj.getString(R.string.lab_amount));
                    if (Objects.equals(detailRsp.getCurrencyCode(), "BTC")) {
                        // BTC is formatted to eight places and then converted to an integer count
                        // for the tip. If amountStr reads 0.00012345, moving the point eight
                        // places right gives 12345; longValue drops any digits past the eighth
                        // place.
                        final String amountStr = AmountFormat.formatAmountWithScale(8, detailRsp.getAmount());
                        final String satStr = String.valueOf(AmountFormat.parseDecimal(amountStr).movePointRight(8).longValue());
                        ((ItemRecordView) obj.binding.ivt2).setRightText(obj.getString(R.string.str_amount_tag, "-", amountStr, detailRsp.getCurrencyCode()));
                        ((ItemRecordView) obj.binding.ivt2).setValueTips(obj.getString(R.string.str_sat_tips, amountStr, satStr));
                    } else {
                        ((ItemRecordView) obj.binding.ivt2).setRightText(obj.getString(R.string.str_amount_tag, "-", AmountFormat.formatAmountWithScale(2, detailRsp.getAmount()), detailRsp.getCurrencyCode()));
                    }
                    // The detail link becomes visible, and its listener gets the parsed extInfo
                    // and the response with the value 0, where the else path below passes 1.
                    obj.bindCreateTimeItem((ItemRecordView) obj.binding.ivt3, detailRsp.getCreateTime());
                    obj.binding.redbagDetail.setVisibility(View.VISIBLE);
                    obj.binding.redbagDetail.setOnClickListener(new WithdrawalRemarkClickListener(obj, extInfo, detailRsp, 0));
                } else {
                    final String sendType = extInfo.getString("sendType");
                    final String splitType = extInfo.getString("splitType");
                    final int splitCount = extInfo.getInteger("splitCount");
                    final String relatedOrderId = extInfo.getString("relatedSendTransactionId");
                    // A null or empty related order id hides ivt1 rather than showing a blank row.
                    if (TextUtils.isEmpty(relatedOrderId)) {
                        ((ItemRecordView) obj.binding.ivt1).setVisibility(View.GONE);
                    } else {
                        ((ItemRecordView) obj.binding.ivt1).setLeftText(obj.getString(R.string.lab_redbag_link_order));
                        ((ItemRecordView) obj.binding.ivt1).setRightText(relatedOrderId);
                        ((ItemRecordView) obj.binding.ivt1).setCopyListener(new DetailCopyClickListener(obj, relatedOrderId, 2));
                    }
                    ((ItemRecordView) obj.binding.ivt2).setLeftText(obj.getString(R.string.lab_redbag_type));
                    ((ItemRecordView) obj.binding.ivt2).setRightText(obj.getRedbagTypeText(splitCount, sendType, splitType));
                    // A LAI_SEE_VIEW_RECYCLE remark hides ivt3. Otherwise ivt3 shows the receiver
                    // account only when splitCount is 1, so a splitCount of 3, for example, also
                    // hides it.
                    if (Objects.equals(remark, "LAI_SEE_VIEW_RECYCLE")) {
                        ((ItemRecordView) obj.binding.ivt3).setVisibility(View.GONE);
                    } else {
                        if (splitCount == 1) {
                            final String recipientAccount = extInfo.getString("receiverAccount");
                            ((ItemRecordView) obj.binding.ivt3).setLeftText(obj.getString(R.string.lab_receive_account1));
                            ((ItemRecordView) obj.binding.ivt3).setRightText(recipientAccount);
                            ((ItemRecordView) obj.binding.ivt3).setCopyListener(new DetailCopyClickListener(obj, recipientAccount, 3));
                        } else {
                            ((ItemRecordView) obj.binding.ivt3).setVisibility(View.GONE);
                        }
                    }
                    // TIMEOUT_RECYCLE and RISK_RECYCLE each add a second left label to the amount
                    // row. Any other reason, including a missing one, shows only the amount label.
                    final String reason = extInfo.getString("reason");
                    ((ItemRecordView) obj.binding.ivt4).setVisibility(View.VISIBLE);
                    if (Objects.equals(reason, "TIMEOUT_RECYCLE")) {
                        ((ItemRecordView) obj.binding.ivt4).setLeftText(obj.getString(R.string.lab_amount));
                        ((ItemRecordView) obj.binding.ivt4).setTvLeftText2(obj.getString(R.string.lab_redbag_type_over_re));
                    } else if (Objects.equals(reason, "RISK_RECYCLE")) {
                        ((ItemRecordView) obj.binding.ivt4).setLeftText(obj.getString(R.string.lab_amount));
                        ((ItemRecordView) obj.binding.ivt4).setTvLeftText2(obj.getString(R.string.lab_redbag_type_invalid_re));
                    } else {
                        ((ItemRecordView) obj.binding.ivt4).setLeftText(obj.getString(R.string.lab_amount));
                    }
                    // Same BTC conversion as in the receive branch, here written to ivt4 with a
                    // minus sign.
                    if (Objects.equals(detailRsp.getCurrencyCode(), "BTC")) {
                        final String amountStr = AmountFormat.formatAmountWithScale(8, detailRsp.getAmount());
                        final String satStr = String.valueOf(AmountFormat.parseDecimal(amountStr).movePointRight(8).longValue());
                        ((ItemRecordView) obj.binding.ivt4).setRightText(obj.getString(R.string.str_amount_tag, "-", amountStr, detailRsp.getCurrencyCode()));
                        ((ItemRecordView) obj.binding.ivt4).setValueTips(obj.getString(R.string.str_sat_tips, amountStr, satStr));
                    } else {
                        ((ItemRecordView) obj.binding.ivt4).setRightText(obj.getString(R.string.str_amount_tag, "-", AmountFormat.formatAmountWithScale(2, detailRsp.getAmount()), detailRsp.getCurrencyCode()));
                    }
                    // This path uses five rows, so the create time goes to ivt5 instead of ivt3.
                    obj.bindCreateTimeItem((ItemRecordView) obj.binding.ivt5, detailRsp.getCreateTime());
                    obj.binding.redbagDetail.setVisibility(View.VISIBLE);
                    obj.binding.redbagDetail.setOnClickListener(new WithdrawalRemarkClickListener(obj, extInfo, detailRsp, 1));
                }
            } catch (Exception e) {
                ((ItemRecordView) obj.binding.ivt1).setVisibility(View.GONE);
                ((ItemRecordView) obj.binding.ivt2).setVisibility(View.GONE);
                ((ItemRecordView) obj.binding.ivt3).setVisibility(View.GONE);
            }
        } else if (Objects.equals(detailRsp.getAssetType(), String.valueOf(AssetType.CRYPTO.getCode()))) {
            // Reached when the asset type string equals the crypto code written as decimal text.
            // The header uses eight decimals for BTC and the crypto format for other currencies.
            if ("BTC".equals(detailRsp.getCurrencyCode())) {
                obj.binding.tvAmount.setText(obj.getString(R.string.str_amount,
                        AmountFormat.formatGroupedEightDecimals(detailRsp.getAmount()), detailRsp.getCurrencyCode()));
            } else {
                obj.binding.tvAmount.setText(obj.getString(R.string.str_amount,
                        AmountFormat.formatGroupedAmount(AssetType.CRYPTO, detailRsp.getAmount()), detailRsp.getCurrencyCode()));
            }
            // An OUTER channel shows ivt0 with the txId and labels ivt1 as a receive address. Any
            // other channel, including null, leaves ivt0 as the layout set it and labels ivt1 as a
            // receive account.
            boolean isOuter = "OUTER".equals(detailRsp.getTransChannel());
            if (isOuter) {
                ((ItemRecordView) obj.binding.ivt0).setVisibility(View.VISIBLE);
                ((ItemRecordView) obj.binding.ivt0).setLeftText(obj.getString(R.string.lab_txid));
                ((ItemRecordView) obj.binding.ivt0).setRightText(detailRsp.getTxId());
                // The txId row gets a copy listener only for a non-empty txId.
                if (!TextUtils.isEmpty(detailRsp.getTxId())) {
                    ((ItemRecordView) obj.binding.ivt0).setCopyListener(new WithdrawalDetailClickListener(obj, detailRsp, 0));
                }
            }
            ((ItemRecordView) obj.binding.ivt1).setLeftText(obj.getString(isOuter ? R.string.lab_receive_address : R.string.lab_receive_account));
            // The address text comes from a static helper on RecordDetailActivity that receives
            // the whole response.
            String address = RecordDetailActivity.getAddressDisplay(detailRsp);
            ((ItemRecordView) obj.binding.ivt1).setRightText(address);
            ((ItemRecordView) obj.binding.ivt1).setCopyListener(new WithdrawalDetailClickListener(obj, detailRsp, 1));
            // Three rows follow, each with a minus sign: the withdrawn amount, the fee, and the
            // final amount from getAmountFinal. BTC uses eight decimals and other currencies the
            // crypto format.
            if ("BTC".equals(detailRsp.getCurrencyCode())) {
                ((ItemRecordView) obj.binding.ivt2).setLeftText(obj.getString(R.string.lab_withdrawal_number));
                ((ItemRecordView) obj.binding.ivt2).setRightText(obj.getString(R.string.str_amount_tag, "-",
                        AmountFormat.formatGroupedEightDecimals(detailRsp.getAmount()), detailRsp.getCurrencyCode()));
                ((ItemRecordView) obj.binding.ivt3).setLeftText(obj.getString(R.string.lab_fee));
                ((ItemRecordView) obj.binding.ivt3).setRightText(obj.getString(R.string.str_amount_tag, "-",
                        AmountFormat.formatGroupedEightDecimals(detailRsp.getFee()), detailRsp.getCurrencyCode()));
                ((ItemRecordView) obj.binding.ivt4).setLeftText(obj.getString(R.string.lab_receive_number));
                ((ItemRecordView) obj.binding.ivt4).setRightText(obj.getString(R.string.str_amount_tag, "-",
                        AmountFormat.formatGroupedEightDecimals(detailRsp.getAmountFinal()), detailRsp.getCurrencyCode()));
            } else {
                ((ItemRecordView) obj.binding.ivt2).setLeftText(obj.getString(R.string.lab_withdrawal_number));
                ((ItemRecordView) obj.binding.ivt2).setRightText(obj.getString(R.string.str_amount_tag, "-",
                        AmountFormat.formatGroupedAmount(AssetType.CRYPTO, detailRsp.getAmount()), detailRsp.getCurrencyCode()));
                ((ItemRecordView) obj.binding.ivt3).setLeftText(obj.getString(R.string.lab_fee));
                ((ItemRecordView) obj.binding.ivt3).setRightText(obj.getString(R.string.str_amount_tag, "-",
                        AmountFormat.formatGroupedAmount(AssetType.CRYPTO, detailRsp.getFee()), detailRsp.getCurrencyCode()));
                ((ItemRecordView) obj.binding.ivt4).setLeftText(obj.getString(R.string.lab_receive_number));
                ((ItemRecordView) obj.binding.ivt4).setRightText(obj.getString(R.string.str_amount_tag, "-",
                        AmountFormat.formatGroupedAmount(AssetType.CRYPTO, detailRsp.getAmountFinal()), detailRsp.getCurrencyCode()));
            }
            ((ItemRecordView) obj.binding.ivt4).setVisibility(View.VISIBLE);
            // ivt4 is forced visible first, so the received row shows before the create time fills
            // ivt5.
            obj.bindCreateTimeItem((ItemRecordView) obj.binding.ivt5, detailRsp.getCreateTime());
        } else {
            // Fiat withdrawals format every amount as fiat with no BTC case, and ivt1 copies
            // through the listener tagged 2.
            obj.binding.tvAmount.setText(obj.getString(R.string.str_amount, AmountFormat.formatGroupedAmount(AssetType.FIAT, detailRsp.getAmount()), detailRsp.getCurrencyCode()));
            ((ItemRecordView) obj.binding.ivt1).setLeftText(obj.getString(R.string.lab_receive_account));
            ((ItemRecordView) obj.binding.ivt1).setRightText(RecordDetailActivity.getAddressDisplay(detailRsp));
            ((ItemRecordView) obj.binding.ivt1).setCopyListener(new WithdrawalDetailClickListener(obj, detailRsp, 2));
            ((ItemRecordView) obj.binding.ivt2).setLeftText(obj.getString(R.string.lab_withdrawal_amount));
            ((ItemRecordView) obj.binding.ivt2).setRightText(obj.getString(R.string.str_amount_tag, "-", AmountFormat.formatGroupedAmount(AssetType.FIAT, detailRsp.getAmount()), detailRsp.getCurrencyCode()));
            ((ItemRecordView) obj.binding.ivt3).setLeftText(obj.getString(R.string.lab_fee));
            ((ItemRecordView) obj.binding.ivt3).setRightText(obj.getString(R.string.str_amount_tag, "-", AmountFormat.formatGroupedAmount(AssetType.FIAT, detailRsp.getFee()), detailRsp.getCurrencyCode()));
            ((ItemRecordView) obj.binding.ivt4).setLeftText(obj.getString(R.string.lab_receive_amount));
            ((ItemRecordView) obj.binding.ivt4).setRightText(obj.getString(R.string.str_amount_tag, "-", AmountFormat.formatGroupedAmount(AssetType.FIAT, detailRsp.getAmountFinal()), detailRsp.getCurrencyCode()));
            ((ItemRecordView) obj.binding.ivt4).setVisibility(View.VISIBLE);
            ((ItemRecordView) obj.binding.ivt5).setLeftText(obj.getString(R.string.lab_tx_remark));
            ((ItemRecordView) obj.binding.ivt5).setRightText(detailRsp.getRemark());
            ((ItemRecordView) obj.binding.ivt5).setVisibility(View.VISIBLE);
            // ivt5 holds the remark in this branch, so the create time moves to
            // ivt6.
            obj.bindCreateTimeItem((ItemRecordView) obj.binding.ivt6, detailRsp.getCreateTime());
        }
    }

    /**
     * Called only from type 18. Like the withdrawal helper, it fills status and order number first
     * and then branches on red packet, crypto or fiat, with amounts carrying a plus sign.
     */
    private final void bindDepositDetail() {
        RecordDetailActivity obj = (RecordDetailActivity) target;
        RecordDepositDetailRsp detailRsp = (RecordDepositDetailRsp) payload;
        obj.updateStateView(detailRsp.getStatus());
        ItemRecordView transIdItem = (ItemRecordView) obj.binding.ivtOrderNo;
        String transId = detailRsp.getTransId();
        transIdItem.setRightText(transId);
        transIdItem.setCopyListener(new DetailCopyClickListener(obj, transId, 0));
        // Red-packet deposits use the same extInfo keys and row layout as in the withdrawal
        // helper; only the sign and the tag values given to the listeners differ.
        if (obj.isRedPacket) {
            if ("BTC".equals(detailRsp.getCurrencyCode())) {
                obj.binding.tvAmount.setText(obj.getString(R.string.str_amount, AmountFormat.formatGroupedEightDecimals(detailRsp.getAmount()), detailRsp.getCurrencyCode()));
            } else {
                obj.binding.tvAmount.setText(obj.getString(R.string.str_amount, AmountFormat.formatAmountWithScale(2, detailRsp.getAmount()), detailRsp.getCurrencyCode()));
            }
            // On any exception inside, the header amount set above stays, and only ivt1 to ivt3
            // are hidden.
            try {
                JSONObject extInfo = JSON.parseObject(detailRsp.getExtInfo());
                String remark = detailRsp.getPlatformTransactionRemark();
                if (Objects.equals(remark, "LAI_SEE_RECEIVE")) {
                    final String senderAccount = extInfo.getString("senderAccount");
                    ((ItemRecordView) obj.binding.ivt1).setLeftText(obj.getString(R.string.lab_send_account));
                    ((ItemRecordView) obj.binding.ivt1).setRightText(senderAccount);
                    ((ItemRecordView) obj.binding.ivt1).setCopyListener(new DetailCopyClickListener(obj, senderAccount, 4));
                    ((ItemRecordView) obj.binding.ivt2).setLeftText(obj.getString(R.string.lab_amount));
                    if (Objects.equals(detailRsp.getCurrencyCode(), "BTC")) {
                        final String amountStr = AmountFormat.formatAmountWithScale(8, detailRsp.getAmount());
                        // If amountStr reads 0.50000000, moving the point eight places gives
                        // 50000000 for the tip text.
                        final String satStr = String.valueOf(AmountFormat.parseDecimal(amountStr).movePointRight(8).longValue());
                        ((ItemRecordView) obj.binding.ivt2).setRightText(obj.getString(R.string.str_amount_tag, "+", amountStr, detailRsp.getCurrencyCode()));
                        ((ItemRecordView) obj.binding.ivt2).setValueTips(obj.getString(R.string.str_sat_tips, amountStr, satStr));
                    } else {
                        ((ItemRecordView) obj.binding.ivt2).setRightText(obj.getString(R.string.str_amount_tag, "+", AmountFormat.formatAmountWithScale(2, detailRsp.getAmount()), detailRsp.getCurrencyCode()));
                    }
                    obj.bindCreateTimeItem((ItemRecordView) obj.binding.ivt3, detailRsp.getCreateTime());
                    obj.binding.redbagDetail.setVisibility(View.VISIBLE);
                    obj.binding.redbagDetail.setOnClickListener(new DepositRemarkClickListener(obj, extInfo, detailRsp, 0));
                } else {
                    final String sendType = extInfo.getString("sendType");
                    final String splitType = extInfo.getString("splitType");
                    // A missing splitCount makes this unboxing throw, which sends control to the
                    // catch below.
                    final int splitCount = extInfo.getInteger("splitCount");
                    final String relatedOrderId = extInfo.getString("relatedSendTransactionId");
                    if (TextUtils.isEmpty(relatedOrderId)) {
                        ((ItemRecordView) obj.binding.ivt1).setVisibility(View.GONE);
                    } else {
                        ((ItemRecordView) obj.binding.ivt1).setLeftText(obj.getString(R.string.lab_redbag_link_order));
                        ((ItemRecordView) obj.binding.ivt1).setRightText(relatedOrderId);
                        ((ItemRecordView) obj.binding.ivt1).setCopyListener(new DetailCopyClickListener(obj, relatedOrderId, 5));
                    }
                    ((ItemRecordView) obj.binding.ivt2).setLeftText(obj.getString(R.string.lab_redbag_type));
                    ((ItemRecordView) obj.binding.ivt2).setRightText(obj.getRedbagTypeText(splitCount, sendType, splitType));
                    // The recycle remark and splitCount decide ivt3 exactly as they do for
                    // withdrawals.
                    if (Objects.equals(remark, "LAI_SEE_VIEW_RECYCLE")) {
                        ((ItemRecordView) obj.binding.ivt3).setVisibility(View.GONE);
                    } else {
                        if (splitCount == 1) {
                            final String recipientAccount = extInfo.getString("receiverAccount");
                            ((ItemRecordView) obj.binding.ivt3).setLeftText(obj.getString(R.string.lab_receive_account1));
                            ((ItemRecordView) obj.binding.ivt3).setRightText(recipientAccount);
                            ((ItemRecordView) obj.binding.ivt3).setCopyListener(new DetailCopyClickListener(obj, recipientAccount, 6));
                        } else {
                            ((ItemRecordView) obj.binding.ivt3).setVisibility(View.GONE);
                        }
                    }
                    // A timeout or risk reason adds the second label to ivt4; any other reason
                    // shows only the amount label.
                    final String reason = extInfo.getString("reason");
                    ((ItemRecordView) obj.binding.ivt4).setVisibility(View.VISIBLE);
                    if (Objects.equals(reason, "TIMEOUT_RECYCLE")) {
                        ((ItemRecordView) obj.binding.ivt4).setLeftText(obj.getString(R.string.lab_amount));
                        ((ItemRecordView) obj.binding.ivt4).setTvLeftText2(obj.getString(R.string.lab_redbag_type_over_re));
                    } else if (Objects.equals(reason, "RISK_RECYCLE")) {
                        ((ItemRecordView) obj.binding.ivt4).setLeftText(obj.getString(R.string.lab_amount));
                        ((ItemRecordView) obj.binding.ivt4).setTvLeftText2(obj.getString(R.string.lab_redbag_type_invalid_re));
                    } else {
                        ((ItemRecordView) obj.binding.ivt4).setLeftText(obj.getString(R.string.lab_amount));
                    }
                    if (Objects.equals(detailRsp.getCurrencyCode(), "BTC")) {
                        final String amountStr = AmountFormat.formatAmountWithScale(8, detailRsp.getAmount());
                        final String satStr = String.valueOf(AmountFormat.parseDecimal(amountStr).movePointRight(8).longValue());
                        ((ItemRecordView) obj.binding.ivt4).setRightText(obj.getString(R.string.str_amount_tag, "+", amountStr, detailRsp.getCurrencyCode()));
                        ((ItemRecordView) obj.binding.ivt4).setValueTips(obj.getString(R.string.str_sat_tips, amountStr, satStr));
                    } else {
                        ((ItemRecordView) obj.binding.ivt4).setRightText(obj.getString(R.string.str_amount_tag, "+", AmountFormat.formatAmountWithScale(2, detailRsp.getAmount()), detailRsp.getCurrencyCode()));
                    }
                    // Five rows are used, so the create time sits in ivt5 and the detail link
                    // listener gets the value 1.
                    obj.bindCreateTimeItem((ItemRecordView) obj.binding.ivt5, detailRsp.getCreateTime());
                    obj.binding.redbagDetail.setVisibility(View.VISIBLE);
                    obj.binding.redbagDetail.setOnClickListener(new DepositRemarkClickListener(obj, extInfo, detailRsp, 1));
                }
            } catch (Exception e) {
                ((ItemRecordView) obj.binding.ivt1).setVisibility(View.GONE);
                ((ItemRecordView) obj.binding.ivt2).setVisibility(View.GONE);
                ((ItemRecordView) obj.binding.ivt3).setVisibility(View.GONE);
            }
        } else if (Objects.equals(detailRsp.getAssetType(), String.valueOf(AssetType.CRYPTO.getCode()))) {
            if ("BTC".equals(detailRsp.getCurrencyCode())) {
                obj.binding.tvAmount.setText(obj.getString(R.string.str_amount, AmountFormat.formatGroupedEightDecimals(detailRsp.getAmount()), detailRsp.getCurrencyCode()));
            } else {
                obj.binding.tvAmount.setText(obj.getString(R.string.str_amount, AmountFormat.formatGroupedAmount(AssetType.CRYPTO, detailRsp.getAmount()), detailRsp.getCurrencyCode()));
            }
            // OUTER shows the txId in ivt0 and switches the labels of ivt1 and ivt2 to send and
            // receive addresses; other channels use the account labels.
            boolean isOuter = "OUTER".equals(detailRsp.getTransChannel());
            if (isOuter) {
                ((ItemRecordView) obj.binding.ivt0).setVisibility(View.VISIBLE);
                ((ItemRecordView) obj.binding.ivt0).setLeftText(obj.getString(R.string.lab_txid));
                ((ItemRecordView) obj.binding.ivt0).setRightText(detailRsp.getTxId());
                if (!TextUtils.isEmpty(detailRsp.getTxId())) {
                    ((ItemRecordView) obj.binding.ivt0).setCopyListener(new DepositDetailClickListener(obj, detailRsp, 2));
                }
            }
            ((ItemRecordView) obj.binding.ivt1).setLeftText(obj.getString(isOuter ? R.string.lab_send_address : R.string.lab_send_account));
            // A non-empty recordKind replaces the sender with a fixed text in orange, followed by
            // the app name on a new line, and sets no copy listener. Only the exact value
            // CASH_REWARD_CLAIM picks the cash claim text; any other value picks the second text.
            if (!TextUtils.isEmpty(obj.recordKind)) {
                String right = obj.recordKind.equals("CASH_REWARD_CLAIM")
                        ? obj.getString(R.string.str_record_cash_claim)
                        : obj.getString(R.string.str_record_bate_test);
                ((ItemRecordView) obj.binding.ivt1).setRightText(right + "\n" + obj.getString(R.string.app_name));
                ((ItemRecordView) obj.binding.ivt1).setRightTextColor(ContextCompat.getColor(obj, R.color.text_orange));
            } else {
                ((ItemRecordView) obj.binding.ivt1).setRightText(obj.getSenderName(detailRsp));
                // The sender row can be copied only when from is not the literal "system".
                if (!Objects.equals(detailRsp.getFrom(), "system")) {
                    ((ItemRecordView) obj.binding.ivt1).setCopyListener(new DepositDetailClickListener(obj, detailRsp, 3));
                }
            }
            ((ItemRecordView) obj.binding.ivt2).setLeftText(obj.getString(isOuter ? R.string.lab_receive_address : R.string.lab_receive_account));
            ((ItemRecordView) obj.binding.ivt2).setRightText(detailRsp.getTo());
            ((ItemRecordView) obj.binding.ivt2).setCopyListener(new DepositDetailClickListener(obj, detailRsp, 0));
            // The receive row is always filled and given a listener but is hidden unless the
            // channel is OUTER.
            if (!isOuter) {
                ((ItemRecordView) obj.binding.ivt2).setVisibility(View.GONE);
            }
            ((ItemRecordView) obj.binding.ivt3).setLeftText(obj.getString(R.string.lab_number));
            if ("BTC".equals(detailRsp.getCurrencyCode())) {
                ((ItemRecordView) obj.binding.ivt3).setRightText(obj.getString(R.string.str_amount_tag, "+",
                        AmountFormat.formatGroupedEightDecimals(detailRsp.getAmount()), detailRsp.getCurrencyCode()));
            } else {
                ((ItemRecordView) obj.binding.ivt3).setRightText(obj.getString(R.string.str_amount_tag, "+",
                        AmountFormat.formatGroupedAmount(AssetType.CRYPTO, detailRsp.getAmount()), detailRsp.getCurrencyCode()));
            }
            // Crypto deposits put the create time in ivt4 and an optional remark in ivt5; the fiat
            // branch below uses ivt3 and ivt4.
            obj.bindCreateTimeItem((ItemRecordView) obj.binding.ivt4, detailRsp.getCreateTime());
            ItemRecordView remarkItem = (ItemRecordView) obj.binding.ivt5;
            // The remark row is shown only for a non-empty initiator remark. Otherwise its
            // visibility is left as the layout set it.
            if (!TextUtils.isEmpty(detailRsp.getInitiatorRemark())) {
                remarkItem.setVisibility(View.VISIBLE);
                remarkItem.setLeftText(obj.getString(R.string.lab_remark));
                remarkItem.setRightText(detailRsp.getInitiatorRemark());
            }
        } else {
            // Fiat deposits format the header and the amount row as fiat, with no BTC case and no
            // txId row.
            obj.binding.tvAmount.setText(obj.getString(R.string.str_amount, AmountFormat.formatGroupedAmount(AssetType.FIAT, detailRsp.getAmount()), detailRsp.getCurrencyCode()));
            ((ItemRecordView) obj.binding.ivt1).setLeftText(obj.getString(R.string.lab_send_account));
            ((ItemRecordView) obj.binding.ivt1).setRightText(obj.getSenderName(detailRsp));
            // As in the crypto branch, a "system" sender gets no copy listener; here the listener
            // uses the tag 1.
            if (!Objects.equals(detailRsp.getFrom(), "system")) {
                ((ItemRecordView) obj.binding.ivt1).setCopyListener(new DepositDetailClickListener(obj, detailRsp, 1));
            }
            ((ItemRecordView) obj.binding.ivt2).setLeftText(obj.getString(R.string.lab_amount));
            ((ItemRecordView) obj.binding.ivt2).setRightText(obj.getString(R.string.str_amount_tag, "+", AmountFormat.formatGroupedAmount(AssetType.FIAT, detailRsp.getAmount()), detailRsp.getCurrencyCode()));
            // Only two rows come before the time, so the create time fills ivt3 and the optional
            // remark uses ivt4.
            obj.bindCreateTimeItem((ItemRecordView) obj.binding.ivt3, detailRsp.getCreateTime());
            ItemRecordView remarkItem = (ItemRecordView) obj.binding.ivt4;
            if (!TextUtils.isEmpty(detailRsp.getInitiatorRemark())) {
                remarkItem.setVisibility(View.VISIBLE);
                remarkItem.setLeftText(obj.getString(R.string.lab_remark));
                remarkItem.setRightText(detailRsp.getInitiatorRemark());
            }
        }
    }
}
