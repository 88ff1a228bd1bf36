// Stand-in for the videolist module's TextureVideoView (a local module, not served by any
// registry). The sources only name it as a return type.
package com.lormelio.videolist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class TextureVideoView extends TextureView {

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
