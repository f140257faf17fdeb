/*
 * An icon cell that keeps a reference to the content it last received from the icon loader, so
 * callers can read it back through getMyIconContent.
 */
package jp.zalleno.android.kabekerisasuke3;

import android.content.Context;
import android.util.AttributeSet;

import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconContent;
import jp.maru.mrd.IconLoader;

public class MaruAppIconCell extends IconCell {

    private IconContent _myContent;

    public MaruAppIconCell(Context context, AttributeSet attrSet) {
        super(context, attrSet);
    }
    public IconContent getMyIconContent(){
        return this._myContent;
    }

    /**
     * Stores the content before the superclass handles it, so the getter already returns the new
     * content during and after that handling.
     */
    @Override
    public void iconLoaderDidReceiveContent(IconLoader<Integer> iconLoader, Integer tag, IconContent ic) {
        this._myContent = ic;
        super.iconLoaderDidReceiveContent(iconLoader, tag, ic);
    }
    /**
     * Load failure and clearing both reset the stored content to null, so after either event
     * getMyIconContent returns null.
     */
    @Override
    public void iconLoaderDidFailToLoad(IconLoader<Integer> iconLoader, Integer tag) {
        this._myContent = null;
        super.iconLoaderDidFailToLoad(iconLoader, tag);
    }
    @Override
    public void iconLoaderClearContent(IconLoader<Integer> iconLoader, Integer tag) {
        this._myContent = null;
        super.iconLoaderClearContent(iconLoader, tag);
    }
}
