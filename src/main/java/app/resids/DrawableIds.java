/*
 * Exposes the circle_bg drawable resource ID under a constant name.
 */
package app.resids;

import com.drabelio.builder.R;

public abstract class DrawableIds {
	public static final int circleBgId = R.drawable.circle_bg;
}
