/*
 * Runs the document-selection step of identity verification. initView binds the header, a
 * certificate list with its adapter, a country view and a button, then shows loading and requests
 * the country list. startFaceVerify takes the first checked certificate, stores its name and type,
 * and sends an init request with a JSON body. A granted permission result with request code 1
 * retries that call. onResume sends a finish request whenever finishToken is set, using the stored
 * docType. navigateToStep2 passes an integer result to the next screen under "data".
 */
package com.zallalio.ui.mine.personal;

import android.content.pm.PackageManager;
import androidx.viewbinding.ViewBindings;
import app.adapter.CertificateAdapter;
import app.adapter.DispatchCallback;
import app.util.AppUtils;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.coordinatorlayout.widget.h_2;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ap.drabelio.hummer.api.ZLZFacade;
import com.zallalio.base.BaseFragment;
import com.zallalio.bean.rsp.KycCertificate;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.KycApi;
import com.zallalio.wallet.R;

import country.Country;

import java.util.Iterator;

public class KycVerifyStep1Fragment extends BaseFragment {

    public h_2 binding;
    public CertificateAdapter certificateAdapter;
    public Country loadingDialog;
    public Handler mainHandler;

    public NavController navController;
    /**
     * Registered in a field initializer so registration happens before the fragment is created.
     * Launch results go to a DispatchCallback with tag 5.
     */
    public final ActivityResultLauncher resultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new DispatchCallback(5, this));

    /**
     * While this is null or empty, onResume skips the finish request.
     */
    public String finishToken = null;
    public String docType;
    public String docName;
    @Override
    public final void initData() {
        // The handler posts to the activity's main looper, so work run through it lands on the UI
        // thread.
        mainHandler = new Handler(activity.getMainLooper());
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_kyc_verify_step1, null, false);
        // i tracks the ID being looked up, so the exception names the first view that is missing.
        int i = R.id.btn;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn);
        if (button != null) {
            i = R.id.header;
            View header = ViewBindings.findChildViewById(view, R.id.header);
            if (header != null) {
                i0_2 btnBack = i0_2.b(header);
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    i = R.id.tv_country;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_country);
                    if (textView != null) {
                        binding = new h_2((LinearLayout) view, button, btnBack, recyclerView, textView);
                        return view;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void initView(View view) {
        navController = androidx.navigation.Navigation.findNavController(view);

        ((TextView) ((i0_2) binding.b).f_2).setText(R.string.title_certificate_verify);
        ((RelativeLayout) ((i0_2) binding.b).b).setOnClickListener(new KycVerifyStep1ClickListener(this,0));
        ((RecyclerView) binding.c).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        certificateAdapter = new CertificateAdapter(activity);
        ((RecyclerView) binding.c).setAdapter(certificateAdapter);

        ((TextView) binding.d).setOnClickListener(new KycVerifyStep1ClickListener(this,1));
        ((Button) binding.a).setOnClickListener(new KycVerifyStep1ClickListener(this,2));
        // Loading is shown before the country list request. The KycVerifyCallback with index 0
        // receives the reply.
        showLoading();
        KycApi.instance.getCountryList(new KycVerifyCallback(this,0));

    }

    public String getDefaultCountryCode() {
        return "HK";
    }

    /**
     * Unboxes the result data as an Integer, so the data must be a non-null Integer or this
     * throws. KycVerifyStep2Fragment reads the value back from the same "data" key as its state.
     */
    public void navigateToStep2(Result result) {
        Bundle bundle = new Bundle();
        bundle.putInt("data", (Integer) result.getData());
        AppUtils.navigateDefault(navController, R.id.action_kycVerifyStep1Fragment1_to_kycVerifyStep1Fragment2, bundle);
    }

    /**
     * Loading is shown first, so every exit path either closes it or hands over to the request
     * callback.
     */
    public final void startFaceVerify() {
        Object obj;
        showLoading();
        // The scan stops at the first checked certificate. If several are checked, only the
        // earliest in the adapter's list is used, and if none are, obj stays null.
        Iterator it = certificateAdapter.certificates.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            KycCertificate certificate = (KycCertificate) it.next();
            if (certificate.isChecked()) {
                obj = certificate;
                break;
            }
        }
        // With no selection, loading is closed before the prompt, so the indicator does not stay
        // on screen.
        if (obj == null) {
            closeLoading();
            showToast(getString(R.string.tips_select_certificate));
            return;
        }
        KycCertificate selected = (KycCertificate) obj;
        this.docName = selected.getDocName();
        // docType is kept in the field because onResume sends it again with the finish request.
        String docType = this.docType = selected.getDocType();
        String metaInfo = ZLZFacade.getMetaInfo(activity);
        // The body carries four keys: the meta info string, a fixed service level, the selected
        // document type and a fixed version string.
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("metaInfo", metaInfo);
        jSONObject.put("serviceLevel", "REALID0002");
        jSONObject.put("docType", docType);
        jSONObject.put("v", "1.4.7.241202192124");
        String jSONString = jSONObject.toString();
        KycApi.instance.kycInit(jSONString, new KycVerifyCallback(this,1));
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Only request code 1 with the first permission granted retries verification. A denial or
        // an empty result does nothing.
        if (i == 1 && iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
            startFaceVerify();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The check covers both null and empty tokens, so resuming before a token exists sends
        // nothing.
        if(TextUtils.isEmpty(finishToken)){
            return;
        }
        showLoading();
        // This runs on every resume while the token is set, so each return to the screen repeats
        // the finish request.
        KycApi.instance.kycFinish(finishToken, docType, new KycVerifyCallback(this,3));

    }
}
