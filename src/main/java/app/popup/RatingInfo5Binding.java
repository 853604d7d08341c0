/*
 * Holds the views of one inflated layout out of three, chosen by which constructor is called. root
 * and header are set by every form, and the other fields only by their own. The overloads are told
 * apart by count and by the second parameter: the fiat account and record detail forms both take
 * fifteen, a Button second in one and an i0_2 in the other, while the contacts form takes
 * fourteen. Many parameters in a row share a type, so only their order ties each view to its
 * field.
 */
package app.popup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.constraintlayout.motion.widget.i0_2;

import com.zallalio.widgets.ItemDepositView;
import com.zallalio.widgets.ItemRecordView;

/**
 * Views of one of three layouts: the rating contacts step (fragment_rating_info5.xml), the record
 * detail screen (activity_record_detail.xml) or the fiat account screen (fragment_fiat_account.xml).
 * Each constructor fills the fields of its own layout; the others stay null.
 */
public final class RatingInfo5Binding {
    /**
     * The layout root in every form.
     */
    public LinearLayout root;
    /**
     * The page header in every form.
     */
    public i0_2 header;
    /**
     * Rating contacts fields.
     */
    public Button btnSubmit;
    public ImageView imgContact1;
    public ImageView imgContact2;
    public LinearLayout llRelation1;
    public LinearLayout llRelation2;
    /**
     * Holds a b0_2 here, unlike imgState and tvState of the record detail form.
     */
    public b0_2 state;
    public EditText tvContactName1;
    public EditText tvContactName2;
    public EditText tvContactNum1;
    public EditText tvContactNum2;
    public TextView tvRelation1;
    public TextView tvRelation2;
    /**
     * Record detail fields.
     */
    public ImageView imgState;
    public ItemRecordView ivt0;
    public ItemRecordView ivt1;
    public ItemRecordView ivt2;
    public ItemRecordView ivt3;
    public ItemRecordView ivt4;
    public ItemRecordView ivt5;
    public ItemRecordView ivt6;
    public ItemRecordView ivtOrderNo;
    public TextView redbagDetail;
    public TextView tvAmount;
    public TextView tvFailTips;
    public TextView tvState;
    /**
     * Fiat account fields. Despite the tv prefix, most are ItemDepositViews; only tvAgentBank and
     * tvBankInfo are TextViews.
     */
    public Button btnOk;
    public ItemDepositView tvAccountName;
    public ItemDepositView tvAccountNo;
    public TextView tvAgentBank;
    public ItemDepositView tvBankAddress;
    public TextView tvBankInfo;
    public ItemDepositView tvBankName;
    public ItemDepositView tvBankSwift;
    public ItemDepositView tvUsdAgentBankName;
    public ItemDepositView tvUsdAgentBankSwift;
    public ItemDepositView tvUsdMiddleAccountNo;
    public ItemDepositView tvUsdMiddleBankName;
    public ItemDepositView tvUsdMiddleBankSwift;

    /**
     * fragment_rating_info5.xml.
     */
    public RatingInfo5Binding(LinearLayout root, Button btnSubmit, i0_2 header, ImageView imgContact1, ImageView imgContact2, LinearLayout llRelation1, LinearLayout llRelation2, b0_2 state, EditText tvContactName1, EditText tvContactName2, EditText tvContactNum1, EditText tvContactNum2, TextView tvRelation1, TextView tvRelation2) {
        // The contact EditTexts come as both names and then both numbers, not as a name and number
        // per contact.
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.header = header;
        this.imgContact1 = imgContact1;
        this.imgContact2 = imgContact2;
        this.llRelation1 = llRelation1;
        this.llRelation2 = llRelation2;
        this.state = state;
        this.tvContactName1 = tvContactName1;
        this.tvContactName2 = tvContactName2;
        this.tvContactNum1 = tvContactNum1;
        this.tvContactNum2 = tvContactNum2;
        this.tvRelation1 = tvRelation1;
        this.tvRelation2 = tvRelation2;
    }

    /**
     * activity_record_detail.xml.
     */
    public RatingInfo5Binding(LinearLayout root, i0_2 header, ImageView imgState, ItemRecordView ivt0, ItemRecordView ivt1, ItemRecordView ivt2, ItemRecordView ivt3, ItemRecordView ivt4, ItemRecordView ivt5, ItemRecordView ivt6, ItemRecordView ivtOrderNo, TextView redbagDetail, TextView tvAmount, TextView tvFailTips, TextView tvState) {
        // After imgState come eight ItemRecordViews, ivt0 through ivt6 and then ivtOrderNo,
        // followed by four TextViews.
        this.root = root;
        this.header = header;
        this.imgState = imgState;
        this.ivt0 = ivt0;
        this.ivt1 = ivt1;
        this.ivt2 = ivt2;
        this.ivt3 = ivt3;
        this.ivt4 = ivt4;
        this.ivt5 = ivt5;
        this.ivt6 = ivt6;
        this.ivtOrderNo = ivtOrderNo;
        this.redbagDetail = redbagDetail;
        this.tvAmount = tvAmount;
        this.tvFailTips = tvFailTips;
        this.tvState = tvState;
    }

    /**
     * fragment_fiat_account.xml.
     */
    public RatingInfo5Binding(LinearLayout root, Button btnOk, i0_2 header, ItemDepositView tvAccountName, ItemDepositView tvAccountNo, TextView tvAgentBank, ItemDepositView tvBankAddress, TextView tvBankInfo, ItemDepositView tvBankName, ItemDepositView tvBankSwift, ItemDepositView tvUsdAgentBankName, ItemDepositView tvUsdAgentBankSwift, ItemDepositView tvUsdMiddleAccountNo, ItemDepositView tvUsdMiddleBankName, ItemDepositView tvUsdMiddleBankSwift) {
        // Twelve views follow header: ten ItemDepositViews and two TextViews, which sit at
        // positions six and eight. Neighbouring ItemDepositViews can be swapped without a compile
        // error.
        this.root = root;
        this.btnOk = btnOk;
        this.header = header;
        this.tvAccountName = tvAccountName;
        this.tvAccountNo = tvAccountNo;
        this.tvAgentBank = tvAgentBank;
        this.tvBankAddress = tvBankAddress;
        this.tvBankInfo = tvBankInfo;
        this.tvBankName = tvBankName;
        this.tvBankSwift = tvBankSwift;
        this.tvUsdAgentBankName = tvUsdAgentBankName;
        this.tvUsdAgentBankSwift = tvUsdAgentBankSwift;
        this.tvUsdMiddleAccountNo = tvUsdMiddleAccountNo;
        this.tvUsdMiddleBankName = tvUsdMiddleBankName;
        this.tvUsdMiddleBankSwift = tvUsdMiddleBankSwift;
    }
}
