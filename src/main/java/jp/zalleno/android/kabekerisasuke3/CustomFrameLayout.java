package jp.zalleno.android.kabekerisasuke3;

import android.content.Context;
import android.widget.FrameLayout;

public class CustomFrameLayout extends FrameLayout {

    private int _paramInt;

    public CustomFrameLayout(Context context) {
        super(context);
        _paramInt = 0;
    }

    protected void onWindowVisibilityChanged(int paramInt){
        setParamInt(paramInt);
    }
    private void setParamInt(int paramInt){
        this._paramInt = paramInt;
    }
    public int getParamInt(){
        return this._paramInt;
    }
}
