/*
 * Plain holder for the views of two unrelated layouts, with no behaviour of its own: the code that
 * inflates a layout looks up each view, passes the found views to the matching constructor, and
 * screen or popup code then reads the public fields. The fields are public and not final, so any
 * caller can replace them later. Code that uses a binding must know which form it holds, because
 * reading a field of the other form gives null.
 */
package app.popup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.widgets.CircleProgressBar;

/**
 * Views of the transfer and swap screen (fragment_transfer.xml), or of the withdrawal security
 * popup (pop_transfer_sec.xml). Each constructor fills the fields of its own layout; the fields of
 * the other layout stay null.
 */
public final class TransferBinding {
    /**
     * The layout root in both forms.
     */
    public LinearLayout root;
    /**
     * btnOk through tvToCurrency belong to the screen form only; the popup constructor never sets
     * them.
     */
    public Button btnOk;
    public TextView btnToVerify;
    public EditText etRemark;
    public EditText etSendAmount;
    public EditText etToAmount;
    public i0_2 header;
    public ImageView imgFromLogo;
    public ImageView imgToLogo;
    public LinearLayout llSwap;
    public LinearLayout llSwapRate;
    public LinearLayout llTransfer;
    public LinearLayout llTransferRemark;
    public CircleProgressBar progressBar;
    public RadioGroup rbOpType;
    public RadioButton rbOther;
    public RadioButton rbSelf;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView tvAmountTips;
    public TextView tvAvailable;
    public TextView tvFeeTips;
    public TextView tvFromCurrency;
    public TextView tvFromLab;
    public TextView tvMax;
    public TextView tvRate;
    public TextView tvRemarkNum;
    public TextView tvTo;
    public TextView tvToCurrency;
    /**
     * imgClose, popView, switchEmail and switchGoogle belong to the popup form only; only the
     * second constructor sets them.
     */
    public ImageView imgClose;
    /**
     * The popup's content view; in pop_transfer_sec.xml that is the root itself.
     */
    public LinearLayout popView;
    public Switch switchEmail;
    public Switch switchGoogle;

    /**
     * fragment_transfer.xml; its root must be a LinearLayout.
     */
    public TransferBinding(LinearLayout root, Button btnOk, TextView btnToVerify, EditText etRemark, EditText etSendAmount, EditText etToAmount, i0_2 header, ImageView imgFromLogo, ImageView imgToLogo, LinearLayout llSwap, LinearLayout llSwapRate, LinearLayout llTransfer, LinearLayout llTransferRemark, CircleProgressBar progressBar, RadioGroup rbOpType, RadioButton rbOther, RadioButton rbSelf, SwipeRefreshLayout swipeRefreshLayout, TextView tvAmountTips, TextView tvAvailable, TextView tvFeeTips, TextView tvFromCurrency, TextView tvFromLab, TextView tvMax, TextView tvRate, TextView tvRemarkNum, TextView tvTo, TextView tvToCurrency) {
        // Each argument is stored as given, with no null check, so a view missing from the layout
        // shows up only when a caller uses its field; the popup fields stay null here.
        this.root = root;
        this.btnOk = btnOk;
        this.btnToVerify = btnToVerify;
        this.etRemark = etRemark;
        this.etSendAmount = etSendAmount;
        this.etToAmount = etToAmount;
        this.header = header;
        this.imgFromLogo = imgFromLogo;
        this.imgToLogo = imgToLogo;
        this.llSwap = llSwap;
        this.llSwapRate = llSwapRate;
        this.llTransfer = llTransfer;
        this.llTransferRemark = llTransferRemark;
        this.progressBar = progressBar;
        this.rbOpType = rbOpType;
        this.rbOther = rbOther;
        this.rbSelf = rbSelf;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvAmountTips = tvAmountTips;
        this.tvAvailable = tvAvailable;
        this.tvFeeTips = tvFeeTips;
        this.tvFromCurrency = tvFromCurrency;
        this.tvFromLab = tvFromLab;
        this.tvMax = tvMax;
        this.tvRate = tvRate;
        this.tvRemarkNum = tvRemarkNum;
        this.tvTo = tvTo;
        this.tvToCurrency = tvToCurrency;
    }

    /**
     * pop_transfer_sec.xml; the caller passes its root LinearLayout as both root and popView.
     */
    public TransferBinding(LinearLayout root, ImageView imgClose, LinearLayout popView, Switch switchEmail, Switch switchGoogle) {
        // root and popView are stored separately and never compared, so nothing here makes them
        // the same object; all the screen fields stay null in this form.
        this.root = root;
        this.imgClose = imgClose;
        this.popView = popView;
        this.switchEmail = switchEmail;
        this.switchGoogle = switchGoogle;
    }
}
