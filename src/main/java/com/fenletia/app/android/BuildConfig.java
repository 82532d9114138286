package com.fenletia.app.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
