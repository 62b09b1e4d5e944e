package com.gallator.todayyou;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
