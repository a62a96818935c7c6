package com.fenvimex.photodream;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
