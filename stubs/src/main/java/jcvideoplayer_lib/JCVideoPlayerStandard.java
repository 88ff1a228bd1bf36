// Stand-in for the jcvideoplayer_lib module's JCVideoPlayerStandard (a local module, not served by
// any registry): a player with a thumbnail and a title.
package jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class JCVideoPlayerStandard extends JCVideoPlayer {

    private final ImageView thumbImageView;
    private final TextView titleTextView;

    /**
     * Builds only a thumbnail view and a title view stacked in the frame, with no playback
     * controls, so nothing is played.
     */
    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setUp(String url, String title) {
        setUp(url);
        titleTextView.setText(title);
    }

    /**
     * The thumbnail is loaded through the caller's image loader and options.
     */
    public void setThumbImageView(String thumbUrl, ImageLoader imageLoader, DisplayImageOptions options) {
        imageLoader.displayImage(thumbUrl, thumbImageView, options);
    }

    public ImageView getThumbImageView() {
        return thumbImageView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }
}
