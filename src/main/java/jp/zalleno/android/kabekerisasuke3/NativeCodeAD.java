/*
 * Lays a row of icon ad cells over the running cocos2d-x activity and drives their loader.
 * getViewContainer builds the overlay and a new IconLoader as a pair, registering each cell under
 * its index as tag. resumeAst builds them if needed and starts loading, and pauseAst stops it.
 */
package jp.zalleno.android.kabekerisasuke3;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import jp.maru.mrd.IconLoader;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NativeCodeAD {
    private static final int AST_COUNT = 4;
    private static final int AST_SIZE = 120;
    private static CustomFrameLayout _viewContainer;
    private static IconLoader<Integer> _iconLoader;

    public static CustomFrameLayout getViewContainer() {
        final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
        // A container whose context is an earlier activity is replaced, so a recreated game screen
        // gets its own overlay and loader.
        if (_viewContainer == null || _viewContainer.getContext() != activity) {
            _viewContainer = new CustomFrameLayout(activity);
            _iconLoader = new IconLoader<Integer>();
            for (int i = 0; i < AST_COUNT; i++) {
                MaruAppIconCell cell = new MaruAppIconCell(activity, null);
                FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(AST_SIZE, AST_SIZE, Gravity.TOP | Gravity.LEFT);
                // Cells sit side by side from the left: index 3 starts at 3 * 120 = 360 pixels.
                params.leftMargin = i * AST_SIZE;
                _viewContainer.addView(cell, params);
                _iconLoader.addIconCell(i, cell);
            }
            activity.addContentView(_viewContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }
        return _viewContainer;
    }

    public static void resumeAst() {
        getViewContainer();
        _iconLoader.startLoading();
    }

    public static void pauseAst() {
        if (_iconLoader != null) {
            _iconLoader.stopLoading();
        }
    }
}
