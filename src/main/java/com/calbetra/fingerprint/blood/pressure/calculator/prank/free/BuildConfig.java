package com.calbetra.fingerprint.blood.pressure.calculator.prank.free;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
