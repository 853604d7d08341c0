/*
 * Holds the views of one inflated layout out of three, chosen by which constructor is called, and
 * each constructor sets only its own fields. root is set in every form and btnOk and header in
 * two, so anything else is null unless the matching layout built the instance. The password and
 * reset pages bind views of the same kinds under different field names, so code serving both must
 * read different fields for each.
 */
package app.popup;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

import com.zallalio.widgets.ItemViewText;
import l6.ResultDispatcher;

/**
 * Views of one of three layouts: the mine tab (fragment_mine.xml), the set or alter password page
 * (fragment_password.xml) or the reset password page (fragment_pwd_reset.xml). Each constructor fills
 * the fields of its own layout; the others stay null.
 */
public final class PasswordFragmentBinding {
    /**
     * The layout root in every form: a RelativeLayout for the mine tab, a LinearLayout otherwise.
     */
    public View root;
    /**
     * Mine tab entries, set only by the fragment_mine.xml constructor.
     */
    public ItemViewText rlAboutUs;
    public ItemViewText rlAccountSecurity;
    public ItemViewText rlAddressBook;
    public ItemViewText rlCurrency;
    public ItemViewText rlHelpCenter;
    public ItemViewText rlIdInterests;
    public ItemViewText rlLanguage;
    public RelativeLayout rlMine;
    public ItemViewText rlRating;
    public TextView tvUsername;
    /**
     * Shared by the password and reset constructors.
     */
    public Button btnOk;
    /**
     * An i0_2 header binding on the password page, a ResultDispatcher one on the reset page.
     */
    public Object header;
    /**
     * Password page fields; the reset page puts views of the same kinds in letterBox through
     * tvError instead.
     */
    public CheckBox cbLetter;
    public CheckBox cbNumber;
    public CheckBox cbNumberLen;
    public EditText etConfirmPwd;
    public EditText etNewPwd;
    public ImageView imgConfirmEye;
    public ImageView imgNewEye;
    public TextView tvMTitle;
    public TextView tvRepwdErr;
    /**
     * Reset page fields.
     */
    public CheckBox letterBox;
    public CheckBox numberBox;
    public CheckBox numberLenBox;
    public EditText confirmPwd;
    public EditText newPwd;
    public ImageView confirmEye;
    public ImageView newEye;
    public TextView tvError;

    /**
     * fragment_mine.xml.
     */
    public PasswordFragmentBinding(RelativeLayout root, ItemViewText rlAboutUs, ItemViewText rlAccountSecurity, ItemViewText rlAddressBook, ItemViewText rlCurrency, ItemViewText rlHelpCenter, ItemViewText rlIdInterests, ItemViewText rlLanguage, RelativeLayout rlMine, ItemViewText rlRating, TextView tvUsername) {
        // root is stored as a plain View, so code that needs RelativeLayout methods must cast it.
        this.root = root;
        this.rlAboutUs = rlAboutUs;
        this.rlAccountSecurity = rlAccountSecurity;
        this.rlAddressBook = rlAddressBook;
        this.rlCurrency = rlCurrency;
        this.rlHelpCenter = rlHelpCenter;
        this.rlIdInterests = rlIdInterests;
        this.rlLanguage = rlLanguage;
        this.rlMine = rlMine;
        this.rlRating = rlRating;
        this.tvUsername = tvUsername;
    }

    /**
     * fragment_password.xml.
     */
    public PasswordFragmentBinding(LinearLayout root, Button btnOk, CheckBox cbLetter, CheckBox cbNumber, CheckBox cbNumberLen, EditText etConfirmPwd, EditText etNewPwd, i0_2 header, ImageView imgConfirmEye, ImageView imgNewEye, TextView tvMTitle, TextView tvRepwdErr) {
        // Twelve parameters against the reset overload's eleven, and the header type differs too.
        // etConfirmPwd comes before etNewPwd and imgConfirmEye before imgNewEye, and since each
        // pair shares a type, a swap would compile unnoticed.
        this.root = root;
        this.btnOk = btnOk;
        this.cbLetter = cbLetter;
        this.cbNumber = cbNumber;
        this.cbNumberLen = cbNumberLen;
        this.etConfirmPwd = etConfirmPwd;
        this.etNewPwd = etNewPwd;
        this.header = header;
        this.imgConfirmEye = imgConfirmEye;
        this.imgNewEye = imgNewEye;
        this.tvMTitle = tvMTitle;
        this.tvRepwdErr = tvRepwdErr;
    }

    /**
     * fragment_pwd_reset.xml.
     */
    public PasswordFragmentBinding(LinearLayout root, Button btnOk, CheckBox letterBox, CheckBox numberBox, CheckBox numberLenBox, EditText confirmPwd, EditText newPwd, ResultDispatcher header, ImageView confirmEye, ImageView newEye, TextView tvError) {
        // The same order holds here: confirmPwd precedes newPwd, and confirmEye precedes newEye.
        this.root = root;
        this.btnOk = btnOk;
        this.letterBox = letterBox;
        this.numberBox = numberBox;
        this.numberLenBox = numberLenBox;
        this.confirmPwd = confirmPwd;
        this.newPwd = newPwd;
        this.header = header;
        this.confirmEye = confirmEye;
        this.newEye = newEye;
        this.tvError = tvError;
    }
}
