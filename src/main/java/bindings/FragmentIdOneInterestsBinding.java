package bindings;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.constraintlayout.motion.widget.i0_2;

import common.MinePersonalBinding;

/**
 * Views of the add contact screen (activity_add_contract.xml), or of its fiat account section
 * (@id/fiat). The fields are numbered in the order of the constructor's parameters; each
 * constructor fills the fields of its own layout, and the others stay null.
 */
public final class FragmentIdOneInterestsBinding {
    public LinearLayout root;
    /**
     * Fiat section: the account name input.
     */
    public Object first;
    /**
     * Screen: the ok button. Fiat section: the account number input.
     */
    public Object second;
    /**
     * Screen: the crypto section binding. Fiat section: the bank name input.
     */
    public Object third;
    /**
     * Screen: the fiat section binding. Fiat section: the SWIFT input.
     */
    public Object fourth;
    /**
     * Screen: the header. Fiat section: the payee address input.
     */
    public Object fifth;
    /**
     * Screen: the platform section binding. Fiat section: the remark input.
     */
    public Object sixth;
    /**
     * Screen: the in-platform radio button. Fiat section: the section root.
     */
    public Object seventh;
    /**
     * Screen: the outside radio button. Fiat section: the area text.
     */
    public Object eighth;
    /**
     * Screen: the radio group of the two. Fiat section: the remark counter.
     */
    public Object ninth;

    /**
     * activity_add_contract.xml.
     */
    public FragmentIdOneInterestsBinding(LinearLayout root, Button second, MinePersonalBinding third, FragmentIdOneInterestsBinding fourth, i0_2 fifth, b0_2 sixth, RadioButton seventh, RadioButton eighth, RadioGroup ninth) {
        this.root = root;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }

    /**
     * The fiat section.
     */
    public FragmentIdOneInterestsBinding(EditText first, EditText second, EditText third, EditText fourth, EditText fifth, EditText sixth, LinearLayout seventh, TextView eighth, TextView ninth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }
}
