/*
 * Holds the views of one inflated layout out of four, chosen by which constructor is called. The
 * overloads differ in parameter types and count, and each sets only its own fields. The shared
 * fields header, okButton and root are filled by more than one constructor, so a reader must know
 * which layout built the instance before using any field, since the rest stay null. The class does
 * no lookup, checking or listener wiring itself.
 */
package app.popup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import l6.ResultDispatcher;

/**
 * Views of one of four layouts: the record filter popup (pop_record_filter.xml), the fiat address
 * book form (fragment_book_fiat.xml), the level-two interests page (fragment_id2_interests.xml) or the
 * password login page (fragment_pwd_login.xml). Each constructor fills the fields of its own layout;
 * the others stay null.
 */
public final class FilterPanelBinding {
    /**
     * The filter popup root, an i0_2 header binding, or a ResultDispatcher header binding.
     */
    public Object header;
    /**
     * Filled only by the filter popup constructor.
     */
    public TextView dateFilterButton;
    /**
     * Set by both the filter popup constructor and the password login constructor.
     */
    public Button okButton;
    public Button resetButton;
    public RecyclerView currencyList;
    public ImageView closeButton;
    public LinearLayout content;
    public RecyclerView stateList;
    public TextView timeText;
    public RecyclerView typeList;
    /**
     * Set by the fiat book constructor and the password login constructor; the filter popup keeps
     * its root in header and content instead.
     */
    public LinearLayout root;
    /**
     * Fields of the fiat address book form.
     */
    public Button btnOk;
    public EditText etAccountName;
    public EditText etAccountNo;
    public EditText etBankName;
    public EditText etBankSwift;
    public EditText etPayeeAddress;
    public EditText etRemark;
    public TextView tvArea;
    public TextView tvCount;
    /**
     * Fields of the level-two interests page.
     */
    public ConstraintLayout contentLayout;
    public Button btn;
    public TextView tips;
    public TextView tvCardLevel;
    public TextView tvCryptoDepositLimit;
    public TextView tvCryptoSendLimit;
    public TextView tvCurrentLevel;
    public TextView tvFiatDepositLimit;
    public TextView tvFiatSendLimit;
    public TextView tvInterestsNum;
    /**
     * Fields of the password login page.
     */
    public TextView forgetPwdButton;
    public TextView verifyLoginButton;
    public EditText pwdInput;
    public ImageView clearView;
    public ImageView eyeView;
    public TextView emailView;
    public TextView tipsView;

    /**
     * pop_record_filter.xml. The popup root is passed twice: as header and as content, the two views
     * the bottom dialog is built from.
     */
    public FilterPanelBinding(LinearLayout header, TextView dateFilterButton, Button okButton, Button resetButton, RecyclerView currencyList, ImageView closeButton, LinearLayout content, RecyclerView stateList, TextView timeText, RecyclerView typeList) {
        // currencyList, stateList and typeList are all RecyclerViews, so passing them out of order
        // still compiles but binds the wrong lists.
        this.header = header;
        this.dateFilterButton = dateFilterButton;
        this.okButton = okButton;
        this.resetButton = resetButton;
        this.currencyList = currencyList;
        this.closeButton = closeButton;
        this.content = content;
        this.stateList = stateList;
        this.timeText = timeText;
        this.typeList = typeList;
    }

    /**
     * fragment_book_fiat.xml.
     */
    public FilterPanelBinding(LinearLayout root, Button btnOk, EditText etAccountName, EditText etAccountNo, EditText etBankName, EditText etBankSwift, EditText etPayeeAddress, EditText etRemark, i0_2 header, TextView tvArea, TextView tvCount) {
        // The six EditTexts come in a fixed order that only the parameter names tie to their
        // fields, and header here holds an i0_2, so code reading header must check its type before
        // casting.
        this.root = root;
        this.btnOk = btnOk;
        this.etAccountName = etAccountName;
        this.etAccountNo = etAccountNo;
        this.etBankName = etBankName;
        this.etBankSwift = etBankSwift;
        this.etPayeeAddress = etPayeeAddress;
        this.etRemark = etRemark;
        this.header = header;
        this.tvArea = tvArea;
        this.tvCount = tvCount;
    }

    /**
     * fragment_id2_interests.xml.
     */
    public FilterPanelBinding(ConstraintLayout contentLayout, Button btn, TextView tips, TextView tvCardLevel, TextView tvCryptoDepositLimit, TextView tvCryptoSendLimit, TextView tvCurrentLevel, TextView tvFiatDepositLimit, TextView tvFiatSendLimit, TextView tvInterestsNum) {
        // Eight TextViews follow the button, and a swap among them would compile and show the
        // limits in the wrong places.
        this.contentLayout = contentLayout;
        this.btn = btn;
        this.tips = tips;
        this.tvCardLevel = tvCardLevel;
        this.tvCryptoDepositLimit = tvCryptoDepositLimit;
        this.tvCryptoSendLimit = tvCryptoSendLimit;
        this.tvCurrentLevel = tvCurrentLevel;
        this.tvFiatDepositLimit = tvFiatDepositLimit;
        this.tvFiatSendLimit = tvFiatSendLimit;
        this.tvInterestsNum = tvInterestsNum;
    }

    /**
     * fragment_pwd_login.xml.
     */
    public FilterPanelBinding(LinearLayout root, TextView forgetPwdButton, Button okButton, TextView verifyLoginButton, EditText pwdInput, ResultDispatcher header, ImageView clearView, ImageView eyeView, TextView emailView, TextView tipsView) {
        // Starts like the filter popup overload with a LinearLayout, a TextView and a Button; the
        // fourth parameter, a TextView here and a Button there, selects this one. header holds a
        // ResultDispatcher here.
        this.root = root;
        this.forgetPwdButton = forgetPwdButton;
        this.okButton = okButton;
        this.verifyLoginButton = verifyLoginButton;
        this.pwdInput = pwdInput;
        this.header = header;
        this.clearView = clearView;
        this.eyeView = eyeView;
        this.emailView = emailView;
        this.tipsView = tipsView;
    }
}
