/*
 * Re-exports generated R.styleable entries for two custom views, keeping the resource names'
 * spelling, including frrameLayout. Each int[] holds the attribute IDs passed to
 * obtainStyledAttributes. Each int is an index into the TypedArray built from its own array, not
 * an attribute ID.
 */
package app.resids;

import com.drabelio.builder.R;

public abstract class StyleableIds {
	/**
	 * Pairs only with bioCircleFrameLayoutFacesdkEnabled, its single index listed here.
	 */
	public static final int[] bioCircleFrameLayoutStyleable = R.styleable.bio_circle_frrameLayout;
	public static final int bioCircleFrameLayoutFacesdkEnabled = R.styleable.bio_circle_frrameLayout_bio_facesdk_enabled;
	/**
	 * Each bioRoundProgress index below is valid only with this array, so using it with the
	 * frame-layout array would read the wrong slot.
	 */
	public static final int[] bioRoundProgressBarStyleable = R.styleable.bio_round_progressBar;
	public static final int bioRoundProgressBackgroundColor = R.styleable.bio_round_progressBar_bio_background_color;
	public static final int bioRoundProgressColorBgWidth = R.styleable.bio_round_progressBar_bio_color_bg_width;
	public static final int bioRoundProgressEndAngle = R.styleable.bio_round_progressBar_bio_end_angle;
	public static final int bioRoundProgressMax = R.styleable.bio_round_progressBar_bio_max;
	public static final int bioRoundProgressShader = R.styleable.bio_round_progressBar_bio_progress_shader;
	public static final int bioRoundProgressRoundColor = R.styleable.bio_round_progressBar_bio_round_color;
	public static final int bioRoundProgressRoundProgressColor = R.styleable.bio_round_progressBar_bio_round_progress_color;
	public static final int bioRoundProgressRoundWidth = R.styleable.bio_round_progressBar_bio_round_width;
	public static final int bioRoundProgressStartAngle = R.styleable.bio_round_progressBar_bio_start_angle;
	public static final int bioRoundProgressStyle = R.styleable.bio_round_progressBar_bio_style;
	public static final int bioRoundProgressTextColor = R.styleable.bio_round_progressBar_bio_text_color;
	public static final int bioRoundProgressTextIsDisplayable = R.styleable.bio_round_progressBar_bio_text_is_displayable;
	public static final int bioRoundProgressTextSize = R.styleable.bio_round_progressBar_bio_text_size;
}
