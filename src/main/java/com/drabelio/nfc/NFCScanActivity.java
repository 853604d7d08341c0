package com.drabelio.nfc;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.zallalio.ui.PeriodicTask;

import java.util.Timer;

/**
 * Waits for a document chip (NFC tag) for at most TIMEOUT_S seconds. A PeriodicTask ticks every
 * second on a Timer and, through f, updates the remaining time on the UI thread. A tag found in
 * reader mode ends it with RESULT_OK and EXTRA_TAG_ID (hex); a device without NFC, NFC switched
 * off or the timeout end it with RESULT_CANCELED and EXTRA_REASON.
 */
public class NFCScanActivity extends Activity implements NfcAdapter.ReaderCallback {
    public static final String EXTRA_TAG_ID = "tagId";
    public static final String EXTRA_REASON = "reason";
    static final int TIMEOUT_S = 30;

    private TextView status;
    private NfcAdapter adapter;
    private Timer timer;
    int elapsed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = new TextView(this);
        status.setGravity(Gravity.CENTER);
        setContentView(status);
        adapter = NfcAdapter.getDefaultAdapter(this);
        if (adapter == null || !adapter.isEnabled()) {
            end(RESULT_CANCELED, new Intent().putExtra(EXTRA_REASON, adapter == null ? "noNfc" : "nfcOff"));
            return;
        }
        showRemaining();
        timer = new Timer("nfc-scan", true);
        timer.schedule(new PeriodicTask(2, this), 1000L, 1000L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null && adapter.isEnabled()) {
            adapter.enableReaderMode(this, this, NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B, null);
        }
    }

    @Override
    protected void onPause() {
        if (adapter != null && adapter.isEnabled()) {
            adapter.disableReaderMode(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * One second of waiting has passed (UI thread).
     */
    void onTick() {
        if (isFinishing()) {
            return;
        }
        elapsed++;
        if (elapsed >= TIMEOUT_S) {
            end(RESULT_CANCELED, new Intent().putExtra(EXTRA_REASON, "timeout"));
        } else {
            showRemaining();
        }
    }

    private void showRemaining() {
        status.setText("Hold your document to the back of the phone (" + (TIMEOUT_S - elapsed) + " s)");
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        StringBuilder id = new StringBuilder();
        for (byte b : tag.getId()) {
            id.append(String.format("%02x", b));
        }
        runOnUiThread(() -> end(RESULT_OK, new Intent().putExtra(EXTRA_TAG_ID, id.toString())));
    }

    private void end(int resultCode, Intent data) {
        if (timer != null) {
            timer.cancel();
        }
        setResult(resultCode, data);
        finish();
    }
}
