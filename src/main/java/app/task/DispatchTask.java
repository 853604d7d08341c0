package app.task;

import androidx.viewbinding.ViewBindings;
import app.listener2.ContextActionListener;
import app.adapter.BaseListAdapter;
import app.adapter.ChannelAdapter;
import app.adapter.ClickHandler;
import app.adapter.CountryCodeAdapter;
import app.adapter.CurrencyAdapter;
import app.adapter.DispatchCallback;
import app.adapter.DispatchClickListener;
import app.adapter.TransferReceiverAdapter;
import app.home.handlers.AssetClickListener;
import app.home.handlers.AssetItemClickListener;
import app.popup.TransferBinding;
import app.popup.DrabelioCallback;
import app.account.AccountActionType;
import app.account.AssetType;
import app.account.SecurityOperation;
import app.account.UpdateMode;
import app.account.VerifyMethod;
import country.CountryAdapter;
import app.listener.TaggedDelegate;
import app.deposit.DepositClickListener;
import bindings.FragmentIdOneInterestsBinding;
import encoding.KeyboardHelper;
import app.options.PickerConfig;
import app.picker.PickerPopup;
import app.picker.WheelSelectedListener;
import app.sidebar.LetterChangeListener;
import app.style.DividerStyle;
import app.update.AppInfo;
import app.util.AmountFormat;
import app.util.AppUtils;
import app.util.ImageLoader;
import app.util.QrCodeHelper;
import app.verify.CancellationClickListener;
import app.wheel.OptionsWheelAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.b0_2;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.core.content.ContextCompat;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ap.drabelio.hummer.api.ZLZFacade;
import com.ap.drabelio.hummer.api.ZLZRequest;
import com.bison.wheelview.view.WheelView;
import com.common.country.SideBar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.ResultMetadataType;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.RawImageData;
import com.journeyapps.barcodescanner.SourceData;
import com.zallalio.Zallalio;
import com.zallalio.base.BaseActivity;
import com.zallalio.bean.ChargeConfig;
import com.zallalio.bean.InitResponse;
import com.zallalio.bean.OldVerifyInfo;
import com.zallalio.bean.UserInfo;
import com.zallalio.bean.rsp.AppVersionRsp;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.CityInfo;
import com.zallalio.bean.rsp.CryptoAccountRsp;
import com.zallalio.bean.rsp.FiatAccountRsp;
import com.zallalio.bean.rsp.RatingPointsRsp;
import com.zallalio.bean.rsp.Result;
import com.zallalio.bean.rsp.WithdrawalFiatCfgRsp;
import com.zallalio.ui.CountryActivity;
import com.zallalio.ui.CurrencyItemClickListener;
import com.zallalio.ui.MainActivity;
import com.zallalio.ui.MainPresenter;
import com.zallalio.ui.NetCallback;
import com.zallalio.ui.SearchTextWatcher;
import com.zallalio.ui.common.AldaVioFragment;
import com.zallalio.ui.home.AssetActivity;
import com.zallalio.ui.home.AssetDetailActivity;
import com.zallalio.ui.home.deposit.DepositCryptoFragment;
import com.zallalio.ui.home.myaccount.FiatAccountFragment;
import com.zallalio.ui.home.transfer.AddContractActivity;
import com.zallalio.ui.home.transfer.AddContractClickListener;
import com.zallalio.ui.home.transfer.AddContractResultListener;
import com.zallalio.ui.home.transfer.TransferCallback;
import com.zallalio.ui.home.transfer.TransferClickListener;
import com.zallalio.ui.home.transfer.TransferFragment;
import com.zallalio.ui.login.EmailLoginFragment;
import com.zallalio.ui.login.LoginAldaVioFragment;
import com.zallalio.ui.login.PwdLoginFragment;
import com.zallalio.ui.mine.personal.BankVerifyActivity;
import com.zallalio.ui.mine.personal.BankVerifyStep2Fragment;
import com.zallalio.ui.mine.personal.CountrySelectCallback;
import com.zallalio.ui.mine.personal.DismissClickListener;
import com.zallalio.ui.mine.personal.KycVerifyCallback;
import com.zallalio.ui.mine.personal.KycVerifyStep1Fragment;
import com.zallalio.ui.mine.personal.PhoneAreaActivity;
import com.zallalio.ui.mine.rating.RatingActivity;
import com.zallalio.ui.mine.rating.RatingPointsFragment;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;
import com.zallalio.widgets.CommonDialog;
import com.zallalio.widgets.DialogButtonListener;
import com.zallalio.widgets.ItemDepositView;
import com.zallalio.widgets.LoadView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

// Runs one of several deferred actions, selected by kind, on the given target and argument.
public final class DispatchTask implements Runnable {
    /**
     * kind selects the case in run(). Each kind expects a specific runtime type for both target
     * and argument.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * No types are checked here. A target or argument that does not fit kind fails with
     * ClassCastException only when run() is called.
     */
    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    private void updateRatingPoints() {
        RatingPointsFragment self = (RatingPointsFragment) ((com.zallalio.ui.home.transfer.TaggedDelegate) target).target;
        self.closeLoading();
        Result result = (Result) argument;
        // Without data, the score shows the rating tip and the daily limit shows "30". With data,
        // an empty score still falls back to the tip, while the limit always comes from dayNumber.
        if (result.getData() == null) {
            ((TextView) self.binding.result).setText(self.getString(R.string.tips_rating));
            ((TextView) self.binding.decodedBitStream).setText(self.getString(R.string.rating_points_limit_day, "30"));
        } else {
            if(TextUtils.isEmpty(((RatingPointsRsp) result.getData()).getScore())) {
                ((TextView) self.binding.result).setText(self.getString(R.string.tips_rating));
            } else {
                ((TextView) self.binding.result).setText(((RatingPointsRsp) result.getData()).getScore());
            }
            ((TextView) self.binding.decodedBitStream).setText(self.getString(R.string.rating_points_limit_day, ((RatingPointsRsp) result.getData()).getDayNumber()));
        }
    }

    private void showCurrencyPicker() {
        AssetActivity self = (AssetActivity) this.target;
        i0_2 headerBinding = i0_2.f(self.getLayoutInflater());
        self.popupWindow = new BottomDialog(self, (LinearLayout) headerBinding.b, (LinearLayout) headerBinding.d);
        ImageView imageView = (ImageView) headerBinding.c;
        imageView.setOnClickListener(new AssetClickListener(self, 2));
        ((TextView) headerBinding.f_2).setText(R.string.title_pop_currency);
        // The current user's currency code is passed in so the adapter can mark the active
        // currency.
        String currCode = Zallalio.app().getUserInfo().getCurrencyCode();
        BaseListAdapter adapter = new CurrencyAdapter(self, currCode, new AssetItemClickListener(self, 1));
        LinearLayoutManager layoutManager = new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView content = (RecyclerView) headerBinding.e;
        content.setLayoutManager(layoutManager);
        content.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        content.setAdapter(adapter);
        adapter.setItems((List) argument);
        self.popupWindow.show((LinearLayout) self.binding.root);
    }

    private void updateAssetDetail() {
        AssetDetailActivity self = (AssetDetailActivity) this.target;
        self.closeLoading();
        // Update the asset content
        Object[] args = new Object[2];
        args[0] = AmountFormat.getCurrencySymbol();
        AssetType type = self.assetType;
        Asset asset = (Asset) argument;
        // The text size is chosen from the formatted amount's length, so longer balances are drawn
        // smaller.
        String amount = AmountFormat.formatGroupedAmount(type, asset.getBalance());
        ((TextView) ((i0_2) self.binding.asset).e).setText(amount);
        ((TextView) ((i0_2) self.binding.asset).e).setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.getTextSizeForLength(amount));
        // The price is always formatted as fiat, whatever the asset type, and shown after the
        // currency symbol.
        args[1] = AmountFormat.formatGroupedDecimal(AssetType.FIAT, asset.getPrice());
        ((TextView) ((i0_2) self.binding.asset).f_2).setText(self.getString(R.string.str_amount_price, args));
        ((ImageView) ((i0_2) self.binding.header).d).setVisibility(View.VISIBLE);
        // When the new asset has no logo URL, the logo of the asset already held by the activity
        // is loaded instead.
        if (TextUtils.isEmpty(asset.getCurrencyLogoUrl())) {
            ImageLoader.loadImageWithFallback(self, (ImageView) ((i0_2) self.binding.header).d, self.asset.getCurrencyLogoUrl());
        } else {
            ImageLoader.loadImageWithFallback(self, (ImageView) ((i0_2) self.binding.header).d, asset.getCurrencyLogoUrl());
        }
    }

    private void updateCryptoDeposit() {
        DepositCryptoFragment self = (DepositCryptoFragment) this.target;
        self.getClass();
        CryptoAccountRsp rsp = (CryptoAccountRsp) argument;
        self.channelCode = rsp.getChannelCode();
        ((TextView) self.binding.tvChannel).setText(self.channelCode);
        // BTC minimums are shown with eight decimal places. Every other channel uses the general
        // crypto format.
        if (Objects.equals(self.channelCode, "BTC")) {
            self.setTipsText(AmountFormat.formatPlainEightDecimals(rsp.getMinAmount()) + self.currencyCode);
        } else {
            self.setTipsText(AmountFormat.formatPlainAmount(AssetType.CRYPTO, rsp.getMinAmount()) + self.currencyCode);
        }
        // Display the QR code
        QrCodeHelper.showQrCode((ImageView) self.binding.imgAddress, rsp.getCryptoAddress());
        ((TextView) self.binding.tvChannel).setText(self.channelCode);
        ((TextView) self.binding.tvAddress).setText(rsp.getCryptoAddress());
    }

    private void showDepositCryptoChains() {
        DepositCryptoFragment self = (DepositCryptoFragment) this.target;
        b0_2 binding = b0_2.h(self.getLayoutInflater());
        self.tipsView = new BottomDialog(self.activity, (LinearLayout) binding.a, (LinearLayout) binding.c);
        ((ImageView) binding.b).setOnClickListener(new DepositClickListener(self, 3));

        TextView tipsView = (TextView) binding.e;
        tipsView.setText(R.string.tips_deposit_crypto);

        // The chain list and its tips go into a bottom dialog stored on the fragment.
        BaseListAdapter adapter = new ChannelAdapter(self.activity, new DispatchCallback(10, self));
        LinearLayoutManager layoutManager = new LinearLayoutManager(self.activity, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) binding.d;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setItems((List) argument);
        self.tipsView.show((LinearLayout) self.binding.root);
    }

    @Override
    public final void run() {
        // Kinds 22 to 26 go to the helper methods above. Any kind not listed, including negative
        // values, falls through to the password-reset navigation in default.
        switch (kind) {
            case 0: {
                ProfileInstallerInitializer self = (ProfileInstallerInitializer) this.target;
                self.getClass();
                final Handler handler;
                // From API 28 an asynchronous handler is used. Older releases fall back to a plain
                // handler on the same main looper, so the delayed work always runs on the main
                // thread.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = HandlerCompat.createAsync(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                Random random = new Random();
                // The bound is max(1000, 1) = 1000, so nextInt returns 0 to 999. The delay
                // therefore falls between 5000 and 5999 ms after this runs.
                long delayMillis = 5000 + random.nextInt(Math.max(1000, 1));
                Context context = (Context) this.argument;
                handler.postDelayed(new DelayedRunnable(context, 0), delayMillis);
                return;
            }
            // Kinds 1 and 2 (appcompat, ViewTransition internals): in DispatchTaskLibraryParts.java.
            case 3: {
                AldaVioFragment self = (AldaVioFragment) this.target;
                String code = (String) this.argument;
                // Only the five listed action types react. Any other action type ignores the
                // verified code.
                if (self.actionType == AccountActionType.ALTER_EMAIL) {
                    Bundle bundle = new Bundle();
                    String operation = SecurityOperation.ALTER_EMAIL.getValue();
                    // The email, password and 2FA branches all pass the verified code together
                    // with the account and method under "old_sec_data". The password and 2FA
                    // branches also mark the flow with "is_new" = false.
                    bundle.putSerializable("old_sec_data", new OldVerifyInfo(operation, self.account, self.verifyMethod.getValue(), code));
                    AppUtils.navigateWithEnterAnim(self.navController, R.id.alterEmailFragment, R.id.AldaVioFragment, bundle);
                } else if (self.actionType == AccountActionType.ALTER_PWD) {
                    Bundle bundle = new Bundle();
                    String operation = SecurityOperation.ALTER_PWD.getValue();
                    bundle.putSerializable("old_sec_data", new OldVerifyInfo(operation, self.account, self.verifyMethod.getValue(), code));
                    bundle.putBoolean("is_new", false);
                    AppUtils.navigateWithEnterAnim(self.navController, R.id.alterPasswordFragment, R.id.AldaVioFragment, bundle);
                } else if (self.actionType == AccountActionType.ALTER_GOOGLE) {
                    Bundle bundle = new Bundle();
                    String operation = SecurityOperation.ALTER_2FA.getValue();
                    bundle.putSerializable("old_sec_data", new OldVerifyInfo(operation, self.account, self.verifyMethod.getValue(), code));
                    bundle.putBoolean("is_new", false);
                    AppUtils.navigateWithEnterAnim(self.navController, R.id.google2FAFragment, R.id.AldaVioFragment, bundle);
                } else if (self.actionType == AccountActionType.BANK_VERIFY) {
                    self.navController.popBackStack();
                    BankVerifyActivity as = (BankVerifyActivity) self.activity;
                    as.toBankVerify();
                } else if (self.actionType == AccountActionType.CANCELLATION) {
                    FragmentActivity activity = self.activity;
                    CancellationClickListener confirmListener = new CancellationClickListener(self, 0);
                    CancellationClickListener cancelListener = new CancellationClickListener(self, 1);
                    CommonDialog commonDialog = new CommonDialog(activity);
                    View view = commonDialog.getLayoutInflater().inflate(R.layout.dialog_cancellation, null, false);
                    int id = R.id.btn_cancel;
                    // The cancel and confirm buttons are required. If either lookup returns null,
                    // the exception names the id that was last assigned, which is the missing one.
                    View cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_cancel);
                    if (cancelButton != null) {
                        id = R.id.btn_ok;
                        View okButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
                        if (okButton != null) {
                            commonDialog.setContentView((LinearLayout) view);
                            commonDialog.setCanceledOnTouchOutside(false);
                            Window window = commonDialog.getWindow();
                            WindowManager windowManager = window.getWindowManager();
                            DisplayMetrics metrics = new DisplayMetrics();
                            windowManager.getDefaultDisplay().getMetrics(metrics);
                            int widthPixels = metrics.widthPixels;
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            // The dialog is 80% of the screen width, truncated. For example, a
                            // 1080 px wide display gives an 864 px dialog.
                            attributes.width = (int) (widthPixels * 0.8);
                            window.setAttributes(attributes);
                            // Color 0 is fully transparent, so only the dialog layout's own
                            // background is visible.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            okButton.setOnClickListener(new DialogButtonListener(commonDialog, confirmListener, 0));
                            cancelButton.setOnClickListener(new DialogButtonListener(commonDialog, cancelListener, 1));
                            commonDialog.show();
                            return;
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                }
                return;
            }
            // Kinds 4 and 5 (DateFormatTextWatcher, CaptureManager internals): in DispatchTaskLibraryParts.java.
            case 6: {
                BaseActivity self = (BaseActivity) this.target;
                Object message = this.argument;
                View view = self.getLayoutInflater().inflate(R.layout.layout_toast, null);
                TextView messageView = (TextView) view.findViewById(R.id.tv_content);
                messageView.setText((String) message);
                Zallalio an = Zallalio.app();
                // The toast is built on the application context, not the activity, and the custom
                // layout supplies its look.
                Toast toast = new Toast(an);
                // The toast sits at the top with a 20 px vertical offset, for the short toast length.
                toast.setGravity(Gravity.TOP, 0, 20);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                return;
            }
            case 7: {
                TaggedDelegate passer = (TaggedDelegate) this.target;
                passer.getClass();
                List countries = (List) ((Result) this.argument).getData();
                CountryActivity self = (CountryActivity) passer.payload;
                self.closeLoading();
                // The list is refilled in place, so the adapter works on this same list instance.
                // The search watcher gets the full response list, so it can filter from the
                // complete set each time. Null data makes addAll throw.
                ArrayList filteredCountries = self.filteredCountries;
                filteredCountries.clear();
                filteredCountries.addAll(countries);
                final boolean zhLang = Zallalio.app().isZh();
                CountryAdapter chrAdapter = new CountryAdapter(self, filteredCountries, zhLang);
                LinearLayoutManager lineLayoutMngr = new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false);
                ((SideBar) self.binding.sideBar).setVisibility(View.VISIBLE);
                ((RecyclerView) self.binding.recyclerView).setLayoutManager(lineLayoutMngr);
                ((RecyclerView) self.binding.recyclerView).setAdapter(chrAdapter);
                ((EditText) self.binding.searchInput).addTextChangedListener(new SearchTextWatcher(self, countries, chrAdapter, 0));
                ((SideBar) self.binding.sideBar).setOnLetterChangeListener(new LetterChangeListener(self, chrAdapter, lineLayoutMngr, 11, false));
                return;
            }
            case 8: {
                MainActivity self = (MainActivity) this.target;
                i0_2 headerBinding = i0_2.f(self.getLayoutInflater());
                self.currencyPopup = new BottomDialog(self, (LinearLayout) headerBinding.b, (LinearLayout) headerBinding.d);
                ImageView imageView = (ImageView) headerBinding.c;
                imageView.setOnClickListener(new DispatchClickListener(8, self));
                ((TextView) headerBinding.f_2).setText(R.string.title_pop_currency);
                // The current user's currency code is passed in so the adapter can mark the active
                // currency.
                String currencyCode = Zallalio.app().getUserInfo().getCurrencyCode();
                BaseListAdapter chrAdapter = new CurrencyAdapter(self, currencyCode, new CurrencyItemClickListener(self));
                LinearLayoutManager itemLayoutMngr = new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false);
                itemLayoutMngr.setOrientation(LinearLayoutManager.VERTICAL);
                RecyclerView content = (RecyclerView) headerBinding.e;
                content.setLayoutManager(itemLayoutMngr);
                content.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
                content.setAdapter(chrAdapter);
                chrAdapter.setItems((List) this.argument);
                self.currencyPopup.show((LinearLayout) self.binding.root);
                return;
            }
            case 9: {
                NetCallback passer = (NetCallback) this.target;
                passer.getClass();
                AppVersionRsp data = (AppVersionRsp) ((Result) this.argument).getData();
                MainPresenter self = passer.presenter;
                self.getClass();
                int dataStatus = data.getStatus();
                UpdateMode forceMode = UpdateMode.FORCE;
                Context current = self.activity;
                // A force update always shows the dialog. A suggested update is skipped when its
                // version equals the one stored under "version_skip". Any other status shows
                // nothing.
                if (dataStatus == forceMode.getCode()) {
                    // An empty server description falls back to the built-in update message.
                    String desc = TextUtils.isEmpty(data.getDescribe()) ? current.getString(R.string.tips_force_update) : data.getDescribe();
                    AppInfo.showForceUpdate(current, desc);
                } else if (data.getStatus() == UpdateMode.SUGGEST.getCode()) {
                    String version = data.getVersion();
                    final String skipVersion = Zallalio.app().sp().prefs.getString("version_skip", "");
                    if (skipVersion.equals(version)) {
                        return;
                    }
                    // Suggested update, unless this version was skipped
                    String logContent;
                    if (TextUtils.isEmpty(data.getDescribe())) {
                        logContent = current.getString(R.string.tips_suggest_update);
                    } else {
                        logContent = data.getDescribe();
                    }
                    String version2 = data.getVersion();
                    CommonDialog commonDialog = new CommonDialog(
                            current,
                            logContent,
                            new ContextActionListener(current, 1),
                            new DispatchCallback(18, version2)
                    );
                    commonDialog.show();
                }
                return;
            }
            case 10: {
                TaggedDelegate passer = (TaggedDelegate) this.target;
                FiatAccountFragment self = (FiatAccountFragment) passer.payload;
                Result rsp = (Result) this.argument;
                ((ItemDepositView) self.binding.tvAccountName).setContent(((FiatAccountRsp) rsp.getData()).getAccountName());
                ((ItemDepositView) self.binding.tvAccountNo).setContent(((FiatAccountRsp) rsp.getData()).getAccountNo());
                ((ItemDepositView) self.binding.tvBankName).setContent(((FiatAccountRsp) rsp.getData()).getBankName());
                ((ItemDepositView) self.binding.tvBankSwift).setContent(((FiatAccountRsp) rsp.getData()).getBicSwiftCode());
                ((ItemDepositView) self.binding.tvBankAddress).setContent(((FiatAccountRsp) rsp.getData()).getBankAddress());
                ((ItemDepositView) self.binding.tvUsdAgentBankName).setContent(((FiatAccountRsp) rsp.getData()).getUsdAgentBankName());
                ((ItemDepositView) self.binding.tvUsdAgentBankSwift).setContent(((FiatAccountRsp) rsp.getData()).getUsdAgentBankSwiftCode());
                ((ItemDepositView) self.binding.tvUsdMiddleBankName).setContent(((FiatAccountRsp) rsp.getData()).getUsdMiddleBankName());
                ((ItemDepositView) self.binding.tvUsdMiddleBankSwift).setContent(((FiatAccountRsp) rsp.getData()).getUsdMiddleBankSwiftCode());
                ((ItemDepositView) self.binding.tvUsdMiddleAccountNo).setContent(((FiatAccountRsp) rsp.getData()).getUsdMiddleBankAccountNo());
                return;
            }
            case 11: {
                AddContractActivity passer = (AddContractActivity) this.target;
                String message = (String) this.argument;
                ((EditText) ((FragmentIdOneInterestsBinding) passer.binding.fourth).first).setText(message);
                return;
            }
            case 12: {
                AddContractActivity self = (AddContractActivity) this.target;
                b0_2 binding = b0_2.h(self.getLayoutInflater());
                self.pickerDialog = new BottomDialog(self, (LinearLayout) binding.a, (LinearLayout) binding.c);
                ((TextView) binding.e).setVisibility(View.GONE);
                ((ImageView) binding.b).setOnClickListener(new AddContractClickListener(self, 3));

                ((TextView) binding.f).setText(R.string.title_chain_select);

                AddContractResultListener listener = new AddContractResultListener(self, 0);
                BaseListAdapter chrAdapter = new ChannelAdapter(self, listener);
                LinearLayoutManager itemLayoutMngr = new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false);
                RecyclerView recyclerView = (RecyclerView) binding.d;
                recyclerView.setLayoutManager(itemLayoutMngr);
                recyclerView.setAdapter(chrAdapter);
                chrAdapter.setItems((List) this.argument);
                self.pickerDialog.show((LinearLayout) self.binding.root);
                return;
            }
            case 13: {
                TransferFragment self = (TransferFragment) this.target;
                TransferReceiverAdapter adapter = self.pickerState;
                List addresses = (List) this.argument;
                // If the address popup already exists and is still open, only its list is replaced
                // and the refresh spinner stopped. A new popup is built only when there is no
                // adapter or the popup is closed.
                if (adapter != null && self.loadingDialog.isShowing()) {
                    ((SwipeRefreshLayout) self.datePicker.h).setRefreshing(false);
                    TransferReceiverAdapter current = self.pickerState;
                    ArrayList items = current.items;
                    items.clear();
                    items.addAll(addresses);
                    current.notifyDataSetChanged();
                    return;
                }

                KeyboardHelper helper = KeyboardHelper.getInstance();
                FragmentActivity activity = self.activity;
                EditText editor = self.binding.etSendAmount;
                helper.getClass();
                KeyboardHelper.hideKeyboard(activity, editor);
                View view = self.getLayoutInflater().inflate(R.layout.pop_address_book_new, null, false);
                int id = R.id.btn_add_contract;

                // Each required view in the popup layout is looked up in turn. The first one
                // missing leads to the NullPointerException at the end, which names that view's
                // id.
                TextView addButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_add_contract);
                if (addButton != null) {
                    id = R.id.btn_manage;
                    TextView manageButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_manage);
                    if (manageButton != null) {
                        id = R.id.img_close;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_close);
                        if (imageView != null) {
                            id = R.id.load_view;
                            LoadView loadView = (LoadView) ViewBindings.findChildViewById(view, R.id.load_view);
                            if (loadView != null) {
                                id = R.id.pop_view;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pop_view);
                                if (linearLayout != null) {
                                    id = R.id.recycler_view;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                                    if (recyclerView != null) {
                                        id = R.id.swipe_refresh_layout;
                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout);
                                        if (swipeRefreshLayout != null) {
                                            id = R.id.tv_title;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                            if (textView != null) {
                                                LinearLayout layout = (LinearLayout) view;
                                                self.datePicker = new com.google.android.material.datepicker.c_2(
                                                        layout,
                                                        addButton,
                                                        manageButton,
                                                        imageView,
                                                        loadView,
                                                        linearLayout,
                                                        recyclerView,
                                                        swipeRefreshLayout,
                                                        textView
                                                );
                                                textView.setText(R.string.title_select_address);
                                                ((ImageView) self.datePicker.d).setOnClickListener(new TransferClickListener(self, 0));
                                                ((TextView) self.datePicker.c).setOnClickListener(new TransferClickListener(self, 1));
                                                ((SwipeRefreshLayout) self.datePicker.h).setOnRefreshListener(new TransferCallback(self, 2));
                                                com.google.android.material.datepicker.c_2 picker = self.datePicker;
                                                self.loadingDialog = new BottomDialog(self.activity, (LinearLayout) picker.a, (LinearLayout) picker.f);
                                                self.loadingDialog.show(self.binding.root);

                                                ((TextView) self.datePicker.b).setOnClickListener(new TransferClickListener(self, 3));
                                                self.pickerState = new TransferReceiverAdapter(self.activity, new TransferCallback(self, 3));
                                                ((RecyclerView) self.datePicker.g).setLayoutManager(new LinearLayoutManager(self.activity, LinearLayoutManager.VERTICAL, false));
                                                ((RecyclerView) self.datePicker.g).setAdapter(self.pickerState);
                                                // An empty or missing address list shows the no-data
                                                // state and clears the adapter, so no rows from an
                                                // earlier load remain.
                                                if (AppUtils.isListEmpty(addresses)) {
                                                    ((LoadView) self.datePicker.e).showNoData();
                                                    TransferReceiverAdapter current = self.pickerState;
                                                    ArrayList emptyList = new ArrayList<>();
                                                    ArrayList items = current.items;
                                                    items.clear();
                                                    items.addAll(emptyList);
                                                    current.notifyDataSetChanged();
                                                } else {
                                                    TransferReceiverAdapter current = self.pickerState;
                                                    ArrayList items = current.items;
                                                    items.clear();
                                                    items.addAll(addresses);
                                                    current.notifyDataSetChanged();
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
            }
            case 14: {
                TransferFragment self = (TransferFragment) this.target;
                self.binding.swipeRefreshLayout.setRefreshing(false);
                self.updateAmountByAsset(self.asset);
                TransferBinding binding = self.binding;
                self.updateAssetViews(binding.imgFromLogo, binding.tvFromCurrency, self.asset);
                // With no fiat withdrawal config, the fee-mode click is removed, the amount input
                // is cleared, and the minimum, maximum and daily limit are all reset to zero. The
                // config values are read from the argument only in the other branch.
                if (self.fiatWithdrawalCfg == null) {
                    self.binding.tvAvailable.setOnClickListener(null);
                    self.binding.tvAvailable.setText(self.getString(R.string.str_default));
                    self.binding.etSendAmount.setText("");
                    BigDecimal number = BigDecimal.ZERO;
                    self.minAmount = number;
                    self.maxAmount = number;
                    self.dayLimit = number;
                } else {
                    WithdrawalFiatCfgRsp cfgRsp = (WithdrawalFiatCfgRsp) this.argument;
                    self.feeMode = cfgRsp.getFeeType();
                    self.minAmount = AmountFormat.parseDecimal(cfgRsp.getPerMin());
                    self.maxAmount = AmountFormat.parseDecimal(cfgRsp.getPerMax());
                    self.dayLimit = cfgRsp.getDayUsableAmount();
                    self.binding.tvAvailable.setOnClickListener(new ClickHandler(7, self, cfgRsp));
                    self.binding.tvAvailable.setText(self.getString(R.string.tips_usable_swap, self.formatAmount(self.asset.getBalance())));
                }
                // These two updates run after the limits are set in either branch, so both the
                // visibility and the button state reflect the new values.
                self.updateAddressBookVisibility();
                self.updateConfirmButton();
                return;
            }
            case 15: {
                TransferFragment self = (TransferFragment) this.target;
                String logTitle = self.getString(R.string.title_tips);
                ChargeConfig cfg = (ChargeConfig) this.argument;
                Object[] args = new Object[2];
                BigDecimal number = AmountFormat.parseDecimal(cfg.getFeeRate());
                // The fee rate is stored as a fraction and shown as a percent by moving the
                // decimal point two places. For example, "0.0015" becomes "0.15%".
                number = number.movePointRight(2);
                args[0] = number.toPlainString() + "%";
                // The maximum fee is shown followed by the asset's currency code.
                String temp = AmountFormat.formatStrippedString(cfg.getMaxFeeAmount());
                temp += self.asset.getCurrencyCode();
                args[1] = temp;
                String logContent = self.getString(R.string.tips_fee_2, args);
                CommonDialog commonDialog = new CommonDialog(self.activity, logTitle, logContent);
                commonDialog.show();
                return;
            }
            case 16: {
                TransferFragment self = (TransferFragment) this.target;
                String hash = (String) this.argument;
                BaseActivity current = (BaseActivity) self.activity;
                current.showStateToast(false, hash);
                return;
            }
            case 17: {
                BankVerifyStep2Fragment self = (BankVerifyStep2Fragment) this.target;
                self.getClass();
                final List<CityInfo> provinces = new ArrayList<>();
                final List<List<CityInfo>> cities = new ArrayList<>();
                List<CityInfo> cityResponse = (List<CityInfo>) this.argument;
                for (CityInfo city : cityResponse) {
                    if (city.getChildren() == null || city.getChildren().isEmpty()) {
                        self.onCitySelected(city, null);

                        View view = self.getLayoutInflater().inflate(R.layout.pop_select_city, null, false);
                        int id = R.id.img_close;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_close);
                        if (imageView != null) {
                            id = R.id.load_view;
                            LoadView loadView = (LoadView) ViewBindings.findChildViewById(view, R.id.load_view);
                            if (loadView != null){
                                id = R.id.tv_title;
                                LinearLayout linearLayout = (LinearLayout) view;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (textView != null) {
                                    BottomDialog cityDialog = new BottomDialog(self.activity, linearLayout, linearLayout);
                                    imageView.setOnClickListener(new DismissClickListener(cityDialog, 0));
                                    loadView.showNoData();
                                    cityDialog.show((LinearLayout) self.binding.root);
                                    return;
                                }
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                    } else {
                        // Each child becomes one first-wheel item, and its own children become the
                        // matching second-wheel group. So provinces.get(i) and cities.get(i) stay
                        // paired. A child with a null children list makes the ArrayList copy throw
                        // NullPointerException.
                        for (final CityInfo countyInfo : city.getChildren()) {
                            provinces.add(countyInfo);
                            cities.add(new ArrayList<>(countyInfo.getChildren()));
                        }
                    }
                }

                FragmentActivity activity = self.activity;
                CountrySelectCallback callback = new CountrySelectCallback(self, cities, provinces);
                PickerConfig param = new PickerConfig();
                param.cyclic = false;
                param.textSize = 18;
                param.textColor = -5723992;
                param.subTextColor = -14013910;
                param.dividerColor = -2763307;
                param.bgColor = Color.WHITE;
                param.lineSpacing = 1.6f;
                param.centerLabel = false;
                param.typeface = Typeface.MONOSPACE;
                param.dividerType = DividerStyle.FILL;
                param.itemsVisible = 9;
                param.showTitleBar = false;
                param.layoutRes = R.layout.pickerview_options;
                param.context = activity;
                param.selectListener = callback;
                param.titleText = self.getString(R.string.title_select_city);
                // These later assignments override the earlier defaults for the same fields. The
                // final values are: title bar shown, text size 16, RECT dividers, line spacing
                // 2.5, cyclic wheels and a half-transparent black background.
                param.showTitleBar = true;
                param.textSize = 16;
                param.textColor = ContextCompat.getColor(self.activity, R.color.text_black);
                param.dividerType = DividerStyle.RECT;
                param.lineSpacing = 2.5f;
                param.dividerColor = ContextCompat.getColor(self.activity, R.color.diver_color);
                // The starting selection is the first province and the second entry of its city
                // group. These indices are applied again in the wheels block below.
                param.initialOption1 = 0;
                param.initialOption2 = 1;
                param.subTextColor = ContextCompat.getColor(self.activity, R.color.color_tips);
                param.cyclic = true;
                param.centerLabel = false;
                param.bgColor = Color.argb(128, 0, 0, 0);
                PickerPopup cityView = new PickerPopup(param);
                PickerConfig config = cityView.config;
                PickerWheels wheels = cityView.wheels;
                View rootView = cityView.rootView;
                wheels.firstItems = provinces;
                wheels.secondItems = cities;
                // There is no third level. The third wheel gets no adapter and is hidden further
                // down.
                wheels.thirdItems = null;
                OptionsWheelAdapter firstAdapter = new OptionsWheelAdapter(2, provinces);
                WheelView firstWheel = (WheelView) wheels.firstWheel;
                firstWheel.setAdapter(firstAdapter);
                firstWheel.setCurrentItem(0);
                List secondItems = (List) wheels.secondItems;
                WheelView secondWheel = (WheelView) wheels.secondWheel;
                if (secondItems != null && !secondItems.isEmpty()) {
                    List firstGroup = (List) ((List) wheels.secondItems).get(0);
                    secondWheel.setAdapter(new OptionsWheelAdapter(2, firstGroup));
                }
                secondWheel.setCurrentItem(secondWheel.getCurrentItem());
                List thirdItems = (List) wheels.thirdItems;
                WheelView thirdWheel = (WheelView) wheels.thirdWheel;
                if (thirdItems != null && !thirdItems.isEmpty()) {
                    List firstGroup = (List) ((List) ((List) wheels.thirdItems).get(0)).get(0);
                    thirdWheel.setAdapter(new OptionsWheelAdapter(2, firstGroup));
                }
                thirdWheel.setCurrentItem(thirdWheel.getCurrentItem());
                firstWheel.setIsOptions(true);
                secondWheel.setIsOptions(true);
                thirdWheel.setIsOptions(true);
                if ((List) wheels.secondItems == null) {
                    secondWheel.setVisibility(View.GONE);
                } else {
                    secondWheel.setVisibility(View.VISIBLE);
                }
                if ((List) wheels.thirdItems == null) {
                    thirdWheel.setVisibility(View.GONE);
                } else {
                    thirdWheel.setVisibility(View.VISIBLE);
                }
                WheelSelectedListener firstListener = new WheelSelectedListener(wheels, 0);
                wheels.secondWheelListener = new WheelSelectedListener(wheels, 1);
                firstWheel.setOnItemSelectedListener(firstListener);
                secondWheel.setOnItemSelectedListener((WheelSelectedListener) wheels.secondWheelListener);
                if (wheels != null) {
                    int option1 = param.initialOption1;
                    int option2 = param.initialOption2;
                    if ((List) wheels.firstItems != null) {
                        ((WheelView) wheels.firstWheel).setCurrentItem(option1);
                    }
                    List secondOptions = (List) wheels.secondItems;
                    if (secondOptions != null && !secondOptions.isEmpty()) {
                        // The second-wheel adapter is rebuilt for the province at option1, so the
                        // city list matches the starting province rather than always the first
                        // group.
                        List group = (List) ((List) wheels.secondItems).get(option1);
                        OptionsWheelAdapter groupAdapter = new OptionsWheelAdapter(2, group);
                        WheelView wheel = (WheelView) wheels.secondWheel;
                        wheel.setAdapter(groupAdapter);
                        wheel.setCurrentItem(option2);
                    }
                    List thirdOptions = (List) wheels.thirdItems;
                    if (thirdOptions != null && !thirdOptions.isEmpty()) {
                        List group = (List) ((List) ((List) wheels.thirdItems).get(option1)).get(option2);
                        OptionsWheelAdapter groupAdapter = new OptionsWheelAdapter(2, group);
                        WheelView wheel = (WheelView) wheels.thirdWheel;
                        wheel.setAdapter(groupAdapter);
                        wheel.setCurrentItem(0);
                    }
                }
                config.getClass();
                config.getClass();
                // Attach the picker once, if it is not already shown
                if (rootView.getParent() == null && !cityView.showing) {
                    cityView.showing = true;
                    param.decorView.addView(rootView);
                    cityView.contentContainer.startAnimation(cityView.inAnimation);
                    rootView.requestFocus();
                }
                return;
            }
            case 18: {
                KycVerifyCallback passer = (KycVerifyCallback) this.target;
                passer.getClass();
                String data = (String) ((Result) this.argument).getData();
                KycVerifyStep1Fragment self = passer.fragment;
                com.bumptech.glide.EventLog.event("ID_confirm_click", "证件类型 = " + self.docName);
                JSONObject jobject = JSON.parseObject(data);
                // Result status "F" shows the server message and stops there. Any other status
                // parses the same text as an InitResponse and starts ZLZFacade with its client
                // config and public key.
                if ("F".equals(jobject.getJSONObject("result").getString("resultStatus"))) {
                    self.showToast(jobject.getJSONObject("result").getString("resultMessage"));
                } else {
                    InitResponse res = JSON.parseObject(data, InitResponse.class);
                    boolean isLang1 = Zallalio.app().sp().getLanguage().contains("zh");
                    FragmentActivity context = self.activity;
                    KycVerifyCallback callback = new KycVerifyCallback(self, 2);
                    ZLZFacade zlzFacade = ZLZFacade.getInstance();
                    ZLZRequest zlzRequest = new ZLZRequest();
                    zlzRequest.zlzConfig = res.clientCfg;
                    zlzRequest.bizConfig.put("public_key", res.rsaPubKey);
                    zlzRequest.bizConfig.put("zlzContext", context);
                    zlzRequest.bizConfig.put("chameleon_config_path", "config_realId.zip");
                    // The locale is "zh" when the stored language contains "zh". Any other
                    // language uses "en".
                    zlzRequest.bizConfig.put("zlzLocale", isLang1 ? "zh" : "en");
                    zlzFacade.start(zlzRequest, new DrabelioCallback(callback, res));
                }
                return;
            }
            case 19: {
                KycVerifyCallback passer = (KycVerifyCallback) this.target;
                KycVerifyStep1Fragment self = passer.fragment;
                self.closeLoading();
                // The finish token is cleared whether the request succeeds or fails.
                self.finishToken = null;
                Result rsp = (Result) this.argument;
                // Code 0 moves on to step 2. Any other code reports the server message.
                if (rsp.getCode() == 0) {
                    self.navigateToStep2(rsp);
                } else {
                    self.onRequestFailure(rsp.getMsg());
                }
                return;
            }
            case 20: {
                com.zallalio.ui.home.transfer.TaggedDelegate passer = (com.zallalio.ui.home.transfer.TaggedDelegate) this.target;
                passer.getClass();
                List countries = (List) ((Result) this.argument).getData();
                PhoneAreaActivity self = (PhoneAreaActivity) passer.target;
                self.closeLoading();
                // The list is refilled in place and shared with the adapter. The search watcher
                // keeps the full response list for filtering. Null data makes addAll throw.
                ArrayList countryItems = self.countryItems;
                countryItems.clear();
                countryItems.addAll(countries);
                final boolean zhLang = Zallalio.app().isZh();
                CountryCodeAdapter chrAdapter = new CountryCodeAdapter(self, countryItems, self, zhLang);
                LinearLayoutManager lineLayoutMngr = new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false);
                ((SideBar) self.binding.sideBar).setVisibility(View.VISIBLE);
                ((RecyclerView) self.binding.recyclerView).setLayoutManager(lineLayoutMngr);
                ((RecyclerView) self.binding.recyclerView).setAdapter(chrAdapter);
                ((EditText) self.binding.searchInput).addTextChangedListener(new SearchTextWatcher(self, countries, chrAdapter, 1));
                ((SideBar) self.binding.sideBar).setOnLetterChangeListener(new LetterChangeListener(self, chrAdapter, lineLayoutMngr, 14, false));
                return;
            }
            case 21: {
                BaseActivity current = (BaseActivity) this.target;
                Result result = (Result) this.argument;
                Intent intent = new Intent(current, RatingActivity.class);
                // The response data must be Serializable. Otherwise the cast throws before the
                // activity starts.
                intent.putExtra("data", (Serializable) result.getData());
                current.startActivity(intent);
                return;
            }
            case 22: {
                updateRatingPoints();
                return;
            }
            case 23: {
                showCurrencyPicker();
                return;
            }
            case 24: {
                updateAssetDetail();
                return;
            }
            case 25: {
                updateCryptoDeposit();
                return;
            }
            case 26: {
                showDepositCryptoChains();
                return;
            }
            case 27: {
                EmailLoginFragment self = (EmailLoginFragment)this.target;
                self.getClass();
                String target_email = (String)argument;
                Bundle bundle = new Bundle();
                bundle.putString("email", target_email);
                // The entered email is passed to the verify screen under "email".
                AppUtils.navigateDefault(self.navController, R.id.action_emailLoginFragment_to_emailVerifyFragment, bundle);
                return;
            }
            case 28: {
                PwdLoginFragment self = (PwdLoginFragment) this.target;
                VerifyMethod method = (VerifyMethod) this.argument;
                // The login email, the LOGIN action and the chosen method are bundled together for
                // the security verification screen.
                Bundle bundle = LoginAldaVioFragment.createArguments(self.email, AccountActionType.LOGIN, method);
                AppUtils.navigateWithEnterAnim(
                    self.navController, R.id.action_pwdLoginFragment_to_loginAldaVioFragment,
                        R.id.action_pwdLoginFragment_to_loginAldaVioFragment, bundle
                );
                return;
            }
            // Reached for every kind not handled above. The argument must be a UserInfo, whose
            // email and 2FA-bound flag are passed on to the reset-password screen.
            default: {
                PwdLoginFragment self = (PwdLoginFragment) this.target;
                self.getClass();
                Bundle bundle = new Bundle();
                UserInfo response = (UserInfo) this.argument;
                bundle.putString("email", response.getEmail());
                bundle.putBoolean("is_bind_2fa", response.isBindGoogle2fa());
                AppUtils.navigateDefault(self.navController, R.id.action_pwdLoginFragment_to_resetPwdFragment, bundle);
                return;
            }
        }
    }
}
