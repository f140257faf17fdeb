/*
 * A FrameLayout that remembers the most recent window visibility the system reported, so other
 * code can ask whether the window was last visible, invisible or gone; it reads VISIBLE until the
 * first report arrives.
 */
package jp.zalleno.android.kabekerisasuke3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class CustomFrameLayout extends FrameLayout {

    private int _lastWindowVisibility;

    public CustomFrameLayout(Context context) {
        super(context);
        _lastWindowVisibility = View.VISIBLE;
    }

    protected void onWindowVisibilityChanged(int visibility){
        setLastWindowVisibility(visibility);
    }
    private void setLastWindowVisibility(int visibility){
        this._lastWindowVisibility = visibility;
    }
    public int getLastWindowVisibility(){
        return this._lastWindowVisibility;
    }
}
