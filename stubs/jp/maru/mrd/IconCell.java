// Plain stand-in for the icon ad SDK's cell (an ad service, not rebuilt): a solid tile that shows the
// title of the content its loader hands it, and nothing when the load fails or is cleared.
package jp.maru.mrd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class IconCell extends TextView implements IconLoader.Listener<Integer> {

    public IconCell(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        setBackgroundColor(Color.rgb(255, 204, 0));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void iconLoaderDidReceiveContent(IconLoader<Integer> iconLoader, Integer tag, IconContent ic) {
        setText(ic.getTitle());
    }

    public void iconLoaderDidFailToLoad(IconLoader<Integer> iconLoader, Integer tag) {
        setText(null);
    }

    public void iconLoaderClearContent(IconLoader<Integer> iconLoader, Integer tag) {
        setText(null);
    }
}
