// Stand-in for the jcvideoplayer_lib module's JCVideoPlayer (a local module, not served by any
// registry). It plays nothing: it keeps the video it was set up with, and the one set up last is
// the current video until releaseAllVideos().
package jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JCVideoPlayer extends FrameLayout {

    private static JCVideoPlayer current;

    protected String url;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url) {
        this.url = url;
        current = this;
    }

    public String getUrl() {
        return url;
    }

    /** The player set up last and not yet released, or null. */
    public static JCVideoPlayer getCurrent() {
        return current;
    }

    public static void releaseAllVideos() {
        current = null;
    }
}
