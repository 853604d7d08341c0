/*
 * Inflates the pop_send layout and keeps direct references to its child views, so callers can set
 * texts and listeners without searching the view tree again. inflate looks up each required child
 * id in a fixed order, with one nested null check per view, and calls the constructor only after
 * every lookup has returned a view. When a lookup fails, the shared id variable still holds that
 * view's id, and its resource name goes into the thrown exception. Four views (ll_1, ll_3, ll_4,
 * tv_title) are required to exist but are not kept as fields. The root and rootRow fields hold the
 * same view.
 */
package app.popup;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.wallet.R;

/**
 * pop_send.xml
 */
public final class PopSendBinding {
    /**
     * Top view of the inflated layout, cast to LinearLayout in inflate; rootRow receives this same
     * reference.
     */
    public final LinearLayout root;

    /**
     * Taken from btn_ok; closeImage below comes from img_close, and both must exist or inflate
     * throws.
     */
    public final Button okButton;
    public final ImageView closeImage;
    /**
     * Bound to ll_2; row5 is bound to ll_5, and the other numbered rows are checked but not
     * stored.
     */
    public final LinearLayout row2;

    /**
     * Bound to tv_content1; each contentNN field below is bound to the id tv_contentNN with the
     * same digits.
     */
    public final TextView content1;
    public final TextView content21;
    public final TextView content22;
    public final TextView content31;
    public final TextView content32;
    public final TextView content41;
    public final TextView content42;
    public final TextView content51;
    public final TextView content52;
    /**
     * label1 to label5 are bound to tv_lab1 to tv_lab5 in order.
     */
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    /**
     * Bound to tv_tips, the last view stored before the final tv_title check.
     */
    public final TextView tipsText;
    public final LinearLayout row5;
    /**
     * inflate passes root here as well, so writing to rootRow changes the same view as root.
     */
    public final LinearLayout rootRow;

    /**
     * Stores each argument as given, with no null checks. The parameter order differs from the
     * field order: row2, row5 and rootRow come before the text views. Anyone building the binding
     * directly must follow this list, because every text view argument has the same type and a
     * swapped argument would still compile.
     */
    public PopSendBinding(LinearLayout root, Button okButton, ImageView closeImage, LinearLayout row2, LinearLayout row5, LinearLayout rootRow, TextView content1, TextView content21, TextView content22, TextView content31, TextView content32, TextView content41, TextView content42, TextView content51, TextView content52, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView tipsText) {
        this.root = root;
        this.okButton = okButton;
        this.closeImage = closeImage;
        this.row2 = row2;
        this.row5 = row5;
        this.rootRow = rootRow;
        this.content1 = content1;
        this.content21 = content21;
        this.content22 = content22;
        this.content31 = content31;
        this.content32 = content32;
        this.content41 = content41;
        this.content42 = content42;
        this.content51 = content51;
        this.content52 = content52;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.tipsText = tipsText;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root has no parent and
     * the caller must attach it. The method either returns a binding with all stored views
     * non-null or throws.
     */
    public static PopSendBinding inflate(LayoutInflater inflater) {
        // Declared final and kept outside the nested checks because the exception code at the end
        // needs rootView to resolve the resource name of the missing id.
        final View rootView = inflater.inflate(R.layout.pop_send, null, false);
        // id is reassigned right before each lookup. After a failed check it therefore still names
        // the view that was not found. Reordering an assignment after its lookup would make the
        // error message name the wrong view.
        var id = R.id.btn_ok;
        var okButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (okButton != null) {
            id = R.id.img_close;
            var closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImage != null) {
                id = R.id.ll_1;
                // ll_1 is only checked for presence; the binding keeps no reference to it.
                if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                    id = R.id.ll_2;
                    var row2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (row2 != null) {
                        id = R.id.ll_3;
                        // ll_3 and ll_4 are likewise required but not stored.
                        if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                            id = R.id.ll_4;
                            if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                id = R.id.ll_5;
                                var row5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (row5 != null) {
                                    id = R.id.tv_content1;
                                    // The cast runs only after all five rows were found. A layout
                                    // whose top element is not a LinearLayout fails here with
                                    // ClassCastException, not with the missing-view exception.
                                    var root = (LinearLayout) rootView;
                                    var content1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (content1 != null) {
                                        id = R.id.tv_content21;
                                        var content21 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (content21 != null) {
                                            id = R.id.tv_content22;
                                            var content22 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (content22 != null) {
                                                id = R.id.tv_content31;
                                                var content31 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (content31 != null) {
                                                    id = R.id.tv_content32;
                                                    var content32 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (content32 != null) {
                                                        id = R.id.tv_content41;
                                                        var content41 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (content41 != null) {
                                                            id = R.id.tv_content42;
                                                            var content42 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (content42 != null) {
                                                                id = R.id.tv_content51;
                                                                var content51 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (content51 != null) {
                                                                    id = R.id.tv_content52;
                                                                    var content52 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    // Every content view from tv_content1 through
                                                                    // tv_content52 must be present before the label
                                                                    // lookups start.
                                                                    if (content52 != null) {
                                                                        id = R.id.tv_lab1;
                                                                        var label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (label1 != null) {
                                                                            id = R.id.tv_lab2;
                                                                            var label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (label2 != null) {
                                                                                id = R.id.tv_lab3;
                                                                                var label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (label3 != null) {
                                                                                    id = R.id.tv_lab4;
                                                                                    var label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (label4 != null) {
                                                                                        id = R.id.tv_lab5;
                                                                                        var label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (label5 != null) {
                                                                                            id = R.id.tv_tips;
                                                                                            var tipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tipsText != null) {
                                                                                                id = R.id.tv_title;
                                                                                                // tv_title must exist for inflate to succeed, but it
                                                                                                // is not stored, so callers cannot reach the title
                                                                                                // through this binding.
                                                                                                if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                                                    // root is passed twice, once for root and once for
                                                                                                    // rootRow.
                                                                                                    return new PopSendBinding(root, okButton, closeImage,
                                                                                                            row2, row5, root, content1, content21, content22,
                                                                                                            content31, content32, content41, content42, content51,
                                                                                                            content52, label1, label2, label3, label4, label5,
                                                                                                            tipsText);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any check fails. Example: if tv_content31 is absent, id was last set to
        // R.id.tv_content31, so the message ends with that view's full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        // The exception is thrown instead of returning null, so callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
