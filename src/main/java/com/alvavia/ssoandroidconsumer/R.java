package com.alvavia.ssoandroidconsumer;

public final class R {
    private R() {
    }
    public static final class string {
        private string() {
        }

        public static final int app_name = 2131886227;
    }

    public static final class raw {
        private raw() {
        }

        public static final int purifi_keystore = 2131820546;
    }

}
