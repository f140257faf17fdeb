// Plain stand-in for the icon ad SDK's content (an ad service, not rebuilt): one icon ad's title,
// which IconCell shows.
package jp.maru.mrd;

public class IconContent {

    private final String mTitle;

    public IconContent(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
