// Stand-in for the OneSignal push SDK (no push service).
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public static LOG_LEVEL e;
    public static LOG_LEVEL d_4;
    public static Builder I = new Builder(null, null);

    public static void s(Context context, String senderId, String appId, Object openedHandler, Object receivedHandler) {
    }

    public static class Builder {
        public Context a;
        public Object b;
        public Object c;
        public boolean d_4;
        public OSInFocusDisplayOption e;

        public Builder(Context context, Object unused) {
            a = context;
        }
    }
}
