package com.evneza.biology;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
