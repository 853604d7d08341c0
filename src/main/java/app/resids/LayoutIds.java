/*
 * Names three layout resource IDs from the generated R class: algorithm info, the loading dialog
 * and the framework main layout.
 */
package app.resids;

import com.drabelio.builder.R;

public abstract class LayoutIds {
	public static final int bioAlgorithmInfoId = R.layout.bio_algorithm_info;
	public static final int bioDialogLoadingLayoutId = R.layout.bio_dialog_loading_layout;
	public static final int bioFrameworkMainId = R.layout.bio_framework_main;
}
