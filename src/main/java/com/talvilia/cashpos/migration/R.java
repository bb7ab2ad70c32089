package com.talvilia.cashpos.migration;

public final class R {
    private R() {
    }
}
