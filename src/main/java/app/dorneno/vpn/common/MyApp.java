package app.dorneno.vpn.common;

import android.app.Application;
import android.content.Context;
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
        instance = this;
        MobileAds.initialize(this);

        // OneSignal log levels: logcat verbose, no visual log
        OneSignal.LOG_LEVEL logCatLevel = OneSignal.LOG_LEVEL.VERBOSE;
        OneSignal.LOG_LEVEL visualLevel = OneSignal.LOG_LEVEL.NONE;
        OneSignal.e = logCatLevel;
        OneSignal.d_4 = visualLevel;

        // OneSignal initialization
        OneSignal.Builder builder = new OneSignal.Builder(this, null);
        builder.e = OneSignal.OSInFocusDisplayOption.Notification;
        builder.d_4 = true;
        Objects.requireNonNull(OneSignal.I);
        OneSignal.I = builder;
        Context context = builder.a;
        builder.a = null;
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            String senderId = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            OneSignal.Builder initBuilder = OneSignal.I;
            OneSignal.s(context, senderId, appId, initBuilder.b, initBuilder.c);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public MyApp() {
        super();
        final class AppComponentInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                MyApp app = MyApp.this;
                Objects.requireNonNull(app);
                return new PresenterInjectorImpl(new AppComponent(), app);
            }

            public AppComponentInitializer() {
                super(0);
            }
        }
        this.appComponent = LazyKt.lazy(new AppComponentInitializer());
    }
}
