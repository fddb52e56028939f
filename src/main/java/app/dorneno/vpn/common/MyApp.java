/*
 * Application class that stores itself as a process-wide singleton, starts Mobile Ads, and
 * configures and starts OneSignal notifications from manifest metadata. It also builds the
 * dependency injector lazily. getInstance works only after onCreate has stored the instance. The
 * PresenterInjectorImpl behind appComponent is built on first access, with a new AppComponent and
 * this application.
 */
package app.dorneno.vpn.common;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import di.component.AppComponent;
import di.presenter.PresenterInjectorImpl;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Objects;

public final class MyApp extends Application {

    public static MyApp instance;

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when called before onCreate has run.
     */
    public static final MyApp getInstance() {
        MyApp app = MyApp.instance;
        if (app != null) {
            return app;
        }
        Intrinsics.throwUninitializedPropertyAccessException("self");
        throw null;
    }

    public final MutableLiveData<List<String>> stringListLiveData = new MutableLiveData<>();

    public final Lazy appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any other setup, so anything reached from the initializers below can
        // already call getInstance.
        instance = this;
        MobileAds.initialize(this);

        // OneSignal log levels: logcat verbose, no visual log
        OneSignal.logCatLevel = OneSignal.LOG_LEVEL.VERBOSE;
        OneSignal.visualLogLevel = OneSignal.LOG_LEVEL.NONE;

        // OneSignal initialization
        OneSignal.Builder builder = new OneSignal.Builder(this, null);
        builder.mDisplayOption = OneSignal.OSInFocusDisplayOption.Notification;
        builder.mUnsubscribeWhenNotificationsAreDisabled = true;
        // Throws NullPointerException if OneSignal has no init builder yet. Otherwise that builder
        // is replaced by the one built here.
        Objects.requireNonNull(OneSignal.mInitBuilder);
        OneSignal.mInitBuilder = builder;
        Context context = builder.mContext;
        // The builder's context is moved into a local and cleared on the builder. The local is
        // this Application, which was passed to the Builder constructor.
        builder.mContext = null;
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // Values longer than four characters lose their first four, so a twelve-character
            // value becomes its last eight. Shorter values and null pass through unchanged.
            String senderId = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            OneSignal.init(context, senderId, metaData.getString("onesignal_app_id"),
                    OneSignal.mInitBuilder.mNotificationOpenedHandler, OneSignal.mInitBuilder.mNotificationReceivedHandler);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public MyApp() {
        super();
        final class AppComponentInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new PresenterInjectorImpl(new AppComponent(), MyApp.this);
            }

            public AppComponentInitializer() {
                super(0);
            }
        }
        // lazy delays building the injector until appComponent is first read. Kotlin's default
        // lazy mode synchronizes that first build across threads.
        this.appComponent = LazyKt.lazy(new AppComponentInitializer());
    }
}
