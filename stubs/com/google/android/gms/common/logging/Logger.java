// Stand-in for Play services' Logger (tag a, message formatting c).
package com.google.android.gms.common.logging;

public class Logger {
    public final String a;

    public Logger(String tag) {
        a = tag;
    }

    public String c(String prefix, Object... args) {
        return prefix + " " + java.util.Arrays.toString(args);
    }
}
