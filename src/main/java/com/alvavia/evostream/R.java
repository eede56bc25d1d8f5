package com.alvavia.evostream;

public final class R {
    private R() {
    }
}
