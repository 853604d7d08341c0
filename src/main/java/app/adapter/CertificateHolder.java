/*
 * Row holder for CertificateAdapter; its views field stays null until onCreateViewHolder assigns
 * it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.popup.BitStreamDecoder;

public final class CertificateHolder extends RecyclerView.ViewHolder {
    public BitStreamDecoder views;

    public CertificateHolder(View view) {
        super(view);
    }
}
