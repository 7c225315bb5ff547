package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166575;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131166576;
        public static final int item_touch_helper_swipe_escape_velocity = 2131166577;

        public static final int fastscroll_default_thickness;
        public static final int fastscroll_margin;
        public static final int fastscroll_minimum_range;

        static {
            fastscroll_default_thickness = 2131166511;
            fastscroll_margin = 2131166512;
            fastscroll_minimum_range = 2131166513;
        }
    }

    public static final class id {
        private id() {
        }

        public static final int item_touch_helper_previous_elevation = 2131362388;
    }

    public static final class attr {
        private attr() {
        }

        public static final int fastScrollEnabled = 2130969107;
        public static final int fastScrollHorizontalThumbDrawable = 2130969108;
        public static final int fastScrollHorizontalTrackDrawable = 2130969109;
        public static final int fastScrollVerticalThumbDrawable = 2130969110;
        public static final int fastScrollVerticalTrackDrawable = 2130969111;
        public static final int layoutManager = 2130969268;
        public static final int reverseLayout = 2130969638;
        public static final int spanCount = 2130969738;
        public static final int stackFromEnd = 2130969754;

        public static final int recyclerViewStyle;

        static {
            recyclerViewStyle = 2130969630;
        }
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int RecyclerView_android_clipToPadding;
        public static final int RecyclerView_fastScrollEnabled;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable;
        public static final int RecyclerView_layoutManager;
        public static final int RecyclerView_reverseLayout;
        public static final int RecyclerView_spanCount;
        public static final int RecyclerView_stackFromEnd;
        public static final int[] RecyclerView;

        public static final int RecyclerView_android_descendantFocusability;
        public static final int RecyclerView_android_orientation;

        static {
            RecyclerView_android_clipToPadding = 1;
            RecyclerView_android_descendantFocusability = 2;
            RecyclerView_android_orientation = 0;
            RecyclerView_fastScrollEnabled = 3;
            RecyclerView_fastScrollHorizontalThumbDrawable = 4;
            RecyclerView_fastScrollHorizontalTrackDrawable = 5;
            RecyclerView_fastScrollVerticalThumbDrawable = 6;
            RecyclerView_fastScrollVerticalTrackDrawable = 7;
            RecyclerView_layoutManager = 8;
            RecyclerView_reverseLayout = 9;
            RecyclerView_spanCount = 10;
            RecyclerView_stackFromEnd = 11;

            RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969268, 2130969638, 2130969738, 2130969754};
        }
    }
}
