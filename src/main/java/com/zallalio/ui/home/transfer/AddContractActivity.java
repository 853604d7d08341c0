/*
 * Lets the user add an address book entry in one of three forms: a platform account, a crypto
 * address on a chain, or a fiat bank account. The entry is then sent through AppApi or handed
 * straight back to the calling screen. bindView builds nested bindings for the forms and the
 * header, initData reads addressType and currencyCode from the intent, and initView wires the
 * listeners. platformMode and addressType decide which form updateVisibility shows and which
 * branch submit takes. The presenter reports back through the AddContractView methods at the end,
 * which close the loading indicator and post UI work to the main thread.
 */
package com.zallalio.ui.home.transfer;

import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.b0_2;
import androidx.constraintlayout.motion.widget.i0_2;

import bindings.FragmentIdOneInterestsBinding;
import callback.AddContractCallback;
import com.bumptech.glide.d_2;
import com.bumptech.glide.manager.PlatformContactCallback;
import com.journeyapps.barcodescanner.ScanContract;
import com.zallalio.Zallalio;
import com.zallalio.base.BaseMvpActivity;
import com.zallalio.bean.AddressBook;
import com.zallalio.bean.Channel;
import com.zallalio.bean.req.AddressBookFaitReq;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.presenter.AddContractPresenter;
import com.zallalio.widgets.BottomDialog;
import com.zallalio.wallet.R;
import common.AddressBookCallback;
import common.MinePersonalBinding;
import app.contract.AddContractView;
import country.Country;
import app.adapter.DispatchCallback;
import app.account.AssetType;
import helper.ActivityUtil;
import encoding.KeyboardHelper;
import app.task.DispatchTask;
import app.util.AppUtils;
import app.util.JsonEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Implements AddContractView, so the presenter delivers results through the success, show and
 * update methods below.
 */
public class AddContractActivity extends BaseMvpActivity<AddContractPresenter> implements AddContractView {
    /**
     * Static, so it outlives one screen: initData overwrites it only when a currencyCode extra is
     * present, otherwise the value from an earlier launch stays and initView shows it on the chain
     * label.
     */
    public static String defaultChain = "ERC20";
    /**
     * Compared with AssetType.FIAT in submit, updateVisibility and initView; any other value takes
     * the crypto form.
     */
    public int addressType = AssetType.CRYPTO.getCode();
    /**
     * Set by bindView; the crypto, fiat and platform sub-bindings are passed third, fourth and
     * sixth to its constructor and read back as third, fourth and sixth.
     */
    public FragmentIdOneInterestsBinding binding;
    /**
     * Both launchers are created as field initializers because registerForActivityResult must run
     * before the activity is started; they differ only in the tag given to
     * AddContractResultListener.
     */
    public final ActivityResultLauncher qrScanLauncher = registerForActivityResult(new ScanContract(), new AddContractResultListener(this, 1));
    public final ActivityResultLauncher contactPickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AddContractResultListener(this, 2));
    /**
     * Stays null unless the intent carries currencyCode; onChannelClick passes it to the channel
     * list request as it is.
     */
    public String currencyCode = null;
    public BottomDialog pickerDialog;
    /**
     * When true, the platform form takes precedence over addressType in both updateVisibility and
     * submit.
     */
    public boolean platformMode = false;
    /**
     * Must be set before a fiat entry can be submitted; its code goes into the request and its
     * localized name into the area label.
     */
    public Country selectedCountry;

    /**
     * Hides the soft keyboard from the crypto address box, then shows the chain choice from the
     * presenter.
     */
    public static void onChannelClick(AddContractActivity addContractActivity) {
        addContractActivity.getClass();
        KeyboardHelper keyboardHelper = KeyboardHelper.getInstance();
        EditText editText = (EditText) ((MinePersonalBinding) addContractActivity.binding.third).first;
        keyboardHelper.getClass();
        KeyboardHelper.hideKeyboard(addContractActivity, editText);
        AddContractPresenter addContractPresenter = addContractActivity.mPresenter;
        String str = addContractActivity.currencyCode;
        // A non-empty presenter.contracts list is shown at once with no request; only an empty one
        // leads to showLoading and a channel list fetch, with currencyCode possibly still null.
        if (!AppUtils.isListEmpty(addContractPresenter.contracts)) {
            ((AddContractView) addContractPresenter.getView()).showSelectChain(addContractPresenter.contracts);
        } else {
            ((AddContractView) addContractPresenter.getView()).showLoading();
            AppApi.instance.getChannelList(str, new AddContractCallback(addContractPresenter, 0));
        }
    }

    /**
     * Validates whichever form is active and sends it. platformMode is tested first, then
     * addressType chooses fiat or crypto, and every branch ends in a return, so exactly one runs.
     * A failed check shows a toast or inline error and sends nothing.
     */
    public static void submit(AddContractActivity addContractActivity) {
        if (addContractActivity.platformMode) {
            boolean isChecked = ((RadioButton) ((b0_2) addContractActivity.binding.sixth).e).isChecked();
            String account = ((EditText) ((b0_2) addContractActivity.binding.sixth).a).getText().toString();
            // Checks run in order: an empty account gets a toast, and an account equal to the
            // signed-in user's is rejected inline, with the error text made visible and shaken
            // instead of a toast.
            if (TextUtils.isEmpty(account)) {
                addContractActivity.showToast(addContractActivity.getString(R.string.tips_input_account));
                return;
            } else if (Objects.equals(Zallalio.app().getUserInfo().getUserAccount(), account)) {
                ((TextView) ((b0_2) addContractActivity.binding.sixth).f).setText(R.string.err_email_not_self);
                ((TextView) ((b0_2) addContractActivity.binding.sixth).f).setVisibility(View.VISIBLE);
                d_2.shake((TextView) ((b0_2) addContractActivity.binding.sixth).f);
                return;
            } else {
                String remark = ((EditText) ((b0_2) addContractActivity.binding.sixth).b).getText().toString();
                // A remark is required unless the radio button read into isChecked is on; for
                // example isChecked false with an empty remark falls through to the hint toast
                // below.
                if (isChecked || !TextUtils.isEmpty(remark)) {
                    AddContractPresenter addContractPresenter = addContractActivity.mPresenter;
                    ((AddContractView) addContractPresenter.getView()).showLoading();
                    // The callback receives the remark, the isChecked choice and the account, so
                    // the reply can be handled with what the user entered.
                    AppApi.instance.getPlatformUserInfo(account, new PlatformContactCallback(addContractPresenter, remark, isChecked, account));
                    return;
                }
                addContractActivity.showToast(addContractActivity.getString(R.string.hint_input_remark));
                return;
            }
        }
        if (addContractActivity.addressType == AssetType.FIAT.getCode()) {
            // Only the country is checked here; the six text fields are sent as typed, empty ones
            // included.
            if (addContractActivity.selectedCountry == null) {
                addContractActivity.showToast(addContractActivity.getString(R.string.tips_select_receiver_country));
                return;
            }
            String remark = ((EditText) ((FragmentIdOneInterestsBinding) addContractActivity.binding.fourth).sixth).getText().toString();
            String accountName = ((EditText) ((FragmentIdOneInterestsBinding) addContractActivity.binding.fourth).first).getText().toString();
            String accountNo = ((EditText) ((FragmentIdOneInterestsBinding) addContractActivity.binding.fourth).second).getText().toString();
            String bankName = ((EditText) ((FragmentIdOneInterestsBinding) addContractActivity.binding.fourth).third).getText().toString();
            String swift = ((EditText) ((FragmentIdOneInterestsBinding) addContractActivity.binding.fourth).fourth).getText().toString();
            String payeeAddress = ((EditText) ((FragmentIdOneInterestsBinding) addContractActivity.binding.fourth).fifth).getText().toString();
            AddressBookFaitReq addressBookFaitReq = new AddressBookFaitReq();
            addressBookFaitReq.setRemark(remark);
            // The name comes from selectedCountry by app language, nameCn when isZh() is true and
            // nameEn otherwise; it is only written to the area label, while the request carries
            // the country code.
            String areaName = Zallalio.app().isZh() ? addContractActivity.selectedCountry.nameCn : addContractActivity.selectedCountry.nameEn;
            ((TextView) ((FragmentIdOneInterestsBinding) addContractActivity.binding.fourth).eighth).setText(areaName);
            addressBookFaitReq.setAreaCode(addContractActivity.selectedCountry.code);
            addressBookFaitReq.setAccountName(accountName);
            addressBookFaitReq.setAccountNo(accountNo);
            addressBookFaitReq.setBankName(bankName);
            addressBookFaitReq.setSwift(swift);
            addressBookFaitReq.setPayeeAddress(payeeAddress);
            AddContractPresenter addContractPresenter2 = addContractActivity.mPresenter;
            ((AddContractView) addContractPresenter2.getView()).showLoading();
            // The request is posted as a JSON string of AddressBookFaitReq, using the same
            // callback class as the channel list but with tag 1 instead of 0.
            AppApi.instance.addFiatAddressBook(JsonEncoder.instance.toJson(addressBookFaitReq), new AddContractCallback(addContractPresenter2, 1));
            return;
        }
        String address = ((EditText) ((MinePersonalBinding) addContractActivity.binding.third).first).getText().toString();
        String channel = ((TextView) ((MinePersonalBinding) addContractActivity.binding.third).seventh).getText().toString();
        boolean isChecked2 = ((RadioButton) ((MinePersonalBinding) addContractActivity.binding.third).sixth).isChecked();
        String remark = ((EditText) ((MinePersonalBinding) addContractActivity.binding.third).second).getText().toString();
        // Same remark rule as the platform form, using the crypto form's radio button in
        // isChecked2. When it is on, nothing is sent to the server: the channel and address are
        // wrapped in an AddressBook and returned to the caller, and any remark is dropped.
        if (isChecked2 || !TextUtils.isEmpty(remark)) {
            if (isChecked2) {
                AddressBook.CryptoExtInfo cryptoExtInfo = new AddressBook.CryptoExtInfo();
                cryptoExtInfo.setChannel(channel);
                cryptoExtInfo.setAddress(address);
                addContractActivity.returnAddressBook(new AddressBook(cryptoExtInfo));
                return;
            }
            AddContractPresenter addContractPresenter3 = addContractActivity.mPresenter;
            addContractPresenter3.getClass();
            // The request is a plain map with the keys remark, channel and address, turned into
            // JSON; channel and address are also given to AddressBookCallback.
            HashMap hashMap = new HashMap();
            hashMap.put("remark", remark);
            hashMap.put("channel", channel);
            hashMap.put("address", address);
            ((AddContractView) addContractPresenter3.getView()).showLoading();
            AppApi.instance.addCryptoAddressBook(JsonEncoder.instance.toJson(hashMap), new AddressBookCallback(addContractPresenter3, channel, address, 16, false));
            return;
        }
        addContractActivity.showToast(addContractActivity.getString(R.string.hint_input_remark));
    }

    /**
     * Leaves exactly one of the three form containers visible: the platform one when platformMode
     * is set, else fiat when addressType is FIAT, else crypto. It reads both fields once, so it
     * must be called again after either changes.
     */
    public final void updateVisibility() {
        if (this.platformMode) {
            ((LinearLayout) ((MinePersonalBinding) this.binding.third).fourth).setVisibility(View.GONE);
            ((LinearLayout) ((FragmentIdOneInterestsBinding) this.binding.fourth).seventh).setVisibility(View.GONE);
            ((LinearLayout) ((b0_2) this.binding.sixth).c).setVisibility(View.VISIBLE);
            return;
        }
        ((LinearLayout) ((b0_2) this.binding.sixth).c).setVisibility(View.GONE);
        if (this.addressType == AssetType.FIAT.getCode()) {
            ((LinearLayout) ((MinePersonalBinding) this.binding.third).fourth).setVisibility(View.GONE);
            ((LinearLayout) ((FragmentIdOneInterestsBinding) this.binding.fourth).seventh).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) ((FragmentIdOneInterestsBinding) this.binding.fourth).seventh).setVisibility(View.GONE);
            ((LinearLayout) ((MinePersonalBinding) this.binding.third).fourth).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends the screen with RESULT_OK (-1) and the entry under the "data" extra; this is how an
     * entry not sent through the API reaches the caller.
     */
    public final void returnAddressBook(AddressBook addressBook) {
        Intent intent = new Intent();
        intent.putExtra("data", addressBook);
        setResult(-1, intent);
        finish();
    }

    @Override
    public AddContractPresenter createPresenter() {
        return new AddContractPresenter();
    }

    @Override
    public View bindView() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_add_contract, null, false);
        int rootId = R.id.btn_ok;
        Button btnOk = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_ok);
        // A break to missingInRoot jumps to the last throw, which reports rootId. A missing child
        // inside a container instead drops out of its nested ifs to that container's own throw.
        // For example, if tv_channel is absent, cryptoId is R.id.tv_channel and the throw after
        // the crypto block names it.
        missingInRoot:
        if (btnOk != null) {
            rootId = R.id.crypto;
            View crypto = ViewBindings.findChildViewById(inflate, R.id.crypto);
            if (crypto != null) {
                int cryptoId = R.id.et_address;
                EditText etAddress = (EditText) ViewBindings.findChildViewById(crypto, R.id.et_address);
                if (etAddress != null) {
                    cryptoId = R.id.et_remark;
                    EditText etRemark = (EditText) ViewBindings.findChildViewById(crypto, R.id.et_remark);
                    if (etRemark != null) {
                        cryptoId = R.id.img_scan;
                        ImageView imgScan = (ImageView) ViewBindings.findChildViewById(crypto, R.id.img_scan);
                        if (imgScan != null) {
                            LinearLayout cryptoLayout = (LinearLayout) crypto;
                            cryptoId = R.id.rb_crypto_save;
                            RadioButton rbCryptoSave = (RadioButton) ViewBindings.findChildViewById(crypto, R.id.rb_crypto_save);
                            if (rbCryptoSave != null) {
                                cryptoId = R.id.rb_crypto_temp;
                                RadioButton rbCryptoTemp = (RadioButton) ViewBindings.findChildViewById(crypto, R.id.rb_crypto_temp);
                                if (rbCryptoTemp != null) {
                                    cryptoId = R.id.rg_crypto_type;
                                    // The radio group must exist, but it is not kept in the
                                    // binding.
                                    if (((RadioGroup) ViewBindings.findChildViewById(crypto, R.id.rg_crypto_type)) != null) {
                                        cryptoId = R.id.tv_channel;
                                        TextView tvChannel = (TextView) ViewBindings.findChildViewById(crypto, R.id.tv_channel);
                                        if (tvChannel != null) {
                                            // The crypto sub-binding is built only after all seven
                                            // of its child views have been found.
                                            MinePersonalBinding cryptoBinding = new MinePersonalBinding(etAddress, etRemark, imgScan, cryptoLayout, rbCryptoSave, rbCryptoTemp, tvChannel);
                                            rootId = R.id.fiat;
                                            View fiat = ViewBindings.findChildViewById(inflate, R.id.fiat);
                                            if (fiat == null) {
                                                break missingInRoot;
                                            }
                                            int fiatId = R.id.et_account_name;
                                            EditText etAccountName = (EditText) ViewBindings.findChildViewById(fiat, R.id.et_account_name);
                                            if (etAccountName != null) {
                                                fiatId = R.id.et_account_no;
                                                EditText etAccountNo = (EditText) ViewBindings.findChildViewById(fiat, R.id.et_account_no);
                                                if (etAccountNo != null) {
                                                    fiatId = R.id.et_bank_name;
                                                    EditText etBankName = (EditText) ViewBindings.findChildViewById(fiat, R.id.et_bank_name);
                                                    if (etBankName != null) {
                                                        fiatId = R.id.et_bank_swift;
                                                        EditText etBankSwift = (EditText) ViewBindings.findChildViewById(fiat, R.id.et_bank_swift);
                                                        if (etBankSwift != null) {
                                                            fiatId = R.id.et_payee_address;
                                                            EditText etPayeeAddress = (EditText) ViewBindings.findChildViewById(fiat, R.id.et_payee_address);
                                                            if (etPayeeAddress != null) {
                                                                fiatId = R.id.et_remark;
                                                                EditText etFiatRemark = (EditText) ViewBindings.findChildViewById(fiat, R.id.et_remark);
                                                                if (etFiatRemark != null) {
                                                                    LinearLayout fiatLayout = (LinearLayout) fiat;
                                                                    fiatId = R.id.tv_area;
                                                                    TextView tvArea = (TextView) ViewBindings.findChildViewById(fiat, R.id.tv_area);
                                                                    if (tvArea != null) {
                                                                        fiatId = R.id.tv_count;
                                                                        TextView tvCount = (TextView) ViewBindings.findChildViewById(fiat, R.id.tv_count);
                                                                        if (tvCount != null) {
                                                                            FragmentIdOneInterestsBinding fiatBinding = new FragmentIdOneInterestsBinding(etAccountName, etAccountNo, etBankName, etBankSwift, etPayeeAddress, etFiatRemark, fiatLayout, tvArea, tvCount);
                                                                            rootId = R.id.header;
                                                                            View header = ViewBindings.findChildViewById(inflate, R.id.header);
                                                                            if (header == null) {
                                                                                break missingInRoot;
                                                                            }
                                                                            i0_2 headerBinding = i0_2.b(header);
                                                                            // The layout root is cast to LinearLayout, so a root
                                                                            // of any other type fails here with
                                                                            // ClassCastException.
                                                                            LinearLayout root = (LinearLayout) inflate;
                                                                            rootId = R.id.platform;
                                                                            View platform = ViewBindings.findChildViewById(inflate, R.id.platform);
                                                                            if (platform == null) {
                                                                                break missingInRoot;
                                                                            }
                                                                            int platformId = R.id.et_email;
                                                                            EditText etEmail = (EditText) ViewBindings.findChildViewById(platform, R.id.et_email);
                                                                            if (etEmail != null) {
                                                                                platformId = R.id.et_remark;
                                                                                EditText etPlatformRemark = (EditText) ViewBindings.findChildViewById(platform, R.id.et_remark);
                                                                                if (etPlatformRemark != null) {
                                                                                    LinearLayout platformLayout = (LinearLayout) platform;
                                                                                    platformId = R.id.rb_plat_save;
                                                                                    RadioButton rbPlatSave = (RadioButton) ViewBindings.findChildViewById(platform, R.id.rb_plat_save);
                                                                                    if (rbPlatSave != null) {
                                                                                        platformId = R.id.rb_plat_temp;
                                                                                        RadioButton rbPlatTemp = (RadioButton) ViewBindings.findChildViewById(platform, R.id.rb_plat_temp);
                                                                                        if (rbPlatTemp != null) {
                                                                                            platformId = R.id.rg_plat_type;
                                                                                            if (((RadioGroup) ViewBindings.findChildViewById(platform, R.id.rg_plat_type)) != null) {
                                                                                                platformId = R.id.tv_error;
                                                                                                TextView tvError = (TextView) ViewBindings.findChildViewById(platform, R.id.tv_error);
                                                                                                if (tvError != null) {
                                                                                                    b0_2 platformBinding = new b0_2(etEmail, etPlatformRemark, platformLayout, rbPlatSave, rbPlatTemp, tvError);
                                                                                                    rootId = R.id.rb_in;
                                                                                                    RadioButton rbIn = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_in);
                                                                                                    if (rbIn != null) {
                                                                                                        rootId = R.id.rb_out;
                                                                                                        RadioButton rbOut = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_out);
                                                                                                        if (rbOut != null) {
                                                                                                            rootId = R.id.rg_type;
                                                                                                            RadioGroup rgType = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.rg_type);
                                                                                                            if (rgType != null) {
                                                                                                                // Reached only when every view is present; the nine
                                                                                                                // parts are stored in this.binding and the root is
                                                                                                                // returned.
                                                                                                                this.binding = new FragmentIdOneInterestsBinding(root, btnOk, cryptoBinding, fiatBinding, headerBinding, platformBinding, rbIn, rbOut, rgType);
                                                                                                                return root;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                    // A missing rb_in, rb_out or rg_type belongs to the
                                                                                                    // root, so it is reported with rootId, not
                                                                                                    // platformId.
                                                                                                    break missingInRoot;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            // Reached when a child of the platform container is
                                                                            // missing; platformId holds the id looked up last.
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(platform.getResources().getResourceName(platformId)));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached when a child of the fiat container is
                                            // missing; fiatId names the last id looked up.
                                            throw new NullPointerException("Missing required view with ID: ".concat(fiat.getResources().getResourceName(fiatId)));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(crypto.getResources().getResourceName(cryptoId)));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(rootId)));
    }

    /**
     * Reads the intent extras. The int "data" extra sets addressType, and a currencyCode extra
     * sets currencyCode and the static defaultChain: "BTC" for BTC and "ERC20" for any other code,
     * so "USDT" gives "ERC20".
     */
    @Override
    public void initData() {
        if (getIntent().hasExtra("data")) {
            this.addressType = getIntent().getIntExtra("data", AssetType.CRYPTO.getCode());
        }
        if (getIntent().hasExtra("currencyCode")) {
            String str = getIntent().getStringExtra("currencyCode");
            this.currencyCode = str;
            // hasExtra can be true while getStringExtra returns null, for example when the extra
            // is not a string; this then throws NullPointerException before equals is reached.
            Objects.requireNonNull(str);
            if (str.equals("BTC")) {
                defaultChain = "BTC";
            } else {
                defaultChain = "ERC20";
            }
        }
    }

    /**
     * Sets the header title and the tab label for the address type, then wires the listeners. It
     * reads addressType, platformMode and defaultChain as they are when it runs.
     */
    @Override
    public void initView() {
        ((TextView) ((i0_2) this.binding.fifth).f_2).setText(R.string.title_add_contract);
        ((RelativeLayout) ((i0_2) this.binding.fifth).b).setOnClickListener(new AddContractClickListener(this, 4));
        // In fiat mode the second tab gets the out-account label, the account name box becomes
        // read-only, and a presenter task under tag 11 is run through ActivityUtil.execute.
        if (this.addressType == AssetType.FIAT.getCode()) {
            ((RadioButton) this.binding.eighth).setText(R.string.lab_out_account);
            ((EditText) ((FragmentIdOneInterestsBinding) this.binding.fourth).first).setEnabled(false);
            AddContractPresenter addContractPresenter = this.mPresenter;
            addContractPresenter.getClass();
            ActivityUtil.execute(new DispatchCallback(11, addContractPresenter));
        } else {
            ((RadioButton) this.binding.eighth).setText(R.string.lab_chain_addr);
        }
        ((RadioButton) this.binding.seventh).setOnCheckedChangeListener(new AddContractCheckListener(this, 4));
        ((RadioButton) this.binding.eighth).setOnCheckedChangeListener(new AddContractCheckListener(this, 5));
        ((RadioGroup) this.binding.ninth).check(this.platformMode ? R.id.rb_in : R.id.rb_out);
        ((TextView) ((MinePersonalBinding) this.binding.third).seventh).setText(defaultChain);
        ((TextView) ((MinePersonalBinding) this.binding.third).seventh).setOnClickListener(new AddContractClickListener(this, 0));
        ((ImageView) ((MinePersonalBinding) this.binding.third).third).setOnClickListener(new AddContractClickListener(this, 1));
        ((RadioButton) ((MinePersonalBinding) this.binding.third).fifth).setOnCheckedChangeListener(new AddContractCheckListener(this, 0));
        ((RadioButton) ((MinePersonalBinding) this.binding.third).sixth).setOnCheckedChangeListener(new AddContractCheckListener(this, 1));
        ((EditText) ((b0_2) this.binding.sixth).a).addTextChangedListener(new AddContractTextWatcher(this, 1));
        ((RadioButton) ((b0_2) this.binding.sixth).d).setOnCheckedChangeListener(new AddContractCheckListener(this, 2));
        ((RadioButton) ((b0_2) this.binding.sixth).e).setOnCheckedChangeListener(new AddContractCheckListener(this, 3));
        ((TextView) ((FragmentIdOneInterestsBinding) this.binding.fourth).eighth).setOnClickListener(new AddContractClickListener(this, 2));
        ((EditText) ((FragmentIdOneInterestsBinding) this.binding.fourth).sixth).addTextChangedListener(new AddContractTextWatcher(this, 0));
        ((Button) this.binding.second).setOnClickListener(new AddContractClickListener(this, 5));
    }

    /**
     * Each of these view callbacks closes the loading indicator and posts the rest with
     * runOnUiThread, so the view work runs on the main thread whichever thread the presenter calls
     * from.
     */
    @Override
    public void onCryptoAddSuccess(String str, String str2) {
        closeLoading();
        runOnUiThread(new androidx.emoji2.text.ResultUiTask(this, str, str2, 1));
    }

    @Override
    public void onFiatAddSuccess() {
        closeLoading();
        runOnUiThread(new AddContractRunnable(this, 0));
    }

    @Override
    public void onPlatAddSuccess(String str, String str2, String str3) {
        closeLoading();
        runOnUiThread(new TransferUiTask(this, str, str2, str3, 0));
    }

    @Override
    public void showAccountNotExist() {
        closeLoading();
        runOnUiThread(new AddContractRunnable(this, 1));
    }

    @Override
    public void showSelectChain(List<Channel> list) {
        closeLoading();
        runOnUiThread(new DispatchTask(12, this, list));
    }

    /**
     * Unlike the other callbacks it does not call closeLoading; nothing in this class shows a
     * loading indicator before the fiat task started in initView.
     */
    @Override
    public void updateFiatAccountName(String str) {
        runOnUiThread(new DispatchTask(11, this, str));
    }
}
