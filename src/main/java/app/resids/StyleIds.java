/*
 * Exposes the LoadingDialog style resource ID under a constant name.
 */
package app.resids;

import com.drabelio.builder.R;

public abstract class StyleIds {
	public static final int loadingDialogStyleId = R.style.LoadingDialog;
}
