package com.garbetra.characters;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
