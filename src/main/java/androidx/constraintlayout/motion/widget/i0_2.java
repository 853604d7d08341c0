package androidx.constraintlayout.motion.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.Result;
import com.zallalio.bean.rsp.SwapLockResp;
import com.zallalio.bean.rsp.SwapPair;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.presenter.TransferPresenter;
import com.zallalio.ui.home.transfer.TransferFragment;
import com.zallalio.wallet.R;

import java.math.BigDecimal;
import java.util.HashMap;

import app.task2.SwapLockCallback;
import app.task2.TaskHandler;
import app.util.AmountFormat;
import app.util.JsonEncoder;

/**
 * The app's view bindings of several layouts under one name (the page header, list pages, list
 * popups, asset rows and some screens), and the callback of the swap rate lock.
 *
 * A binding keeps the views of its layout in the fields a to f_2, in the order of their ids: the
 * views handed to a constructor fill the last fields, so five views go to b..f_2 and six to
 * a..f_2. The fields hold the views as Object, and the callers cast them.
 */
public final class i0_2 implements ResultCallback {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f_2;
    /**
     * Some pages read a field under the name of the view it holds: the root of the asset page
     * (kind 4, b), the next button and clear icon of the email login page (kind 7, b and e), and
     * the views of a list page (e(): c, d, e, f_2).
     */
    public Object root;
    public Object btnLogin;
    public Object ivClear;
    public Object loadView;
    public Object recyclerView;
    public Object refreshLayout;
    public Object footerText;

    /**
     * Five views of one layout, stored in b..f_2. kind tells which layout they come from.
     */
    public i0_2(Object b, Object c, Object d, Object e, Object f, int kind) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f_2 = f;
        if (kind == 4) {
            this.root = b;
        }
    }

    /**
     * Six views of one layout, stored in a..f_2. kind tells which layout they come from; for the
     * email login page (7) the next button and the clear icon are also kept under their names.
     */
    public i0_2(Object a, Object b, Object c, Object d, Object e, Object f, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f_2 = f;
        if (kind == 7) {
            this.btnLogin = b;
            this.ivClear = e;
        }
    }

    /**
     * The swap rate lock callback: f_2 holds the presenter, b the amount as typed, c and d the
     * assets swapped from and to, and e their pair.
     */
    public i0_2(TransferPresenter presenter, String amountText, Asset fromAsset, Asset toAsset, SwapPair swapPair) {
        this.f_2 = presenter;
        this.b = amountText;
        this.c = fromAsset;
        this.d = toAsset;
        this.e = swapPair;
    }

    /**
     * Binds the page header (view_header, included as @id/header): a = its root, b = back area,
     * c = right icon, d = the icon by the title, e = right text, f_2 = title.
     */
    public static i0_2 b(View view) {
        int id = R.id.img_back;
        View back = view.findViewById(id);
        if (back != null) {
            id = R.id.img_right_drawable;
            View rightIcon = view.findViewById(id);
            if (rightIcon != null) {
                id = R.id.img_title_logo;
                View titleIcon = view.findViewById(id);
                if (titleIcon != null) {
                    id = R.id.tv_right_text;
                    View rightText = view.findViewById(id);
                    if (rightText != null) {
                        id = R.id.tv_title;
                        View title = view.findViewById(id);
                        if (title != null) {
                            return new i0_2(view, back, rightIcon, titleIcon, rightText, title, 0);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates a refreshable list page (fragment_recycleview): b = the refresh layout at its root,
     * c = load view, d = list, e = the refresh layout, f_2 = the end-of-list text.
     */
    public static i0_2 e(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_recycleview, null, false);
        int id = R.id.load_view;
        View loadView = view.findViewById(id);
        if (loadView != null) {
            id = R.id.recyclerView;
            View recyclerView = view.findViewById(id);
            if (recyclerView != null) {
                id = R.id.tv_over;
                View overText = view.findViewById(id);
                if (overText != null) {
                    i0_2 binding = new i0_2(view, loadView, recyclerView, view, overText, 1);
                    binding.loadView = loadView;
                    binding.recyclerView = recyclerView;
                    binding.refreshLayout = view;
                    binding.footerText = overText;
                    return binding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates the list popup (pop_select_list) for currencies, languages and options: b = root,
     * c = close icon, d = the sheet, e = list, f_2 = title.
     */
    public static i0_2 f(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.pop_select_list, null, false);
        int id = R.id.img_close;
        View close = view.findViewById(id);
        if (close != null) {
            id = R.id.pop_view;
            View popView = view.findViewById(id);
            if (popView != null) {
                id = R.id.recycler_view;
                View recyclerView = view.findViewById(id);
                if (recyclerView != null) {
                    id = R.id.tv_title;
                    View title = view.findViewById(id);
                    if (title != null) {
                        return new i0_2(view, close, popView, recyclerView, title, 2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates the popup that picks the verification (pop_verify_type): b = root, c = e-mail row,
     * d = Google row, e = close icon, f_2 = the sheet.
     */
    public static i0_2 g(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.pop_verify_type, null, false);
        int id = R.id.btn_email;
        View email = view.findViewById(id);
        if (email != null) {
            id = R.id.btn_google;
            View google = view.findViewById(id);
            if (google != null) {
                id = R.id.img_close;
                View close = view.findViewById(id);
                if (close != null) {
                    id = R.id.pop_view;
                    View popView = view.findViewById(id);
                    if (popView != null) {
                        return new i0_2(view, email, google, close, popView, 3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The rate is locked: the fee of the typed amount is previewed, and SwapLockCallback then
     * opens the confirmation with the locked rate. A failed lock shows its message.
     */
    @Override
    public void onResult(Result result) {
        TransferPresenter presenter = (TransferPresenter) this.f_2;
        if (presenter.destroyed) {
            return;
        }
        if (result.getCode() != 0) {
            ((TransferFragment) presenter.getView()).onRequestFailure(result.getMsg());
            return;
        }
        String amountText = (String) this.b;
        Asset fromAsset = (Asset) this.c;
        Asset toAsset = (Asset) this.d;
        BigDecimal amount = AmountFormat.parseDecimal(amountText);
        BigDecimal rate = AmountFormat.parseDecimal(((SwapLockResp) result.getData()).getExchangeRate());
        // The swap is charged like a balance transfer, on the amount in the source currency.
        HashMap<String, Object> params = new HashMap<>();
        params.put("chargeEventType", "SWAP");
        params.put("channel", "BALANCE");
        params.put("amount", amountText);
        params.put("currency", fromAsset.getCurrencyCode());
        SwapLockCallback feeCallback = new SwapLockCallback(this, amount, rate, (SwapPair) this.e, fromAsset, toAsset, amountText, result);
        AppApi.instance.previewCharge(JsonEncoder.INSTANCE.encode(params), new TaskHandler(presenter, feeCallback, 2));
    }

    @Override
    public void onError(String err) {
        TransferPresenter presenter = (TransferPresenter) this.f_2;
        if (presenter.destroyed) {
            return;
        }
        ((TransferFragment) presenter.getView()).networkError();
    }
}
