package com.zallalio.ui.home.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.AddressBook;
import com.zallalio.bean.UserAccount;
import com.zallalio.bean.UserInfo;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.wallet.R;

import common.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;
import java.util.List;

/** Jobs 15 and 17: withdraw crypto and swap, from the transfer screen, against the local server stand-in. */
public class TransferJobTest extends JobTest {
    static final String ME = "ann@mail.test";

    /** What the app keeps after an e-mail login: the encoded token and the user info. */
    private void logIn(boolean google) {
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken(ME))).commit();
        UserAccount mail = new UserAccount();
        mail.setUserAccountType("email");
        mail.setUserAccount(ME);
        UserInfo user = new UserInfo();
        user.setUserAccountList(List.of(mail));
        user.setBindGoogle2fa(google);
        Zallalio.app().updateUserInfo(user);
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

    @Test
    public void userWithdrawsUsdtToAnOnChainAddressWithTheSecurityCodes() throws Exception {
        logIn(true);
        server.deposit(ME, "USDT", "100");
        TransferActivity activity = open("USDT", 1);
        await(() -> page(activity) instanceof TransferFragment && ((TransferFragment) page(activity)).cryptoWithdrawalCfg != null);
        TransferFragment transfer = (TransferFragment) page(activity);

        AddressBook.CryptoExtInfo chain = new AddressBook.CryptoExtInfo();
        chain.setAddress("0x00000000000000000000000000000000000000aa");
        AddressBook to = new AddressBook(chain);
        new CryptoWithdrawConfirmListener(transfer, transfer.asset, 2, to, "20", new BigDecimal("1.02")).onClick(null);
        await(() -> page(activity) instanceof TransferAldaVioFragment && server.lastCode(ME, "verify") != null);

        TransferAldaVioFragment codes = (TransferAldaVioFragment) page(activity);
        ((EditText) codes.binding.fourth).setText(server.lastCode(ME, "verify"));
        ((EditText) codes.binding.fifth).setText("123456");
        codes.requireView().findViewById(R.id.btn_ok).performClick();
        await(() -> page(activity) instanceof TransferResultFragment);

        assertEquals(0, new BigDecimal("80").compareTo(server.balance(ME, "USDT")));
    }
}
