// Plain stand-in for an obfuscated third-party SDK that the splash starts; it does nothing.
package dzx.jtcs.sjxmj;

import android.content.Context;

public class qxnn {

    public static void init(Context context) {
    }
}
