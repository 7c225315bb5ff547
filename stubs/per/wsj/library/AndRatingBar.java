// Stand-in for the AndRatingBar library's star rating bar (not served by the registry): the
// platform RatingBar.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class AndRatingBar extends RatingBar {
    public AndRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
