// Stand-in for the OneSignal push SDK (no push service).
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public static LOG_LEVEL logCatLevel;
    public static LOG_LEVEL visualLogLevel;
    public static Builder mInitBuilder = new Builder(null, null);

    /**
     * The body is empty, so nothing is registered and no handler is ever called, unlike the SDK,
     * which starts push handling.
     */
    public static void init(Context context, String googleProjectNumber, String oneSignalAppId, Object notificationOpenedHandler, Object notificationReceivedHandler) {
    }

    public static class Builder {
        public Context mContext;
        public Object mNotificationOpenedHandler;
        public Object mNotificationReceivedHandler;
        public boolean mUnsubscribeWhenNotificationsAreDisabled;
        public OSInFocusDisplayOption mDisplayOption;

        public Builder(Context context, Object unused) {
            mContext = context;
        }
    }
}
