package com.cybedex.mmscoplans;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
