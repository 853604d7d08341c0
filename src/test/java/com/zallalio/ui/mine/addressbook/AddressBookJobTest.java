package com.zallalio.ui.mine.addressbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.ui.mine.MineContainerActivity;
import com.zallalio.wallet.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountType;
import app.ui.addressbook.AddressBookListFragment;
import common.AppInfo;

import java.time.Duration;

/** A logged-in user keeps crypto addresses, bank payees and other users in the address book. */
public class AddressBookJobTest extends JobTest {

    private MineContainerActivity openAddressBook(String email) throws InterruptedException {
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken(email))).commit();
        UserInfo me = new UserInfo();
        me.setUserAccount(email);
        Zallalio.app().updateUserInfo(me);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MineContainerActivity.class).putExtra("type", 1);
        MineContainerActivity activity = Robolectric.buildActivity(MineContainerActivity.class, open).setup().get();
        await(() -> page(activity) instanceof AddressBookFragment);
        return activity;
    }

    private static Fragment page(MineContainerActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecyclerView cryptoList(MineContainerActivity activity) {
        return list(activity, AccountType.CRYPTO);
    }

    private static RecyclerView list(MineContainerActivity activity, AccountType type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddressBookListFragment && ((AddressBookListFragment) f).listType == type
                    && f.getView() != null && f.getView().isAttachedToWindow()) {
                RecyclerView list = f.requireView().findViewById(R.id.recyclerView);
                layout(list);
                return list;
            }
        }
        return null;
    }

    @Test
    public void userAddsACryptoAddressSeesItListedAndDeletesIt() throws Exception {
        MineContainerActivity activity = openAddressBook("eve@mail.test");

        page(activity).requireView().findViewById(R.id.img_right_drawable).performClick();
        await(() -> page(activity) instanceof BookCryptoFragment);
        BookCryptoFragment form = (BookCryptoFragment) page(activity);
        TextView channel = form.requireView().findViewById(R.id.tv_channel);
        channel.performClick();
        await(() -> form.loadingState != null && form.loadingState.isShowing());
        View popup = form.loadingState.getContentView();
        layout(popup);
        RecyclerView channels = popup.findViewById(R.id.recycler_view);
        for (int i = 0; i < channels.getChildCount(); i++) {
            View row = channels.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_channel)).getText().toString().contains("TRC20")) row.findViewById(R.id.layout).performClick();
        }
        assertEquals("TRC20", channel.getText().toString());
        ((EditText) form.requireView().findViewById(R.id.et_address)).setText("TQ5b3m8mR4oCpBmXoKp3o9QKcRk1Yx7Zq2");
        ((EditText) form.requireView().findViewById(R.id.et_remark)).setText("savings");
        form.requireView().findViewById(R.id.btn_ok).performClick();
        await(() -> page(activity) instanceof AddressBookFragment && cryptoList(activity) != null && cryptoList(activity).getChildCount() == 1);

        RecyclerView list = cryptoList(activity);
        assertEquals("TQ5b3m8mR4oCpBmXoKp3o9QKcRk1Yx7Zq2", ((TextView) list.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        await(() -> page(activity) instanceof BookCryptoFragment && ((TextView) page(activity).requireView().findViewById(R.id.tv_channel)).length() > 0);
        page(activity).requireView().findViewById(R.id.img_right_drawable).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();
        await(() -> page(activity) instanceof AddressBookFragment && cryptoList(activity) != null && cryptoList(activity).getChildCount() == 0);

        assertEquals(activity.getString(R.string.tips_del_success),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString());
        assertEquals(0, cryptoList(activity).getAdapter().getItemCount());
    }

    /** A finger drawn up over the view, from its bottom edge. */
    private static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() - 1;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 50 * i, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 500, 0));
    }

    @Test
    public void aListOfTwentyOneAddressesLoadsItsNextPagesByPullUp() throws Exception {
        String token = server.issueToken("ivy@mail.test");
        for (int i = 10; i < 31; i++) call(token, "/api/v1/addressBook/crypto/add", "{\"channel\":\"TRC20\",\"address\":\"TQ5b3m8mR4oCpBmXoKp3o9QKcRk1Yx7Z" + i + "\"}");
        for (int i = 10; i < 21; i++) {
            server.issueToken("user" + i + "@mail.test");
            call(token, "/api/v1/addressBook/platform/add", "{\"userAccount\":\"user" + i + "@mail.test\"}");
        }
        MineContainerActivity activity = openAddressBook("ivy@mail.test");
        ViewPager2 tabs = page(activity).requireView().findViewById(R.id.view_pager);
        tabs.setCurrentItem(1, false);
        await(() -> list(activity, AccountType.PLATFORM) != null && list(activity, AccountType.PLATFORM).getAdapter().getItemCount() == 10);
        tabs.setCurrentItem(0, false);
        await(() -> cryptoList(activity) != null && cryptoList(activity).getAdapter().getItemCount() == 10);

        RecyclerView list = cryptoList(activity);
        for (int page = 2; page <= 3; page++) {
            int count = Math.min(21, page * 10);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // the list comes to rest at its end before the finger pulls up
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            pullUp((View) list.getParent().getParent());
            await(() -> list.getAdapter().getItemCount() == count);
            assertEquals(count, list.getAdapter().getItemCount());
        }

        // each list keeps its own page: the contacts' next page is their second, whatever the crypto list loaded
        tabs.setCurrentItem(1, false);
        await(() -> list(activity, AccountType.PLATFORM) != null);
        RecyclerView contacts = list(activity, AccountType.PLATFORM);
        contacts.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pullUp((View) contacts.getParent().getParent());
        await(() -> contacts.getAdapter().getItemCount() == 11);
        assertEquals(11, contacts.getAdapter().getItemCount());
    }

    /** A user past KYC level 1 adds a bank payee (the account name is their own, filled in), edits its remark and deletes it. */
    @Test
    public void levelOneUserAddsEditsAndDeletesABankPayee() throws Exception {
        MineContainerActivity activity = openAddressBook("joy@mail.test");
        passKyc();
        ((ViewPager2) page(activity).requireView().findViewById(R.id.view_pager)).setCurrentItem(2, false);
        await(() -> list(activity, AccountType.FIAT) != null);
        page(activity).requireView().findViewById(R.id.img_right_drawable).performClick();
        await(() -> page(activity) instanceof BookFiatFragment && ((TextView) page(activity).requireView().findViewById(R.id.et_account_name)).length() > 0);

        View form = page(activity).requireView();
        assertEquals("joy", ((TextView) form.findViewById(R.id.et_account_name)).getText().toString());
        int[] ids = {R.id.et_account_no, R.id.et_bank_name, R.id.et_bank_swift, R.id.et_payee_address, R.id.et_remark};
        String[] values = {"012345678901", "Harbour Bank", "HRBKHKHH", "1 Harbour Road", "rent"};
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
        form.findViewById(R.id.tv_area).performClick();
        pickCountry(activity, "Hong Kong");
        assertEquals("Hong Kong", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());
        form.findViewById(R.id.btn_ok).performClick();
        await(() -> page(activity) instanceof AddressBookFragment && list(activity, AccountType.FIAT) != null && list(activity, AccountType.FIAT).getChildCount() == 1);

        list(activity, AccountType.FIAT).getChildAt(0).findViewById(R.id.layout).performClick();
        await(() -> page(activity) instanceof BookFiatFragment && page(activity).requireView().findViewById(R.id.btn_ok).isEnabled());
        ((EditText) page(activity).requireView().findViewById(R.id.et_remark)).setText("rent 2");
        page(activity).requireView().findViewById(R.id.btn_ok).performClick();
        await(() -> page(activity) instanceof AddressBookFragment && list(activity, AccountType.FIAT) != null && list(activity, AccountType.FIAT).getChildCount() == 1
                && "rent 2".equals(((TextView) list(activity, AccountType.FIAT).getChildAt(0).findViewById(R.id.tv_remark)).getText().toString()));

        list(activity, AccountType.FIAT).getChildAt(0).findViewById(R.id.layout).performClick();
        await(() -> page(activity) instanceof BookFiatFragment && page(activity).requireView().findViewById(R.id.btn_ok).isEnabled());
        page(activity).requireView().findViewById(R.id.img_right_drawable).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        await(() -> page(activity) instanceof AddressBookFragment && list(activity, AccountType.FIAT) != null && list(activity, AccountType.FIAT).getAdapter().getItemCount() == 0);
        assertEquals(0, list(activity, AccountType.FIAT).getAdapter().getItemCount());
    }

    @Test
    public void userAddsAnotherUserAsContactByTheirEmail() throws Exception {
        server.issueToken("gus@mail.test");
        MineContainerActivity activity = openAddressBook("hal@mail.test");
        ((ViewPager2) page(activity).requireView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        await(() -> list(activity, AccountType.PLATFORM) != null);

        page(activity).requireView().findViewById(R.id.img_right_drawable).performClick();
        await(() -> page(activity) instanceof BookPlatform1Fragment);
        ((EditText) page(activity).requireView().findViewById(R.id.et_email)).setText("gus@mail.test");
        page(activity).requireView().findViewById(R.id.btn_ok).performClick();
        await(() -> page(activity) instanceof BookPlatform2Fragment);
        View contact = page(activity).requireView();
        assertEquals("gus@mail.test", ((TextView) contact.findViewById(R.id.tv_account)).getText().toString());
        ((EditText) contact.findViewById(R.id.et_remark)).setText("Gus");
        contact.findViewById(R.id.btn_ok).performClick();
        await(() -> page(activity) instanceof AddressBookFragment && list(activity, AccountType.PLATFORM) != null
                && list(activity, AccountType.PLATFORM).getChildCount() == 1);

        assertEquals(1, list(activity, AccountType.PLATFORM).getAdapter().getItemCount());

        // turned, the address book is made again by the system; the contact is still listed and opens
        ActivityController<MineContainerActivity> again = Robolectric.buildActivity(MineContainerActivity.class, activity.getIntent()).setup();
        await(() -> page(again.get()) instanceof AddressBookFragment);
        ((ViewPager2) page(again.get()).requireView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        await(() -> list(again.get(), AccountType.PLATFORM) != null && list(again.get(), AccountType.PLATFORM).getChildCount() == 1
                && again.get().getSupportFragmentManager().findFragmentByTag("dialog") == null);
        MineContainerActivity turned = again.recreate().get();
        await(() -> list(turned, AccountType.PLATFORM) != null && list(turned, AccountType.PLATFORM).getChildCount() == 1);
        list(turned, AccountType.PLATFORM).getChildAt(0).findViewById(R.id.layout).performClick();
        await(() -> page(turned) instanceof BookPlatform2Fragment && ((TextView) page(turned).requireView().findViewById(R.id.tv_account)).length() > 0);
        assertEquals("gus@mail.test", ((TextView) page(turned).requireView().findViewById(R.id.tv_account)).getText().toString());
    }
}
