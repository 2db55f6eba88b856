package com.welnotor.scanner_xray;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
