package com.evnezo.angryconstitution;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
