package com.ixdevo.ykcrashguard;

public final class R {
    private R() {}


    public static final class string {
        public static final int app_name = 0x7f120039;

        private string() {}
    }
}
