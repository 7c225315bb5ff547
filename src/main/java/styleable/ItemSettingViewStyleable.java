package styleable;

import happy.color.number.zen.coloring.paint.art.R;

/** The app's styleable arrays under the names the custom views read them by. */
public final class ItemSettingViewStyleable {
    /**
     * The same array objects as R, so the R.styleable attribute indexes still apply.
     */
    public static final int[] NEST_TEXT_VIEW = R.styleable.NestTextView;
    public static final int[] ImageTextCardView = R.styleable.ImageTextCardView;
}
