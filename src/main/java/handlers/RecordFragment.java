/*
 * Hosts the transaction record screen: a header with a type label, a RecordContentFragment that
 * lists records, and a bottom filter popup that narrows that list. The popup holds three grid
 * selectors for type, state and currency, backed by CheckInfo lists built in initData, plus a
 * date-range line that defaults to the last three months. Pending choices live in this fragment's
 * fields and are copied into filterState only when the OK listener applies them. binding comes
 * from createView, and showFilterFragment does nothing while it is null. A restoring
 * showFilterPopup reads filterState, so showFilterFragment must have run first.
 */
package handlers;

import androidx.viewbinding.ViewBindings;
import app.account.OperationStatus;
import app.account.TransactionType2;
import app.adapter.RatingSelectAdapter;
import app.popup.FilterPanelBinding;
import app.popup.RowWithLabel;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.widgets.timepicker.DateAndTimePicker;
import com.zallalio.base.BaseFragment;
import com.zallalio.bean.CheckInfo;
import com.zallalio.widgets.BottomDialog;
import com.zallalio.wallet.R;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

import datetime.DateUtils;

public class RecordFragment extends BaseFragment {

    /**
     * The pending range as formatted day strings. An empty start makes showFilterPopup fill in the
     * three-month default.
     */
    public String startDate, endDate;
    /**
     * Recreated on every showFilterPopup call.
     */
    public BottomDialog filterPopup;
    /**
     * Null means no type was chosen. The label and the content fragment then fall back to deposit.
     */
    public TransactionType2 typeFilter;
    /**
     * Null selects the state item tagged with an empty string.
     */
    public OperationStatus stateFilter;
    /**
     * Null or empty selects the currency item tagged with an empty string.
     */
    public String currencyFilter;
    public com.google.android.material.datepicker.c_2 dateBinding;
    public BottomDialog datePopup;
    /**
     * Dates picked in the date popup. FilterClickListener action 2 copies them into startDate and
     * endDate.
     */
    public String initialStartDate;
    public String initialEndDate;
    public RowWithLabel binding;
    public FilterPanelBinding filterBinding;
    /**
     * The content fragment now in the container. It holds the applied filter, and each
     * showFilterFragment call replaces it.
     */
    public RecordContentFragment filterState;

    /** Set when the filter popup is closed through the date filter button. */
    public boolean cancelled = false;

    /**
     * These lists are kept across popups. showFilterPopup only resets their check flags.
     */
    public final ArrayList<CheckInfo> typeItems = new ArrayList<>();
    public final ArrayList<CheckInfo> stateItems = new ArrayList<>();
    public final ArrayList<CheckInfo> currencyItems = new ArrayList<>();

    @Override
    public final void initView(View rootView) {
        showFilterFragment();
    }

    @Override
    public final void initData() {
        // Tags are type codes as strings, so showFilterPopup can compare them with typeFilter's
        // code.
        typeItems.add(new CheckInfo(false, String.valueOf(TransactionType2.DEPOSIT.getCode()), getString(R.string.btn_deposit)));
        typeItems.add(new CheckInfo(false, String.valueOf(TransactionType2.WITHDRAWAL.getCode()), getString(R.string.btn_withdrawal)));
        typeItems.add(new CheckInfo(false, String.valueOf(TransactionType2.SWAP.getCode()), getString(R.string.btn_swap)));

        // The empty tag matches a null stateFilter in showFilterPopup.
        stateItems.add(new CheckInfo(false, "", getString(R.string.lab_all)));
        stateItems.add(new CheckInfo(false, OperationStatus.SUCCESS.getCode(), getString(R.string.state_success)));
        stateItems.add(new CheckInfo(false, OperationStatus.PROCESSING.getCode(), getString(R.string.state_processing)));
        stateItems.add(new CheckInfo(false, OperationStatus.FAIL.getCode(), getString(R.string.state_fail)));

        // The first currency item starts checked, and an empty currencyFilter checks it again each
        // time the popup opens.
        currencyItems.add(new CheckInfo(true, "", getString(R.string.lab_all)));
        Arrays.asList("USDT", "USDC", "BTC", "USD").forEach(code ->
                currencyItems.add(new CheckInfo(false, code, code)));
    }

    /** Sets the type label and adds the record list fragment to the container. */
    public final void showFilterFragment() {
        // Without the binding from createView there is no label or container to fill.
        if (binding == null) return;
        binding.label.setOnClickListener(new FilterClickListener(this, 3));
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // A fresh fragment has a null typeFilter, so it shows the deposit label and gives the
        // content fragment type DEPOSIT.
        TransactionType2 type = Objects.requireNonNullElse(typeFilter, TransactionType2.DEPOSIT);
        if (type == TransactionType2.DEPOSIT) {
            binding.label.setText(R.string.btn_deposit);
        } else if (type == TransactionType2.WITHDRAWAL) {
            binding.label.setText(R.string.btn_withdrawal);
        } else {
            binding.label.setText(R.string.btn_swap);
        }
        RecordContentFragment content = new RecordContentFragment();
        content.type = Objects.requireNonNullElse(typeFilter, TransactionType2.DEPOSIT);
        filterState = content;
        // replace drops any earlier content fragment, so filterState refers to the one now shown.
        transaction.replace(R.id.container, content, null);
        transaction.commit();
    }

    public final void showFilterPopup(boolean restoreState) {
        // Each required child is looked up in a fixed order, and missingId records the id being
        // tried. If a lookup fails, the exception below names the first absent view.
        View view = getLayoutInflater().inflate(R.layout.pop_record_filter, null, false);
        FilterPanelBinding panel = null;
        int missingId = R.id.btn_filter_date;
        TextView dateFilterButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_filter_date);
        if (dateFilterButton != null) {
            missingId = R.id.btn_ok;
            Button okButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
            if (okButton != null) {
                missingId = R.id.btn_reset;
                Button resetButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_reset);
                if (resetButton != null) {
                    missingId = R.id.currency_recyclerview;
                    RecyclerView currencyList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.currency_recyclerview);
                    if (currencyList != null) {
                        missingId = R.id.img_close;
                        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.img_close);
                        if (closeButton != null) {
                            // The same root layout is passed to the binding twice.
                            LinearLayout rootLayout = (LinearLayout) view;
                            missingId = R.id.state_recyclerview;
                            RecyclerView stateList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.state_recyclerview);
                            if (stateList != null) {
                                missingId = R.id.tv_time;
                                TextView timeText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                                if (timeText != null) {
                                    missingId = R.id.tv_title;
                                    if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                        missingId = R.id.type_recyclerview;
                                        RecyclerView typeList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.type_recyclerview);
                                        if (typeList != null) {
                                            panel = new FilterPanelBinding(rootLayout, dateFilterButton, okButton, resetButton,
                                                    currencyList, closeButton, rootLayout, stateList, timeText, typeList);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // panel stays null if any lookup failed.
        if (panel == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        filterBinding = panel;
        filterPopup = new BottomDialog(activity, (LinearLayout) filterBinding.header, (LinearLayout) filterBinding.content);

        // Re-open carries over the last-used filter instead of resetting it.
        if (restoreState) {
            // Depends on filterState set by showFilterFragment. With false, the pending fields
            // keep whatever was last edited, even if it was never applied.
            typeFilter = filterState.type;
            stateFilter = filterState.filter;
            currencyFilter = filterState.currency;
            startDate = filterState.timeStart;
            endDate = filterState.timeEnd;
        }

        RatingSelectAdapter typeAdapter = new RatingSelectAdapter(activity, new FilterSelector(this, 0));
        ((RecyclerView) filterBinding.typeList).setLayoutManager(new GridLayoutManager(getContext(), 3));
        ((RecyclerView) filterBinding.typeList).setAdapter(typeAdapter);

        // An item is checked only if its tag equals this code. For example, with typeFilter
        // WITHDRAWAL, only the withdrawal item is checked. A null type compares against "0".
        String code = typeFilter == null ? "0" : String.valueOf(typeFilter.getCode());
        for (int i = 0; i < typeItems.size(); i++) {
            typeItems.get(i).setCheck(typeItems.get(i).getTag().equals(code));
        }
        typeAdapter.setItems(typeItems);

        RatingSelectAdapter stateAdapter = new RatingSelectAdapter(activity, new FilterSelector(this, 1));
        ((RecyclerView) filterBinding.stateList).setLayoutManager(new GridLayoutManager(getContext(), 3));
        ((RecyclerView) filterBinding.stateList).setAdapter(stateAdapter);

        // A null state compares against the empty tag.
        String stateCode = stateFilter == null ? "" : String.valueOf(stateFilter.getCode());
        for (int i = 0; i < stateItems.size(); i++) {
            stateItems.get(i).setCheck(stateItems.get(i).getTag().equals(stateCode));
        }
        stateAdapter.setItems(stateItems);

        RatingSelectAdapter currencyAdapter = new RatingSelectAdapter(activity, new FilterSelector(this, 2));
        ((RecyclerView) filterBinding.currencyList).setLayoutManager(new GridLayoutManager(getContext(), 3));
        ((RecyclerView) filterBinding.currencyList).setAdapter(currencyAdapter);

        String currency = currencyFilter;
        // TextUtils.isEmpty is true for both null and "", so either one selects the item tagged
        // "".
        if (TextUtils.isEmpty(currency)) {
            currency = "";
        }
        for (int i = 0; i < currencyItems.size(); i++) {
            currencyItems.get(i).setCheck(currencyItems.get(i).getTag().equals(currency));
        }
        currencyAdapter.setItems(currencyItems);

        // With no start date, the range runs from three months before today to today, and any
        // existing end date is replaced. minusMonths clamps to the last valid day of the target
        // month.
        if (TextUtils.isEmpty(startDate)) {
            LocalDate now = LocalDate.now();
            startDate = now.minusMonths(3).format(DateUtils.DATE_FORMATTER);
            endDate = now.format(DateUtils.DATE_FORMATTER);
        }
        // Reads both dates, so it must run after the defaults above.
        updateDateRangeText();

        // The action codes must match FilterClickListener's switch: 4 applies the filter, 5 closes
        // the popup, and 6 sets cancelled and closes it.
        filterBinding.okButton.setOnClickListener(new FilterClickListener(this, 4));
        filterBinding.resetButton.setOnClickListener(new QuickRangeClickListener(this, typeAdapter, stateAdapter, currencyAdapter));
        filterBinding.closeButton.setOnClickListener(new FilterClickListener(this, 5));
        filterBinding.dateFilterButton.setOnClickListener(new FilterClickListener(this, 6));
        filterPopup.show(binding.root);
        // The listener is attached after show, so it covers every later dismissal of this popup.
        filterPopup.setOnDismissListener(new DatePickerDismissListener(this, 1));
    }

    public final void updateDateRangeText() {
        // Closes the date popup if it is showing, so only the filter popup stays open with the
        // refreshed range.
        if (datePopup != null && datePopup.isShowing()) {
            datePopup.dismiss();
        }
        // An empty end date becomes today so the parse below has a value. startDate gets no
        // default here and must already be set.
        if (TextUtils.isEmpty(endDate)) {
            endDate = LocalDate.now().format(DateUtils.DATE_FORMATTER);
        }
        // DateUtils.parse reads the same DATE_FORMATTER strings written elsewhere in this class.
        LocalDate start = DateUtils.parse(startDate);
        LocalDate end = DateUtils.parse(endDate);
        // Drop the redundant year on the end date when both are in the same year.
        if (start.getYear() == end.getYear()) {
            filterBinding.timeText.setText(start.format(DateUtils.DISPLAY_FORMATTER)
                    + " \u2014 " + end.format(DateUtils.DISPLAY_FORMATTER).substring(5));
        } else {
            filterBinding.timeText.setText(start.format(DateUtils.DISPLAY_FORMATTER)
                    + " \u2014 " + end.format(DateUtils.DISPLAY_FORMATTER));
        }
    }

    /**
     * Shows the pending start and end dates on the two radios, or the defaults: three months back
     * and today. It then checks the start radio so the first pick goes to the start, and points
     * the picker at the start date.
     */
    public final void updateDatePicker() {
        LocalDate defaultDate;
        if (TextUtils.isEmpty(initialStartDate)) {
            LocalDate now = LocalDate.now();
            defaultDate = now.minusMonths(3);
            ((RadioButton) dateBinding.e).setText(defaultDate.format(DateUtils.DATE_FORMATTER));
        } else {
            defaultDate = DateUtils.parse(initialStartDate);
            ((RadioButton) dateBinding.e).setText(initialStartDate);
        }
        if (TextUtils.isEmpty(initialEndDate)) {
            LocalDate now = LocalDate.now();
            ((RadioButton) dateBinding.d).setText(now.format(DateUtils.DATE_FORMATTER));
        } else {
            ((RadioButton) dateBinding.d).setText(initialEndDate);
        }
        ((RadioButton) dateBinding.e).setChecked(true);
        ((DateAndTimePicker) dateBinding.f).setDefaultDate(
                Date.from(defaultDate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant()));
    }

    @Override
    public final View createView() {
        // Uses the same lookup chain as showFilterPopup. The container, logo and header are only
        // checked for presence, and the binding keeps just the root and the type label.
        View view = getLayoutInflater().inflate(R.layout.fragment_record, null, false);
        int missingId = R.id.container;
        if (ViewBindings.findChildViewById(view, R.id.container) != null) {
            missingId = R.id.logo;
            if (ViewBindings.findChildViewById(view, R.id.logo) != null) {
                missingId = R.id.rl_header;
                if (ViewBindings.findChildViewById(view, R.id.rl_header) != null) {
                    missingId = R.id.tv_type;
                    TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.tv_type);
                    if (label != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        binding = new RowWithLabel(root, label);
                        return root;
                    }
                }
            }
        }
        // Reached only when a lookup fails. missingId names the first view that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs the page-exposure event on every resume, not only on the first display.
        com.bumptech.glide.EventLog.event("history_pageexp");
    }
}
