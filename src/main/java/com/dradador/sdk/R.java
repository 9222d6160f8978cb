package com.dradador.sdk;

public final class R {
    public static final class string {
        public static final int app_name=2131623975;
    }

    public static final class raw {
        public static final int we=2131558408;
    }
}
