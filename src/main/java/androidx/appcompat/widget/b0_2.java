package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.zallalio.wallet.R;

/**
 * The app's view bindings of several layouts under one name: the rating step bar, the country
 * list page, bottom popups and some screens. A binding keeps the views of its layout in a..f, in
 * the order of their ids; given seven views, the first is the root.
 * The fields hold the views as Object, and the callers cast them.
 *
 * Pages also read a field under the name of the view it holds there: root is a (the root, when
 * given seven views), searchInput and submitButton are b, recyclerView is c, header and sideBar
 * are d, phoneCodeText and tipText are e, and countryText is f.
 */
public final class b0_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object root;
    public Object searchInput;
    public Object submitButton;
    public Object recyclerView;
    public Object header;
    public Object sideBar;
    public Object phoneCodeText;
    public Object tipText;
    public Object countryText;

    public b0_2(Object a, Object b, Object c, Object d, Object e, Object f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.root = a;
        this.searchInput = b;
        this.submitButton = b;
        this.recyclerView = c;
        this.header = d;
        this.sideBar = d;
        this.phoneCodeText = e;
        this.tipText = e;
        this.countryText = f;
    }

    public b0_2(Object root, Object a, Object b, Object c, Object d, Object e, Object f) {
        this(a, b, c, d, e, f);
        this.root = root;
    }

    /**
     * Binds the step bar of the rating pages (@id/state): a background and a state image per
     * step, step 3 in a and b, step 2 in c and d, step 1 in e and f.
     */
    public static b0_2 c(View view) {
        int id = R.id.img_bg3;
        View bg3 = view.findViewById(id);
        if (bg3 != null) {
            id = R.id.img_state3;
            View state3 = view.findViewById(id);
            if (state3 != null) {
                id = R.id.img_bg2;
                View bg2 = view.findViewById(id);
                if (bg2 != null) {
                    id = R.id.img_state2;
                    View state2 = view.findViewById(id);
                    if (state2 != null) {
                        id = R.id.img_bg1;
                        View bg1 = view.findViewById(id);
                        if (bg1 != null) {
                            id = R.id.img_state1;
                            View state1 = view.findViewById(id);
                            if (state1 != null) {
                                return new b0_2(bg3, state3, bg2, state2, bg1, state1);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates the country list page (activity_country): a = root, b = search input, c = list,
     * d = letter side bar, e = cancel; the page has no sixth view.
     */
    public static b0_2 g(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_country, null, false);
        int id = R.id.et_search;
        View search = view.findViewById(id);
        if (search != null) {
            id = R.id.recycler_view;
            View recyclerView = view.findViewById(id);
            if (recyclerView != null) {
                id = R.id.side_bar;
                View sideBar = view.findViewById(id);
                if (sideBar != null) {
                    id = R.id.tv_cancel;
                    View cancel = view.findViewById(id);
                    if (cancel != null) {
                        return new b0_2(view, search, recyclerView, sideBar, cancel, null);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates the network picker popup (pop_channel_select): a = root, b = close icon, c = the
     * sheet, d = list, e = tips, f = title.
     */
    public static b0_2 h(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.pop_channel_select, null, false);
        int id = R.id.img_close;
        View close = view.findViewById(id);
        if (close != null) {
            id = R.id.pop_view;
            View popView = view.findViewById(id);
            if (popView != null) {
                id = R.id.recycler_view;
                View recyclerView = view.findViewById(id);
                if (recyclerView != null) {
                    id = R.id.tv_tips;
                    View tips = view.findViewById(id);
                    if (tips != null) {
                        id = R.id.tv_title;
                        View title = view.findViewById(id);
                        if (title != null) {
                            return new b0_2(view, close, popView, recyclerView, tips, title);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates the popup that sends the user to verification (pop_kyc_tips): a = root,
     * b = cancel, c = confirm, d = close icon, e = the sheet, f = its text.
     */
    public static b0_2 i(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.pop_kyc_tips, null, false);
        int id = R.id.btn_cancel;
        View cancel = view.findViewById(id);
        if (cancel != null) {
            id = R.id.btn_ok;
            View ok = view.findViewById(id);
            if (ok != null) {
                id = R.id.img_close;
                View close = view.findViewById(id);
                if (close != null) {
                    id = R.id.pop_view;
                    View popView = view.findViewById(id);
                    if (popView != null) {
                        id = R.id.tv_content;
                        View content = view.findViewById(id);
                        if (content != null) {
                            return new b0_2(view, cancel, ok, close, popView, content);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates the asset picker popup (pop_select_asset): a = root, b = close icon, c = load
     * view, d = the sheet, e = list, f = title.
     */
    public static b0_2 j(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.pop_select_asset, null, false);
        int id = R.id.img_close;
        View close = view.findViewById(id);
        if (close != null) {
            id = R.id.load_view;
            View loadView = view.findViewById(id);
            if (loadView != null) {
                id = R.id.pop_view;
                View popView = view.findViewById(id);
                if (popView != null) {
                    id = R.id.recycler_view;
                    View recyclerView = view.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.tv_title;
                        View title = view.findViewById(id);
                        if (title != null) {
                            return new b0_2(view, close, loadView, popView, recyclerView, title);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
