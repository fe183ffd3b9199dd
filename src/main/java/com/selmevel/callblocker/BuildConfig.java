package com.selmevel.callblocker;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
