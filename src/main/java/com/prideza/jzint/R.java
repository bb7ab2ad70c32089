package com.prideza.jzint;

public final class R {
    private R() {
    }
}
