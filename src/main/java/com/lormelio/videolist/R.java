package com.lormelio.videolist;

public final class R {

    public static final class dimen {

        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f090077;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f090078;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f090076;
    }

    public static final class attr {

        public static final int layoutManager = 0x7f01010c;
        public static final int spanCount = 0x7f01010d;
        public static final int reverseLayout = 0x7f01010e;
        public static final int stackFromEnd = 0x7f01010f;
    }

    public static final class id {

        public static final int item_touch_helper_previous_elevation = 0x7f0e0011;
    }

    public static final class styleable {

        public static final int[] RecyclerView = {
                0x010100c4,
                R.attr.layoutManager,
                R.attr.spanCount,
                R.attr.reverseLayout,
                R.attr.stackFromEnd
        };

        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_stackFromEnd = 4;
    }

    public static final class string {

        public static final int app_name = 0x7f070033;
    }
}
