package common;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.common.widgets.VerifyCodeEditText;
import l6.ResultDispatcher;

/**
 * Views of the email code login page (fragment_email_verify.xml), or of the crypto address section
 * of the add contact screen (@id/crypto in activity_add_contract.xml). Each constructor fills
 * the fields of its own layout; the others stay null.
 */
public final class MinePersonalBinding {
    /**
     * The address input.
     */
    public Object first;
    /**
     * The remark input.
     */
    public Object second;
    /**
     * The scan button.
     */
    public Object third;
    /**
     * The section root.
     */
    public Object fourth;
    /**
     * The save radio button.
     */
    public Object fifth;
    /**
     * The temporary radio button.
     */
    public Object sixth;
    /**
     * The chain text.
     */
    public Object seventh;
    public LinearLayout root;
    public TextView getCodeButton;
    public Button okButton;
    public TextView pwdLoginButton;
    public VerifyCodeEditText codeInput;
    public ResultDispatcher header;
    public TextView tipsView;
    public TextView errorView;

    /**
     * The crypto section; fields first to seventh follow the parameter order.
     */
    public MinePersonalBinding(EditText first, EditText second, ImageView third, LinearLayout fourth, RadioButton fifth, RadioButton sixth, TextView seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * fragment_email_verify.xml.
     */
    public MinePersonalBinding(LinearLayout root, TextView getCodeButton, Button okButton, TextView pwdLoginButton, VerifyCodeEditText codeInput, ResultDispatcher header, TextView tipsView, TextView errorView) {
        this.root = root;
        this.getCodeButton = getCodeButton;
        this.okButton = okButton;
        this.pwdLoginButton = pwdLoginButton;
        this.codeInput = codeInput;
        this.header = header;
        this.tipsView = tipsView;
        this.errorView = errorView;
    }
}
