package androidx.coordinatorlayout.widget;

/**
 * The app's view bindings of several layouts under one name: list pages, list rows and some
 * screens. A binding keeps the views of its layout in a..d, in the order of their ids; given five
 * views, the first is the root, which the page keeps itself. The fields hold the views as Object,
 * and the callers cast them.
 *
 * Pages also read a field under the name of the view it holds there: loadView is a, recyclerView
 * is b, refreshLayout and qrImage are c, and footerText, webView, secretText, tvSecretKey,
 * countryText and drabelioCallback are d.
 */
public final class h_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object loadView;
    public Object recyclerView;
    public Object refreshLayout;
    public Object qrImage;
    public Object footerText;
    public Object webView;
    public Object secretText;
    public Object tvSecretKey;
    public Object countryText;
    public Object drabelioCallback;

    public h_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.loadView = a;
        this.recyclerView = b;
        this.refreshLayout = c;
        this.qrImage = c;
        this.footerText = d;
        this.webView = d;
        this.secretText = d;
        this.tvSecretKey = d;
        this.countryText = d;
        this.drabelioCallback = d;
    }

    public h_2(Object root, Object a, Object b, Object c, Object d) {
        this(a, b, c, d);
    }
}
