// Stand-in for AdMob's internal service locator (clock, app-instance ids, utils), no ad network.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.Map;

public class zzp {
    /**
     * Each call builds a new object, where AdMob returns one shared instance.
     */
    public static Clock zzky() {
        return new Clock();
    }

    public static Ids zzlp() {
        return new Ids();
    }

    public static Util zzkr() {
        return new Util();
    }

    public static class Clock {
        public long b() {
            return System.currentTimeMillis();
        }
    }

    public static class Ids {
        public boolean h(Context context) {
            return false;
        }

        public String l(Context context) {
            return null;
        }

        public String j(Context context) {
            return null;
        }

        public String k(Context context) {
            return null;
        }

        public void d(Context context, String event, String id, Bundle params) {
        }
    }

    public static class Util {
        public Object a, b;

        public JSONObject E(Map map) {
            return new JSONObject(map);
        }
    }
}
