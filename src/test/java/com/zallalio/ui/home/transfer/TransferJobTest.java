package com.zallalio.ui.home.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.AddressBook;
import com.zallalio.bean.UserInfo;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.ui.MainActivity;
import com.zallalio.ui.home.AssetDetailActivity;
import com.zallalio.wallet.R;

import common.AppInfo;
import home.HomeFragment;

import localserver.LocalServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

/** Withdraw crypto and swap, from the transfer screen, against the local server stand-in. */
public class TransferJobTest extends JobTest {
    static final String ME = "ann@mail.test";

    /** What the app keeps after an e-mail login: the encoded token and the user info (GET /api/v1/user/info). */
    private String logIn() throws Exception {
        String token = server.issueToken(ME);
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(token)).commit();
        Zallalio.app().updateUserInfo(new com.google.gson.Gson().fromJson(call(token, "/api/v1/user/info", null), UserInfo.class));
        return token;
    }

    /** Google 2FA bound beforehand, with an authenticator holding the key. */
    private String bindGoogle(String token) throws Exception {
        call(token, "/api/v1/set/getGoogleKey", null);
        call(token, "/api/v1/set/bindGoogle", "{\"verifyCode\":\"" + LocalServer.totp(server.googleKey(ME)) + "\"}");
        return token;
    }

    private static Fragment page(TransferActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private TransferActivity open(String currency, int operateType) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TransferActivity.class);
        Asset asset = new Asset(0, currency);
        asset.setBalance(server.balance(ME, currency).toPlainString());
        intent.putExtra("data", asset);
        intent.putExtra("operate_type", operateType);
        return Robolectric.buildActivity(TransferActivity.class, intent).setup().get();
    }

    /** The home tab's asset card of currency opens its detail, whose withdrawal button starts the transfer screen. */
    private static TransferActivity withdrawFromCard(String currency) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.pagerAdapter.getFragment(0);
        await(() -> home.adapter.getItemCount() > 1);
        RecyclerView cards = (RecyclerView) ((RecyclerView) home.requireView().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView;
        currencyRow(cards, currency).performClick();
        AssetDetailActivity detail = Robolectric.buildActivity(AssetDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> detail.status != null);
        detail.findViewById(R.id.btn_withdrawal).performClick();
        return Robolectric.buildActivity(TransferActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    @Test
    public void userWithdrawsUsdtToAnOnChainAddressWithTheSecurityCodes() throws Exception {
        bindGoogle(server.issueToken(ME));
        logIn();
        server.deposit(ME, "USDT", "100");
        TransferActivity activity = open("USDT", 1);
        await(() -> page(activity) instanceof TransferFragment && ((TransferFragment) page(activity)).cryptoWithdrawalCfg != null);
        TransferFragment transfer = (TransferFragment) page(activity);

        AddressBook.CryptoExtInfo chain = new AddressBook.CryptoExtInfo();
        chain.setAddress("0x00000000000000000000000000000000000000aa");
        AddressBook to = new AddressBook(chain);
        new CryptoWithdrawConfirmListener(transfer, transfer.asset, 2, to, "20", new BigDecimal("1.02")).onClick(null);
        enterSecurityCodes(activity);

        assertEquals(0, new BigDecimal("80").compareTo(server.balance(ME, "USDT")));
    }

    /** A platform user saved in the address book is picked as the recipient. */
    @Test
    public void userPicksASavedPlatformContactAsRecipient() throws Exception {
        server.issueToken("bob@mail.test");
        call(logIn(), "/api/v1/addressBook/platform/add", "{\"userAccount\":\"bob@mail.test\",\"remark\":\"Bob\"}");
        TransferActivity activity = open("USDT", 1);
        await(() -> page(activity) instanceof TransferFragment);
        TransferFragment transfer = (TransferFragment) page(activity);
        pickFirstRecipient(transfer);
        await(() -> "bob@mail.test".equals(transfer.binding.tvTo.getText().toString()));
        assertEquals("bob@mail.test", transfer.binding.tvTo.getText().toString());
    }

    /** On the security check page, the e-mail code and the 2FA code, until the result shows. */
    private void enterSecurityCodes(TransferActivity activity) throws InterruptedException {
        await(() -> page(activity) instanceof TransferAldaVioFragment && server.lastCode(ME, "verify") != null);
        TransferAldaVioFragment codes = (TransferAldaVioFragment) page(activity);
        ((EditText) codes.binding.fourth).setText(server.lastCode(ME, "verify"));
        ((EditText) codes.binding.fifth).setText(LocalServer.totp(server.googleKey(ME)));
        codes.requireView().findViewById(R.id.btn_ok).performClick();
        await(() -> page(activity) instanceof TransferResultFragment);
    }

    /** Opens the recipient list (the address book) and taps its first entry. */
    private static void pickFirstRecipient(TransferFragment transfer) throws InterruptedException {
        transfer.binding.tvTo.performClick();
        await(() -> transfer.loadingDialog != null && transfer.loadingDialog.isShowing() && transfer.pickerState != null);
        View popup = transfer.loadingDialog.getContentView();
        layout(popup);
        ((RecyclerView) popup.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.layout).performClick();
    }

    /** A user past KYC level 1 withdraws USD to a bank payee from the address book, confirmed by the security codes. */
    @Test
    public void levelOneUserWithdrawsUsdToABankPayee() throws Exception {
        call(bindGoogle(logIn()), "/api/v1/addressBook/fiat/add", "{\"accountName\":\"ann\",\"accountNo\":\"012345678901\",\"bankName\":\"Harbour Bank\","
                + "\"swift\":\"HRBKHKHH\",\"areaCode\":\"HK\",\"payeeAddress\":\"1 Harbour Road\",\"remark\":\"rent\"}");
        passKyc();
        logIn();
        server.deposit(ME, "USD", "500");
        TransferActivity activity = withdrawFromCard("USD");
        await(() -> page(activity) instanceof TransferFragment && ((TransferFragment) page(activity)).fiatWithdrawalCfg != null);
        TransferFragment transfer = (TransferFragment) page(activity);
        pickFirstRecipient(transfer);
        await(() -> "012345678901".equals(transfer.binding.tvTo.getText().toString()));

        transfer.binding.etSendAmount.setText("100");
        transfer.updateConfirmButton();
        transfer.binding.btnOk.performClick();
        await(() -> transfer.loadingDialog.isShowing() && transfer.loadingDialog.root.findViewById(R.id.btn_ok) != null);
        transfer.loadingDialog.root.findViewById(R.id.btn_ok).performClick();
        enterSecurityCodes(activity);

        assertEquals(0, new BigDecimal("400").compareTo(server.balance(ME, "USD")));
    }

    @Test
    public void userSwapsUsdtAtTheLockedRate() throws Exception {
        logIn();
        passKyc();
        server.deposit(ME, "USDT", "100");
        server.deposit(ME, "USD", "5000");
        TransferActivity activity = open("USDT", 2);
        await(() -> page(activity) instanceof TransferFragment);
        TransferFragment swap = (TransferFragment) page(activity);
        await(() -> swap.swapCfg != null && swap.toAsset != null);
        String to = swap.toAsset.getCurrencyCode();
        swap.binding.etSendAmount.setText("30");
        swap.updateConfirmButton();
        swap.binding.btnOk.performClick();
        await(() -> swap.loadingDialog != null && swap.loadingDialog.isShowing() && swap.loadingDialog.root.findViewById(R.id.btn_ok) != null);
        swap.loadingDialog.root.findViewById(R.id.btn_ok).performClick();
        await(() -> server.balance(ME, "USDT").compareTo(new BigDecimal("70")) == 0);

        assertEquals(0, new BigDecimal("70").compareTo(server.balance(ME, "USDT")));
        assertEquals(1, server.balance(ME, to).signum());

        // the asset popup values a pricing-currency balance of 1,000 or more (5,000 USD and the swap's proceeds)
        swap.binding.tvFromCurrency.performClick();
        await(() -> swap.loadingDialog.isShowing() && swap.loadingDialog.root.findViewById(R.id.recycler_view) != null);
        View popup = swap.loadingDialog.getContentView();
        layout(popup);
        View usd = currencyRow(popup.findViewById(R.id.recycler_view), "USD");
        assertEquals(new java.text.DecimalFormat("≈$#,##0.##").format(server.balance(ME, "USD")), ((TextView) usd.findViewById(R.id.tv_balance)).getText().toString());
    }
}
