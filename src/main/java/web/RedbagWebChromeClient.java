package web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.zallalio.ui.home.redbag.RedbagWebviewActivity;

/**
 * Chrome client of the red packet page. Kind 1, the only one, shows the load progress in the
 * page's seekbar.
 */
public final class RedbagWebChromeClient extends WebChromeClient {
    public final int kind;
    public final RedbagWebviewActivity activity;

    public RedbagWebChromeClient(RedbagWebviewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The bar follows the progress and is hidden once the page has loaded (100); a new load shows
     * it again.
     */
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        SeekBar seekBar = (SeekBar) this.activity.binding.c;
        seekBar.setProgress(newProgress);
        seekBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        super.onProgressChanged(view, newProgress);
    }
}
