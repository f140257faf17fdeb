package jp.zalleno.android.kabekerisasuke3;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
