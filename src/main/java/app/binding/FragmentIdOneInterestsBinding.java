/*
 * Holds the views of the first rating step so the fragment reaches them by field instead of
 * looking them up; every field is final, so the set of views is fixed for the life of the binding.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

/**
 * Views of the first rating step (fragment_rating_info1.xml).
 */
public final class FragmentIdOneInterestsBinding {
    public final LinearLayout root;
    public final Button btnNext;
    public final EditText etAddress;
    public final EditText etMediaAccount;
    public final i0_2 header;
    public final TextView tvChain;
    public final TextView tvEducation;
    public final TextView tvMaritalStatus;
    public final TextView tvSocialApp;

    /**
     * Arguments come in field order; two EditText and four TextView parameters sit side by side,
     * so swapping two of them still compiles and only shows up as the wrong view.
     */
    public FragmentIdOneInterestsBinding(LinearLayout root, Button btnNext, EditText etAddress, EditText etMediaAccount, i0_2 header, TextView tvChain, TextView tvEducation, TextView tvMaritalStatus, TextView tvSocialApp) {
        this.root = root;
        this.btnNext = btnNext;
        this.etAddress = etAddress;
        this.etMediaAccount = etMediaAccount;
        this.header = header;
        this.tvChain = tvChain;
        this.tvEducation = tvEducation;
        this.tvMaritalStatus = tvMaritalStatus;
        this.tvSocialApp = tvSocialApp;
    }
}
