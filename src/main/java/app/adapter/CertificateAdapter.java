/*
 * Shows a list of KYC certificates, each row with a name, a check box and a tag visible only on
 * the first row. Callers fill the certificates list directly and then notify the adapter, because
 * the adapter has no setter of its own. Each row click goes to ItemClickListener with the bound
 * position and action code 1.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.popup.BitStreamDecoder;

import com.zallalio.bean.rsp.KycCertificate;
import com.zallalio.wallet.R;

import java.util.ArrayList;

public final class CertificateAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Callers change this list in place and must call a notify method afterwards for the rows to
     * update.
     */
    public final ArrayList certificates = new ArrayList();

    public CertificateAdapter(Context context) {
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.certificates.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        CertificateHolder certificateHolder = (CertificateHolder) viewHolder;
        // Elements must be KycCertificate objects, or the cast fails.
        KycCertificate kycCertificate = (KycCertificate) this.certificates.get(i2);
        ((TextView) certificateHolder.views.decodedBitStream).setText(kycCertificate.getDocName());
        // only the first entry shows the tag
        if (i2 == 0) {
            ((TextView) certificateHolder.views.result).setVisibility(View.VISIBLE);
        } else {
            ((TextView) certificateHolder.views.result).setVisibility(View.GONE);
        }
        ((CheckBox) certificateHolder.views.bits).setChecked(kycCertificate.isChecked());
        // The listener stores this adapter, the position at bind time and action code 1. The same
        // listener class is used with code 3 by AssetAdapter mode 0.
        certificateHolder.itemView.setOnClickListener(new ItemClickListener(this, i2, 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_certificate, viewGroup, false);
        CertificateHolder certificateHolder = new CertificateHolder(inflate);
        // The tracked id lets the exception below name the first view not found in
        // item_certificate.
        int i3 = R.id.cb_select;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.cb_select);
        if (checkBox != null) {
            i3 = R.id.tv_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
            if (textView != null) {
                i3 = R.id.tv_tag;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_tag);
                if (textView2 != null) {
                    // The three looked-up views are wrapped in a BitStreamDecoder held by the
                    // holder.
                    certificateHolder.views = new BitStreamDecoder(checkBox, textView, textView2);
                    return certificateHolder;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }
}
