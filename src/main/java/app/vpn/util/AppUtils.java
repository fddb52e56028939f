/*
 * Static helpers with no instance state; the only state is in public static fields, a few of which
 * cache device checks once computed. The largest group implements a tagged Parcel format: each
 * field has a header with the id in the low 16 bits and the size either in the high 16 bits or in
 * a following int. Writers emit the header and back-patch the size after the payload, and readers
 * decode the size, read the value and jump to the field's end. Other helpers read and write the
 * "myPref" preferences file, map integer codes to WorkManager and ad library enums, blend colors,
 * add id parameters to URLs, pass script text to a web view object and wrap EventBus and Firestore
 * calls. The guard methods throw IllegalArgumentException, IllegalStateException or
 * NullPointerException as soon as a condition fails.
 */
package app.vpn.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import app.dorneno.vpn.common.MyApp;
import app.dorneno.vpn.common.base.SubActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.ads.AdRequest;
import com.google.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.internal.zzp;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.ads.zzvg;
import com.guardapp.vpn.R;

import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;
import androidx.work.BackoffPolicy;
import androidx.work.ContentUriTriggers;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import app.vpn.core.common.util.RxSetWithMergeOnSubscribe;
import client.vpn.core.common.rx.RxGetOnSubscribe;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import d.d.b.a.f.a.b1;
import d.d.b.a.f.a.cl2;
import d.d.b.a.f.a.i1;
import d.d.b.a.f.a.jp1;
import d.d.b.a.f.a.k8;
import d.d.b.a.f.a.ko;
import d.d.b.a.f.a.l0;
import d.d.b.a.f.a.n0;
import d.d.b.a.f.a.rl;
import d.d.b.a.f.a.tl;
import d.d.b.a.f.a.u1;
import d.d.b.a.f.a.yl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    /**
     * Holds isRPlatformVersion's result; null means not computed yet, and after the first
     * computation the same value is returned for the life of the process.
     */
    public static Boolean gmsRSupported = null;
    /**
     * Like watchFeature and servicesUpdaterFeature below, a lazily filled cache of a
     * PackageManager feature lookup; the Context passed on the first call decides the value for
     * every later caller.
     */
    public static Boolean cnGoogleFeature;
    public static Boolean watchFeature;
    public static Boolean servicesUpdaterFeature;
    public static Boolean cachedFlag;
    public static Context cachedContext;
    public static Boolean cachedContextFlag;

    /**
     * Converts a status to the matching exception type.
     */
    public static ApiException statusToException(Status status) {
        // A status that carries a resolution becomes the ResolvableApiException subclass, so
        // callers can catch it and start the resolution; any other status becomes a plain
        // ApiException.
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 and returns the byte count, e.g. a
     * 2500-byte source takes reads of 1024, 1024 and 452 and returns 2500. With close true both
     * streams are closed in the finally block even when a read or write throws, and errors from
     * close are swallowed; with close false the caller keeps ownership of both streams.
     */
    @Deprecated
    public static long copyStream(InputStream from, OutputStream to, boolean close) throws IOException {
        int read;
        byte[] buffer = new byte[1024];
        long total  = 0;
        try {
            while ((read = from.read(buffer, 0, buffer.length)) != -1){
                total += read;
                to.write(buffer, 0, read);
            }
        }finally {
            if (close) {
                if (from != null) {
                    try {
                        from.close();
                    } catch (IOException ignore) {
                    }
                }
                if (to != null) {
                    try {
                        to.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }
        return total;
    }


    /**
     * Reads from the private "myPref" file of the application context held by MyApp, the same file
     * the other pref helpers use; a missing key yields defaultVal.
     */
    public static String getPrefString(Object context, String key, String defaultVal, int mode) {
        SharedPreferences prefs = MyApp.getInstance().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        return prefs != null ? prefs.getString(key, defaultVal) : defaultVal;
    }

    /**
     * Plots percentArray as a line whose x is the array index, so {10, 40, 25} becomes the points
     * (0,10), (1,40) and (2,25); an empty array yields a data set with no entries. Styling is
     * written straight into data set and chart fields, and then every axis, the legend and the
     * description are switched off so only the filled line shows.
     */
    public static final void initChart(LineChart chart, int[] percentArray) {
        ArrayList<Entry> entries = new ArrayList<>();
        int index = 0;
        for (int value : percentArray) {
            entries.add(new Entry(index++, value));
        }

        LineDataSet dataSet = new LineDataSet(entries, "DataSet 1");
        // These fields hold pixel values, so the dp sizes are converted first.
        dataSet.mLineWidth = Utils.convertDpToPixel(1.75f);
        dataSet.mCircleRadius = Utils.convertDpToPixel(5);
        dataSet.mCircleHoleRadius = Utils.convertDpToPixel(2.5f);
        dataSet.mDrawFilled = true;


        Context context = chart.getContext();
        Intrinsics.checkNotNull(context);

        dataSet.mFillColor = ContextCompat.getColor(context, R.color.colorBackgroundLineChart);

        context = chart.getContext();
        Intrinsics.checkNotNull(context);

        int lineColor = ContextCompat.getColor(context, R.color.colorLineChart);

        // Each color list is reduced to exactly one entry, so the line and its circles use a
        // single color instead of whatever colors the list already held.
        if (dataSet.mColors == null) {
            dataSet.mColors = new ArrayList<>();
        }

        dataSet.mColors.clear();
        dataSet.mColors.add(lineColor);

        context = chart.getContext();
        Intrinsics.checkNotNull(context);

        lineColor = ContextCompat.getColor(context, R.color.colorLineChart);
        if (dataSet.mCircleColors == null) {
            dataSet.mCircleColors = new ArrayList<>();
        }

        dataSet.mCircleColors.clear();
        dataSet.mCircleColors.add(lineColor);

        dataSet.mDrawValues = false;

        LineData lineData = new LineData(dataSet);
        ComponentBase description = chart.getDescription();

        if (description != null) {
            description.mEnabled = false;
        }

        // With touch disabled, the drag and scale settings that follow have no effect on user
        // gestures until touch is enabled again.
        chart.setTouchEnabled(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);
        chart.mCustomViewPortEnabled = true;
        // Posting defers the runnable built from the chart and the offsets 10, 0, 10, 0 until the
        // view's message queue runs it, which is after this method returns.
        chart.post(new d.c.a.a.b.a_2(chart, 10.0f, 0.0f, 10.0f, 0.0f));
        chart.setData(lineData);

        ComponentBase legend = chart.getLegend();

        if (legend != null) {
            legend.mEnabled = false;
        }

        ComponentBase leftAxis = chart.getAxisLeft();
        if (leftAxis != null) {
            leftAxis.mEnabled = false;
        }

        YAxis leftAxisTop = chart.getAxisLeft();
        if (leftAxisTop != null) {
            // A 40% space on top and bottom pads the value range of the hidden axis, e.g. values
            // 10 to 40 (range 30) get 12 units above and below, which keeps the line away from the
            // chart edges.
            leftAxisTop.mSpacePercentTop = 40.0f;
        }

        YAxis leftAxisBottom = chart.getAxisLeft();
        if (leftAxisBottom != null) {
            leftAxisBottom.mSpacePercentBottom = 40.0f;
        }

        ComponentBase rightAxis = chart.getAxisRight();
        if (rightAxis != null) {
            rightAxis.mEnabled = false;
        }

        ComponentBase xAxis = chart.getXAxis();
        if (xAxis != null) {
            xAxis.mEnabled = false;
        }
    }

    /**
     * Decides whether the device counts as R or later. Below Q the result is false and a released
     * build at R or above is true. Otherwise only a preview whose codename is a single letter from
     * R to Z goes on to the brand, build id and incremental build test, and that test's result is
     * cached. For instance SDK 29 with codename "R" on brand "google", an id not starting with
     * RPP1 or RPP2 and incremental "7000000" gives true; a non-numeric incremental also gives
     * true.
     */
    public static boolean isRPlatformVersion() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.CODENAME.equals("REL")) {
            return true;
        }
        String codename = Build.VERSION.CODENAME;
        if (codename.length() != 1 || codename.charAt(0) < 'R' || codename.charAt(0) > 'Z') {
            return false;
        }
        // The cache check sits after the codename tests, so those tests run on every call and only
        // the brand and build test is cached.
        if (gmsRSupported != null) {
            return gmsRSupported;
        }
        try {
            gmsRSupported = "google".equals(Build.BRAND) && !Build.ID.startsWith("RPP1") && !Build.ID.startsWith("RPP2")
                    && Integer.parseInt(Build.VERSION.INCREMENTAL) >= 6301457;
        } catch (NumberFormatException ex) {
            gmsRSupported = true;
        }

        // The warning appears only on the call that computes the value, since later calls return
        // at the cache check.
        if (!gmsRSupported) {
            Log.w("PlatformVersion", "Build version must be at least 6301457 to support R in gmscore");
        }

        return gmsRSupported;
    }



    /**
     * The context is only used to reach the PackageManager; once watchFeature is set, later
     * contexts are ignored.
     */
    public static boolean isWatch(Context context) {
        PackageManager pm = context.getPackageManager();
        if (watchFeature == null) {
            watchFeature = pm.hasSystemFeature("android.hardware.type.watch");
        }
        return watchFeature;
    }


    /**
     * True for a watch below N, and for a watch on N or N_MR1 that has the cn.google feature;
     * every other case, including any watch on O or later, is false.
     */
    public static boolean isWearOs(Context context) {
        if (!isWatch(context)) {
            return false;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return true;
        } else if (!hasCnGoogleFeature(context)) {
            return false;
        } else {
            return !isAtLeastO();
        }
    }

    /**
     * Two gates must pass before anything happens: i1.a.a() must return true, and the global
     * development_settings_enabled setting must be nonzero, with a missing setting reading as 0
     * and a failed read logged and treated as off. After that, ko.c is read while holding the ko.b
     * lock, and only when it is false is rl built from the context and its b() result handed to
     * tl.z2.
     */
    public static void updateAdDebugLogging(Context context) {
        boolean enableDebugLogging = false;
        if (i1.a.a()) {
            try {
                enableDebugLogging = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0;
            } catch (Exception ex) {
                tl.D3("Fail to determine debug setting.", ex);
            }
        }

        if (enableDebugLogging) {
            synchronized (ko.b) {
                enableDebugLogging = ko.c;
            }

            if (!enableDebugLogging) {
                jp1 initializationStatus = new rl(context).b();
                tl.S3("Updating ad debug logging enablement.");
                tl.z2(initializationStatus, "AdDebugLogUpdater.updateEnablement");
            }
        }
    }


    /**
     * Delegates to Lottie's AnimatableValueParser.parseFloat; the two-argument overload further
     * down passes isDp true.
     */
    public static AnimatableFloatValue parseScaledKeyframes(JsonReader reader, LottieComposition composition, boolean isDp) throws IOException {
        return AnimatableValueParser.parseFloat(reader, composition, isDp);
    }

    /**
     * Returns null when signal is null or its field a is false; otherwise returns a new l0 holding
     * the current value of zzp.zzky().b() with its other two fields null.
     */
    public static l0 createSignalEvent(n0 signal) {
        if (signal == null) {
            return null;
        }
        long timestamp = zzp.zzky().b();
        return signal.a ? new l0(timestamp, null, null) : null;
    }

    /**
     * Returns uri untouched when the z.c0 flag is on and redirect is false, when the zzp.zzlp().h
     * check fails, when uri is empty, or when no app id is found. With the z.U flag on, the id
     * replaces the token read from z.V. Otherwise it is added as an fbs_aeid query parameter
     * unless one is present. In both modes the URL must pass yl.k with one of two argument sets,
     * which records "_ac" or "_ai", and gets the gmp ids appended before the id goes in.
     */
    public static String decorateUrlWithAppIds(String uri, Context applicationContext, boolean redirect) {
        if ((Boolean) cl2.j.f.a(d.d.b.a.f.a.z.c0) && !redirect) {
            return uri;
        } else {
            if (zzp.zzlp().h(applicationContext) && !TextUtils.isEmpty(uri)) {
                String appId = zzp.zzlp().l(applicationContext);
                if (appId == null) {
                    return uri;
                }

                if ((Boolean) cl2.j.f.a(d.d.b.a.f.a.z.U)) {
                    String replaceFlag = (String) cl2.j.f.a(d.d.b.a.f.a.z.V);
                    // In this mode nothing changes unless the URL contains the token; on a match
                    // the gmp ids are appended and then every occurrence of the token is swapped
                    // for the id, since String.replace replaces all occurrences.
                    if (uri.contains(replaceFlag)) {
                        if (yl.k(uri, zzp.zzkr().a, (String) cl2.j.f.a(d.d.b.a.f.a.z.S))) {
                            zzp.zzlp().d(applicationContext, "_ac", appId, null);
                            uri = appendGmpIds(uri, applicationContext);
                            return uri.replace(replaceFlag, appId);
                        }

                        if (yl.k(uri, zzp.zzkr().b, (String) cl2.j.f.a(d.d.b.a.f.a.z.T))) {
                            zzp.zzlp().d(applicationContext, "_ai", appId, null);
                            uri = appendGmpIds(uri, applicationContext);
                            return uri.replace(replaceFlag, appId);
                        }
                    }
                } else if (!uri.contains("fbs_aeid")) {
                    if (yl.k(uri, zzp.zzkr().a, (String) cl2.j.f.a(d.d.b.a.f.a.z.S))) {
                        zzp.zzlp().d(applicationContext, "_ac", appId, null);
                        uri = appendGmpIds(uri, applicationContext);
                        return insertQueryParameter(uri, "fbs_aeid", appId).toString();
                    }

                    // This branch falls through to the final return with the rewritten uri, so its
                    // result matches the branch above.
                    if (yl.k(uri, zzp.zzkr().b, (String) cl2.j.f.a(d.d.b.a.f.a.z.T))) {
                        zzp.zzlp().d(applicationContext, "_ai", appId, null);
                        uri = appendGmpIds(uri, applicationContext);
                        uri = insertQueryParameter(uri, "fbs_aeid", appId).toString();
                    }
                }
            }

            return uri;
        }
    }

    /**
     * Reads a list stored as an int count followed by a UTF string and a boolean for each entry,
     * so count 2 leads to two add calls. Null bytes give an empty list. An IOException partway
     * through is printed, and the entries read so far are returned, so a truncated array yields a
     * shorter list rather than an error.
     */
    public static ContentUriTriggers unmarshalUriList(byte[] bytes) {
        ContentUriTriggers uriList = new ContentUriTriggers();
        if (bytes == null) {
            return uriList;
        } else {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
            ObjectInputStream objectStream = null;
            try {
                objectStream = new ObjectInputStream(inputStream);
                int size = objectStream.readInt();
                // A count of zero or below adds nothing.
                while (size > 0) {
                    Uri uri = Uri.parse(objectStream.readUTF());
                    boolean includeGenericAuthority = objectStream.readBoolean();
                    uriList.add(uri, includeGenericAuthority);
                    size--;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed in finally, each in its own try, so a failure closing
                // one still lets the other close.
                if (objectStream != null) {
                    try {
                        objectStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                try {
                    if (inputStream != null)
                        inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return uriList;
        }
    }


    /**
     * Registers only when the subscriber is not already registered, because EventBus throws when
     * the same subscriber registers twice; repeated calls are therefore allowed.
     */
    public static final void registerEventBus(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();

        boolean registered;
        // Only the lookup runs under the EventBus instance's monitor; the register call after it
        // runs outside that block.
        synchronized (eventBus) {
            registered = eventBus.isRegistered(subscriber);
        }

        if (registered) {
            return;
        }

        eventBus.register(subscriber);
    }

    /**
     * Observable.create is lazy, so the RxGetOnSubscribe code runs only when something subscribes,
     * and once for each subscriber.
     */
    public static final Observable<com.google.firebase.firestore.DocumentSnapshot> rxGet(com.google.firebase.firestore.DocumentReference document) {
        return Observable.create(new RxGetOnSubscribe(document));
    }

    /**
     * Same laziness as rxGet: RxSetWithMergeOnSubscribe runs once per subscription to the returned
     * Completable, not at this call.
     */
    public static final Completable rxSetWithMerge(com.google.firebase.firestore.DocumentReference document, Object data) {
        return Completable.create(new RxSetWithMergeOnSubscribe(document, data));
    }


    /**
     * Compares the current thread's looper with the main looper; a thread without a looper has
     * myLooper null and so fails this check.
     */
    public static void checkMainThread(String errorMessage) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }


    /**
     * The inverse of checkMainThread; a thread without a looper passes.
     */
    public static void checkNotMainThread(String errorMessage) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Opens SubActivity with the fragment class and its arguments as extras under
     * "EXTRA_FRAGMENT_CLASS" and "EXTRA_FRAGMENT_ARGS", so the receiving side must read those
     * keys. Non-null flags replace the intent's flags rather than adding to them, null flags leave
     * the intent as built, and a null context starts nothing.
     */
    public static final void startFragmentActivity(Context context, Class<?> fragment, Bundle args, Integer flags) {
        Intent intent = new Intent(context, SubActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_CLASS", fragment);
        intent.putExtra("EXTRA_FRAGMENT_ARGS", args);
        if (flags != null) {
            intent.setFlags(flags);
        }

        if (context != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Unregisters only a registered subscriber, so a second call or a call without prior
     * registration does nothing.
     */
    public static final void unregisterEventBus(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.isRegistered(subscriber);
        }

        if (registered) {
            eventBus.unregister(subscriber);
        }
    }
    /**
     * Reads the object header at the current position, checks that its low 16 bits equal the fixed
     * object id 20293, and returns the position where the object's payload ends. For example, a
     * payload starting at 8 with size 40 and dataSize 48 gives end 48, while size 50 would give 58
     * and throw. end is also compared with start, so a negative size or one large enough to
     * overflow int is rejected. checkOverread is the matching final check.
     */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readObjectSize(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xffff) != 20293) {
            String str = Integer.toHexString(header);
            throw new SafeParcelReader.ParseException(str.length() != 0 ? "Expected object header. Got 0x".concat(str) : new String("Expected object header. Got 0x"), parcel);
        } else {
            int end = start + size;
            if (end >= start && end <= parcel.dataSize()) {
                return end;
            } else {
                StringBuilder sb = new StringBuilder(54);
                sb.append("Size read is invalid start=");
                sb.append(start);
                sb.append(" end=");
                sb.append(end);
                throw new SafeParcelReader.ParseException(sb.toString(), parcel);
            }
        }
    }

    /**
     * Rebuilds a SafeParcelable from bytes in Parcel.marshall form: the bytes are loaded into a
     * pooled Parcel, the position is rewound to 0 so the creator reads from the first byte, and
     * the Parcel goes back to the pool once the object is built.
     */
    public static <T extends SafeParcelable> T unmarshalParcelable(byte[] marshalledParcelables, Parcelable.Creator<T> creator) {
        Objects.requireNonNull(creator, "null reference");

        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(marshalledParcelables, 0, marshalledParcelables.length);
        parcel.setDataPosition(0);
        T parcelable = creator.createFromParcel(parcel);
        parcel.recycle();
        return parcelable;
    }

    /**
     * Converts dp to whole pixels using the display density and Math.round, e.g. 3 dp at density
     * 1.5 gives 4.5, which rounds to 5. A NaN result throws, since Math.round would silently turn
     * NaN into 0.
     */
    public static final int dpToPx(Context context, float dp) {
        Resources resources;
        DisplayMetrics metrics;
        if (context != null && (resources = context.getResources()) != null) {
            metrics = resources.getDisplayMetrics();
        } else {
            metrics = null;
        }

        float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        if (Float.isNaN(pixels)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        } else {
            return Math.round(pixels);
        }
    }

    /**
     * Null-safe equality: two nulls are equal, null and non-null are not, and otherwise
     * a.equals(b) decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }
    /**
     * Writes the array as one field: header, element count, then for each element either an int 0
     * for null or a size-prefixed payload from writeNestedParcelable. A null array writes a
     * zero-size header only when isOverwritable is true and nothing at all otherwise. The size
     * stored by finishObjectHeader covers the count and the elements, e.g. two items of 12 payload
     * bytes each give 4 + 2 × (4 + 12) = 36.
     */
    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int id, T[] array, int parcelableFlags, boolean isOverwritable) {
        if (array == null) {
            if (isOverwritable) {
                writeSizeHeader(parcel, id, 0);
            }
            return;
        }
        int startPos = beginObjectHeader(parcel, id);
        parcel.writeInt(array.length);
        for (T item : array) {
            if (item == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, item, parcelableFlags);
            }
        }
        finishObjectHeader(parcel, startPos);
    }

    // Interpolates the color channels in linear light; alpha is interpolated directly.
    public static int blendColors(float ratio, int color1, int color2) {
        // Equal colors return unchanged, which skips the conversions. For example, black and
        // opaque white at ratio 0.5 average to 0.5 in linear light, and linearToSrgb(0.5) is about
        // 0.735, so each color channel becomes 188 rather than the 128 a plain sRGB average would
        // give. Ratio 0 gives color1's channels and 1 gives color2's; ratio is not clamped, so
        // callers keep it within 0..1.
        if(color1 == color2) return color1;

        int color1A = (color1 >> 24 & 0xFF);
        int color1R = (color1 >> 16 & 0xFF);
        int color1G = (color1 >> 8 & 0xFF);
        int color1B = (color1 & 0xFF);

        int color2A = (color2 >> 24 & 0xFF);
        int color2R = (color2 >> 16 & 0xFF);
        int color2G = (color2 >> 8 & 0xFF);
        int color2B = (color2 & 0xFF);

        // inv weights color1 and ratio weights color2, so the two weights always sum to 1.
        float inv = 1.0f - ratio;

        float a1 = color1A / 255f;
        float r1 = srgbToLinear(color1R / 255f);
        float g1 = srgbToLinear(color1G / 255f);
        float b1 = srgbToLinear(color1B / 255f);

        float a2 = color2A / 255f;
        float r2 = srgbToLinear(color2R / 255f);
        float g2 = srgbToLinear(color2G / 255f);
        float b2 = srgbToLinear(color2B / 255f);

        float a = (a1 * inv + a2 * ratio);
        float r = (r1 * inv + r2 * ratio);
        float g = (g1 * inv + g2 * ratio);
        float b = (b1 * inv + b2 * ratio);

        // Each channel is rounded back to 0..255 and shifted into ARGB order; an alpha of 128 or
        // more sets the sign bit, as in any packed Android color int.
        return (Math.round(a * 255) << 24) |
                (Math.round(linearToSrgb(r) * 255) << 16) |
                (Math.round(linearToSrgb(g) * 255) << 8) |
                Math.round(linearToSrgb(b) * 255);
    }

    /**
     * The sRGB decoding curve, linear at or below 0.04045 and a 2.4 power above it, e.g. 0.5 maps
     * to about 0.214.
     */
    public static float srgbToLinear(float color){
        return color <= 0.04045f ? color / 12.92f : (float) Math.pow((color + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * The inverse of srgbToLinear, linear at or below 0.0031308; 0.214 maps back to about 0.5, so
     * a channel round-trips to within rounding.
     */
    public static float linearToSrgb(float color){
        return color <= 0.0031308f ? color * 12.92f : (float)(Math.pow(color, 1.0f / 2.4f) * 1.055f - 0.055f);
    }
    /**
     * Same layout as writeParcelableArray, but nested items are always written with flags 0.
     */
    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int id, List<T> list, boolean isOverwritable) {
        if (list == null) {
            if (isOverwritable) {
                writeSizeHeader(parcel, id, 0);
            }
            return;
        }
        int startPos = beginObjectHeader(parcel, id);
        int length = list.size();
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            T item = list.get(i);
            if (item == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, item, 0);
            }
        }
        finishObjectHeader(parcel, startPos);
    }

    /**
     * Opens a field whose size is not yet known. It writes the id with all high 16 bits set, which
     * marks the size as a separate int, writes 0 as a placeholder for that size, and returns the
     * position just after the placeholder. id must fit in 16 bits because it shares the int with
     * that marker, and the returned value must be passed to finishObjectHeader after the payload,
     * or the field keeps size 0.
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Returns false when the key is missing, or when the application context or the preferences
     * object is null; the labelled block only routes those fallbacks to the same default.
     */
    public static final boolean getPrefBoolean(String key) {
        boolean defaultVal = false;

        boolean result;
        label29: {
            SharedPreferences prefs;
            Context appContext;
            SharedPreferences prefs2;
            if ((appContext=MyApp.getInstance().getApplicationContext()) != null && (prefs = appContext.getSharedPreferences("myPref", Context.MODE_PRIVATE)) != null) {
                prefs2 = prefs;
                if (prefs != null) {
                    result = prefs2.getBoolean(key, defaultVal);
                    break label29;
                }
            }

            result = defaultVal;
        }

        return result;

    }

    /**
     * Maps the ad error enum to 1 for an invalid request, 2 for a network error and 3 for no fill;
     * every other constant gives 0, and a null errorCode throws NullPointerException from the
     * switch.
     */
    public static int mapAdErrorCode(AdRequest.ErrorCode errorCode) {
        int code;
        switch (errorCode) {
            case INVALID_REQUEST:
                code = 1;
                break;
            case NETWORK_ERROR:
                code = 2;
                break;
            case NO_FILL:
                code = 3;
                break;
            default:
                code = 0;
                break;
        }
        return code;
    }

    /**
     * Names the known status codes. Unlisted numbers such as 1, 9, 11 and 12, and anything below
     * -1 or above 20, fall through to text like "unknown status code: 9".
     */
    public static String statusCodeToString(int statusCode) {
        switch (statusCode) {
            case -1:
                return "SUCCESS_CACHE";
            case 0:
                return "SUCCESS";
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 4:
                return "SIGN_IN_REQUIRED";
            case 5:
                return "INVALID_ACCOUNT";
            case 6:
                return "RESOLUTION_REQUIRED";
            case 7:
                return "NETWORK_ERROR";
            case 8:
                return "INTERNAL_ERROR";
            case 10:
                return "DEVELOPER_ERROR";
            case 13:
                return "ERROR";
            case 14:
                return "INTERRUPTED";
            case 15:
                return "TIMEOUT";
            case 16:
                return "CANCELED";
            case 17:
                return "API_NOT_CONNECTED";
            case 18:
                return "DEAD_CLIENT";
            case 19:
                return "REMOTE_EXCEPTION";
            case 20:
                return "CONNECTION_SUSPENDED_DURING_CALL";
        }

        return new StringBuilder(32).append("unknown status code: ").append(statusCode).toString();
    }

    // Inserts the parameter in front of an "adurl" parameter when there is one, otherwise appends it.
    public static Uri insertQueryParameter(String baseUrl, String name, String value) {
        // "&adurl" is tried before "?adurl". For example, with "p?x=1&adurl=z", name "n" and value
        // "v", endIndex is 5, the prefix "p?x=1&" is kept and the result is "p?x=1&n=v&adurl=z".
        // On this path the value is inserted as given, while the appendQueryParameter fallback
        // encodes it.
        int endIndex = baseUrl.indexOf("&adurl");
        if (endIndex == -1) {
            endIndex = baseUrl.indexOf("?adurl");
        }

        if (endIndex != -1) {
            String finalUrl = new StringBuilder(baseUrl.substring(0, endIndex + 1))
                    .append(name)
                    .append("=")
                    .append(value)
                    .append("&")
                    .append(baseUrl.substring(endIndex + 1))
                    .toString();
            return Uri.parse(finalUrl);
        }

        return Uri.parse(baseUrl).buildUpon().appendQueryParameter(name, value).build();
    }

    /**
     * Builds the mediation request from the ad request. Keywords are copied into a HashSet, so
     * duplicates collapse; gender code 1 means male, 2 female and anything else unknown. ad.c_5
     * becomes a Date, which reads it as milliseconds since the epoch, and log and ad.l pass
     * through unchanged.
     */
    public static MediationAdRequest toMediationAdRequest(zzvg ad, boolean log) {
        Set keywords = ad.f != null ? new HashSet(ad.f) : null;
        AdRequest.Gender gender;
        switch (ad.e) {
            case 1:
                gender = AdRequest.Gender.MALE;
                break;
            case 2:
                gender = AdRequest.Gender.FEMALE;
                break;
            default:
                gender = AdRequest.Gender.UNKNOWN;
        }

        Date date = new Date(ad.c_5);
        return new MediationAdRequest(date, gender, keywords, log, ad.l);
    }

    /**
     * Integer codes for BackoffPolicy: 0 is exponential and 1 is linear; any other code throws
     * IllegalArgumentException.
     */
    public static BackoffPolicy toBackoffPolicy(int input) {
        switch (input) {
            case 0:
                return BackoffPolicy.EXPONENTIAL;
            case 1:
                return BackoffPolicy.LINEAR;
            default:
                throw new IllegalArgumentException("Could not convert " + input + " to BackoffPolicy");
        }
    }

    /**
     * Small sets use androidx ArraySet and larger ones HashSet. With getListAsSet true the
     * threshold is 128 and the HashSet load factor is 0.75; with false they are 256 and 1.0. For
     * size 200 the first case gives a HashSet(200, 0.75) and the second an ArraySet(200).
     */
    public static <T> Set<T> newArraySet(int size, boolean getListAsSet) {
        float loadFactor = getListAsSet ? 0.75F : 1.0F;
        int capacity = getListAsSet ? 128 : 256;
        return size <= capacity ? new ArraySet<T>(size) : new HashSet(size, loadFactor);
    }

    /**
     * Codes 0 to 4 map to NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING and METERED in that
     * order; other codes throw.
     */
    public static NetworkType toNetworkType(int input) {
        switch (input) {
            case 0:
                return NetworkType.NOT_REQUIRED;
            case 1:
                return NetworkType.CONNECTED;
            case 2:
                return NetworkType.UNMETERED;
            case 3:
                return NetworkType.NOT_ROAMING;
            case 4:
                return NetworkType.METERED;
            default:
                throw new IllegalArgumentException("Could not convert " + input + " to NetworkType");
        }
    }

    /**
     * Decodes the field size from header, reading an extra int from the parcel when the header
     * uses the long form, and throws ParseException unless the size equals expectedSize; the
     * fixed-width readers call it with 4 or 8.
     */
    public static void enforceSize(Parcel parcel, int header, int expectedSize) {
        int size = readObjectSize(parcel, header);
        if (size != expectedSize) {
            StringBuilder sb = new StringBuilder(46);
            sb.append("Expected size ");
            sb.append(expectedSize);
            sb.append(" got ");
            sb.append(size);
            sb.append(" (0x");
            sb.append(Integer.toHexString(size));
            sb.append(")");
            throw new SafeParcelReader.ParseException(sb.toString(), parcel);
        }
    }

    /**
     * toWorkState and stateToInt are exact inverses over codes 0 to 5, so a change to one table
     * has to be made in the other to keep conversions round-tripping.
     */
    public static WorkInfo.State toWorkState(int value) {
        switch (value) {
            case 0:
                return WorkInfo.State.ENQUEUED;
            case 1:
                return WorkInfo.State.RUNNING;
            case 2:
                return WorkInfo.State.SUCCEEDED;
            case 3:
                return WorkInfo.State.FAILED;
            case 4:
                return WorkInfo.State.BLOCKED;
            case 5:
                return WorkInfo.State.CANCELLED;
            default:
                throw new IllegalArgumentException("Could not convert " + value + " to State");
        }
    }
    /**
     * Writes a size-prefixed payload. A placeholder int is written, the parcelable writes itself,
     * then the position goes back to the placeholder, the payload length is written over it and
     * the position returns to the end. A parcelable that writes 12 bytes therefore takes 16, with
     * 12 as its prefix.
     */
    public static <T extends Parcelable> void writeNestedParcelable(Parcel parcel, T parcelable, int parcelableFlags) {
        int sizePos = parcel.dataPosition();
        parcel.writeInt(1);
        int startPos = parcel.dataPosition();
        parcelable.writeToParcel(parcel, parcelableFlags);
        int endPos = parcel.dataPosition();
        parcel.setDataPosition(sizePos);
        parcel.writeInt(endPos - startPos);
        parcel.setDataPosition(endPos);
    }

    /**
     * True on API 26 (O) and above.
     */
    public static boolean isAtLeastO() {
        boolean atLeastO = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            atLeastO = false;
        }
        return atLeastO;
    }

    /**
     * Builds the call text "function(argument);" and hands it to adWebView.i. argument is inserted
     * verbatim, so it must already be a valid script expression, e.g. "f" and "1" give "f(1);".
     */
    public static void evaluateJavascript(k8 adWebView, String function, String argument) {
        StringBuilder sb = new StringBuilder();
        sb.append(function);
        sb.append("(");
        sb.append(argument);
        sb.append(");");
        adWebView.i(sb.toString());
    }

    /**
     * The map is converted to JSON by zzp.zzkr().E before anything is sent. If that throws
     * JSONException, the event is dropped with a log line; any other exception propagates to the
     * caller.
     */
    public static void sendMapEvent(k8 adWebView, String eventName, Map value) {
        JSONObject params;

        try {
            params = zzp.zzkr().E(value);
        } catch (Exception ex) {
            // E() does not declare JSONException, so it is caught through its supertype.
            if (!(ex instanceof JSONException)) {
                throw ex;
            }
            tl.T3("Could not convert parameters to JSON.");
            return;
        }

        adWebView.f(eventName, params);
    }
    /**
     * Caches whether both the services_updater feature and the cn.google.services feature are
     * present; either one alone gives false.
     */
    public static boolean hasServicesUpdater(Context context) {
        if (servicesUpdaterFeature == null) {
            PackageManager pm = context.getPackageManager();
            servicesUpdaterFeature = pm.hasSystemFeature("com.google.android.feature.services_updater") && pm.hasSystemFeature("cn.google.services");
        }
        return servicesUpdaterFeature;
    }

    /**
     * A null value is sent as "{}", so adWebView.y receives a JSON object string in both cases.
     */
    public static void sendJsonEvent(k8 adWebView, String eventName, JSONObject value) {
        JSONObject payload;
        if (value != null) {
            payload = value;
        } else {
            payload = new JSONObject();
        }

        adWebView.y(eventName, payload.toString());
    }

    /**
     * Adds the value from source.a() only when it is neither null nor empty.
     */
    public static void addNonEmptyValue(List<String> arrayList, b1<String> source) {
        String value = source.a();
        if (!TextUtils.isEmpty(value)) {
            arrayList.add(value);
        }
    }


    /**
     * Forwards event to signal together with the current zzp.zzky().b() value only when both
     * objects are non-null and signal.a is true; the return value tells whether the event was
     * passed on.
     */
    public static boolean logSignal(n0 signal, l0 event, String... signs) {
        if (signal != null && event != null && signal.a) {
            signal.a(event, zzp.zzky().b(), signs);
            return true;
        }
        return false;
    }

    /**
     * A size below 65535 fits in one int, e.g. id 3 with size 8 gives 0x00080003. Larger sizes use
     * the long form: the id with all high bits set, then the size as its own int. 65535 itself
     * takes the long form because 0xffff in the high bits is the marker readObjectSize checks for.
     */
    public static void writeSizeHeader(Parcel parcel, int id, int size) {
        if (size >= 65535) {
            parcel.writeInt(id | 0xffff0000);
            parcel.writeInt(size);
            return;
        }
        parcel.writeInt(id | (size << 16));
    }

    /**
     * The same test as enforceSize, but for a size that was already decoded, which lets
     * readLongObject first test for size 0.
     */
    public static void checkExactSize(Parcel parcel, int size, int expectedSize) {
        if (size != expectedSize) {
            StringBuilder sb = new StringBuilder(46);
            sb.append("Expected size ");
            sb.append(expectedSize);
            sb.append(" got ");
            sb.append(size);
            sb.append(" (0x");
            sb.append(Integer.toHexString(size));
            sb.append(")");
            throw new SafeParcelReader.ParseException(sb.toString(), parcel);
        }
    }

    /**
     * Short form of parseScaledKeyframes that treats the values as dp.
     */
    public static AnimatableFloatValue parseScaledKeyframes(JsonReader reader, LottieComposition composition) throws IOException {
        return parseScaledKeyframes(reader, composition, true);
    }

    /**
     * Adds gmp_app_id and fbs_aiid, taken from zzp.zzlp().j and k, each only when the URL does not
     * already contain that name and the value is non-empty. Both go through insertQueryParameter,
     * so they land before any adurl parameter.
     */
    public static String appendGmpIds(String baseUrl, Context applicationContext) {
        String appId = zzp.zzlp().j(applicationContext);
        String installerFid = zzp.zzlp().k(applicationContext);
        String replacedUrl = baseUrl;
        if (!baseUrl.contains("gmp_app_id")) {
            if (!TextUtils.isEmpty(appId)) {
                replacedUrl = insertQueryParameter(replacedUrl, "gmp_app_id", appId).toString();
            }
        }

        if (!replacedUrl.contains("fbs_aiid")) {
            if (!TextUtils.isEmpty(installerFid)) {
                replacedUrl = insertQueryParameter(replacedUrl, "fbs_aiid", installerFid).toString();
            }
        }
        return replacedUrl;
    }

    /**
     * Completes a field opened by beginObjectHeader. The size placeholder sits 4 bytes before
     * startPos, so it seeks there, writes endPos − startPos and returns to endPos for the next
     * field; startPos 108 and endPos 124, for example, store 16.
     */
    public static void finishObjectHeader(Parcel parcel, int startPos) {
        int endPos = parcel.dataPosition();
        parcel.setDataPosition(startPos - 4);
        parcel.writeInt(endPos - startPos);
        parcel.setDataPosition(endPos);
    }

    /**
     * Only event reaches the default EventBus; sender is not passed on.
     */
    public static final void postEvent(Object sender, Object event) {
        EventBus.getDefault().post(event);
    }


    /**
     * Wraps the event in a script that calls window.AFMA_ReceiveMessage when the page defines it
     * and an empty function otherwise, so a page without the handler gets no error. With event "x"
     * and a null value the text is "(window.AFMA_ReceiveMessage || function() {})('x',{});". The
     * event name sits inside single quotes unescaped, and the whole script is logged through tl.L3
     * before adWebView.i receives it.
     */
    public static void dispatchAfmaEvent(k8 adWebView, String eventName, JSONObject value) {
        JSONObject payload;
        if (value != null) {
            payload = value;
        } else {
            payload = new JSONObject();
        }

        String payloadString = payload.toString();

        StringBuilder json = new StringBuilder();

        json.append("(window.AFMA_ReceiveMessage || function() {})('");
        json.append(eventName);
        json.append("'");
        json.append(",");
        json.append(payloadString);
        json.append(");");

        tl.L3("Dispatching AFMA event: " + json.toString());

        adWebView.i(json.toString());
    }

    /**
     * apply() commits to memory at once and writes to disk later, so getPrefBoolean in this
     * process sees the value immediately; a null anywhere in the chain skips the write without
     * notice.
     */
    public static final void putPrefBoolean(String key, boolean value) {
        Context appContext;
        SharedPreferences prefs2 = null;
        if ((appContext=MyApp.getInstance().getApplicationContext()) != null) {
            SharedPreferences prefs;
            if ((prefs = appContext.getSharedPreferences("myPref", Context.MODE_PRIVATE)) != null) {
                prefs2 = prefs;
            }
        }

        if (prefs2 != null) {
            SharedPreferences.Editor editorPref = prefs2.edit();
            if (editorPref != null) {
                SharedPreferences.Editor editor = editorPref.putBoolean(key, value);
                if (editor != null) {
                    editor.apply();
                }
            }
        }
    }
    /**
     * Caches the cn.google feature lookup; isWearOs relies on it.
     */
    public static boolean hasCnGoogleFeature(Context context) {
        if (cnGoogleFeature == null) {
            PackageManager pm = context.getPackageManager();
            cnGoogleFeature = pm.hasSystemFeature("cn.google");
        }
        return cnGoogleFeature;
    }

    /**
     * Same write path as putPrefBoolean for a string; a null value passed to putString removes the
     * key.
     */
    public static final void putPrefString(String key, String value) {
        Context appContext;
        SharedPreferences prefs = null;
        if ((appContext = MyApp.getInstance().getApplicationContext()) != null) {
            prefs = appContext.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        }

        if (prefs != null) {
            SharedPreferences.Editor editorPref = prefs.edit();
            if (editorPref != null) {
                SharedPreferences.Editor editor = editorPref.putString(key, value);
                if (editor != null) {
                    editor.apply();
                }
            }
        }
    }

    /**
     * The header must declare exactly 4 bytes, which are read as an int where any nonzero value
     * means true.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        enforceSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }


    /**
     * Logs through tl.L3 only when u1.a.a() returns true.
     */
    public static void logDebug(String message) {
        if (u1.a.a()) {
            tl.L3(message);
        }

    }
    public static float readFloat(Parcel parcel, int header) {
        enforceSize(parcel, header, 4);
        return parcel.readFloat();
    }
    /**
     * Resolves a view intent for an http URL twice: resolveActivity gives the activity that would
     * be launched, and queryIntentActivities gives the default-category candidates. Only when the
     * launched activity's class name is among the candidates are the packages compared with
     * tl.A3(context). When no default browser is set, resolveActivity returns the system chooser,
     * which is not a candidate, so the result is false.
     */
    public static boolean isDefaultBrowser(Context context) {
        PackageManager pm = context.getPackageManager();
        if(pm == null) return false;
        Intent browserInteractedIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        ResolveInfo launchAppResolveInfo = pm.resolveActivity(browserInteractedIntent, 0);
        List<ResolveInfo> infoList = pm.queryIntentActivities(browserInteractedIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if(infoList == null || launchAppResolveInfo == null) return false;
        for(int i=0;i<infoList.size();i++) {
            ResolveInfo info = infoList.get(i);
            if(launchAppResolveInfo.activityInfo.name.equals(info.activityInfo.name)) {
                return launchAppResolveInfo.activityInfo.packageName.equals(tl.A3(context));
            }
        }
        return false;
    }
    /**
     * The variable-size readers share one shape: decode the size, treat 0 as null, read with the
     * Parcel method, then set the position to start plus size so the next field is read from the
     * right place even if the value used fewer bytes.
     */
    public static IBinder readIBinder(Parcel parcel, int header) {
        int size = readObjectSize(parcel, header);
        int startPos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(startPos + size);
        return binder;
    }

    public static int readInt(Parcel parcel, int header) {
        enforceSize(parcel, header, 4);
        return parcel.readInt();
    }
    /**
     * The header must declare exactly 8 bytes for a long.
     */
    public static long readLong(Parcel parcel, int header) {
        enforceSize(parcel, header, 8);
        return parcel.readLong();
    }
    /**
     * Throws IllegalArgumentException without a message when expression is false.
     */
    public static void checkArgument(boolean expression) {
        if(!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Counterpart of writeLongObject: size 0 means the value was null, and any other size must be
     * exactly 8.
     */
    public static Long readLongObject(Parcel parcel, int header) {
        int size = readObjectSize(parcel, header);
        if (size == 0) {
            return null;
        }
        checkExactSize(parcel, size, 8);
        return parcel.readLong();
    }
    public static void checkArgument(boolean expression, Object errorMessage) {
        if(!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
    // The size sits in the upper 16 bits of the header; if they are all set, it follows as a separate int.
    public static int readObjectSize(Parcel parcel, int header) {
        // For example, header 0x00080003 has 0x0008 in its high bits, so the size is 8 and nothing
        // more is read; header 0xffff0003 takes the size from the next int.
        if ((header & -65536) != -65536) {
            return (header >> 16) & 65535;
        }
        return parcel.readInt();
    }

    /**
     * The template goes to String.format, so placeholders use its % syntax, e.g. "bad %s" with "x"
     * gives "bad x".
     */
    public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if(!expression) {
            throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }
    /**
     * The message names the handler's thread and the current one, or "null current looper" when
     * the calling thread has no looper.
     */
    public static void checkHandlerThread(Handler handler) {
        Looper looper = Looper.myLooper();
        if (looper != handler.getLooper()) {
            String str = "Must be called on ";
            throw new IllegalStateException(new StringBuilder((((str.length() + 36) + String.valueOf(handler.getLooper().getThread().getName()).length()) + " thread, but got ").length() + String.valueOf(looper != null ? looper.getThread().getName() : "null current looper").length()).append(str).append(handler.getLooper().getThread().getName()).append(" thread, but got ").append(looper != null ? looper.getThread().getName() : "null current looper").append(".").toString());
        }
    }
    /**
     * Same looper test as the other overload, but throws the caller's message as given.
     */
    public static void checkHandlerThread(Handler handler, String errorMessage) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }
    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread.
     */
    public static final void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Null and "" both fail; whitespace-only strings pass, because TextUtils.isEmpty does not
     * trim.
     */
    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
    /**
     * Moves past a field without reading it, for example one whose id the reader does not handle;
     * in the long form readObjectSize consumes the size int first, so the jump starts after it.
     */
    public static void skipObject(Parcel parcel, int header) {
        int size = readObjectSize(parcel, header);
        int startPos = parcel.dataPosition();
        parcel.setDataPosition(startPos + size);
    }
    /**
     * Same test as the one-argument form, with errorMessage turned into text by String.valueOf.
     */
    public static String checkNotEmpty(String str, Object errorMessage) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
    /**
     * Bits of mask drop arguments before delegating: bit 2 sets args to null and bit 4 sets flags
     * to null, so mask 6 starts the activity with neither.
     */
    public static void startFragmentActivityDefault(Context context, Class fragment, Bundle args, Integer flags, int mask) {
        if((mask & 2) != 0) {
            args = null;
        }

        if((mask & 4) != 0) {
            flags = null;
        }

        startFragmentActivity(context, fragment, args, flags);
    }

    /**
     * Returns obj for chaining; a null throws NullPointerException whose message is errorMessage
     * passed through String.valueOf, so a null message becomes "null".
     */
    @EnsuresNonNull("#1")
    public static <T> T checkNotNull(T obj, Object errorMessage) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    /**
     * The inverse of toWorkState; a null state throws NullPointerException from the switch.
     */
    public static int stateToInt(WorkInfo.State state) {
        switch (state) {
            case ENQUEUED:
                return 0;
            case RUNNING:
                return 1;
            case SUCCEEDED:
                return 2;
            case FAILED:
                return 3;
            case BLOCKED:
                return 4;
            case CANCELLED:
                return 5;
            default:
                throw new IllegalArgumentException("Could not convert " + state + " to int");
        }
    }

    /**
     * Throws IllegalStateException without a message when expression is false.
     */
    public static void checkState(boolean expression) {
        if(!expression) {
            throw new IllegalStateException();
        }
    }
    /**
     * Looks name up as a field of R.drawable by reflection and returns its value, or -1 when no
     * such field exists or it cannot be read, so a misspelled name gives -1. getInt ignores its
     * argument for a static field.
     */
    public final static int getDrawableResId(String name) {
        int resId = -1;
        try {
            Field field = R.drawable.class.getDeclaredField(name);
            resId = field.getInt(field);
        } catch (Exception ignored) {
        }
        return resId;
    }
    /**
     * Same as checkState above, with errorMessage passed through String.valueOf.
     */
    public static void checkState(boolean expression, Object errorMessage) {
        if(!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
    /**
     * Reads the nested Bundle, then moves to the field's end.
     */
    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readObjectSize(parcel, header);
        int startPos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(startPos + size);
        return bundle;
    }
    /**
     * Sets the status bar to the color resource colorId. On M and above, changeColor true adds
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark status icons and false clears it, leaving the other
     * visibility flags as they were. A null activity does nothing.
     */
    public static final void setStatusBarColor(Activity activity, int colorId, boolean changeColor) {
        if (activity != null) {
            int color = ContextCompat.getColor(activity, colorId);
            Window window = activity.getWindow();
            if (window != null) {
                window.setStatusBarColor(color);
            }

            window = activity.getWindow();
            View decorView = window.getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int systemUiVis = decorView.getSystemUiVisibility();
                decorView.setSystemUiVisibility(changeColor ? systemUiVis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiVis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        }
    }
    public static byte[] readByteArray(Parcel parcel, int header) {
        int size = readObjectSize(parcel, header);
        int startPos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(startPos + size);
        return bytes;
    }

    /**
     * Bit 2 of mask forces changeColor to false before delegating.
     */
    public static void setStatusBarColorDefault(Activity activity, int colorId, boolean changeColor, int mask) {
        if((mask & 2) != 0) {
            changeColor = false;
        }

        setStatusBarColor(activity, colorId, changeColor);
    }
    /**
     * The creator reads from the current position; jumping to start plus size afterwards keeps the
     * reader aligned even if the creator reads fewer bytes than were written.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readObjectSize(parcel, header);
        int startPos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T parcelable = creator.createFromParcel(parcel);
        parcel.setDataPosition(startPos + size);
        return parcelable;
    }
    public static String readString(Parcel parcel, int header) {
        int size = readObjectSize(parcel, header);
        int startPos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String string = parcel.readString();
        parcel.setDataPosition(startPos + size);
        return string;
    }
    /**
     * The writers for variable-size values share one shape: a null value writes a zero-size header
     * only when isOverwritable is true, and nothing otherwise; a non-null value is framed by
     * beginObjectHeader and finishObjectHeader, so its size is in the long form.
     */
    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean isOverwritable) {
        if (bundle == null) {
            if (isOverwritable) {
                writeSizeHeader(parcel, id, 0);
            }
            return;
        }
        int startPos = beginObjectHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, startPos);
    }
    public static String[] readStringArray(Parcel parcel, int header) {
        int size = readObjectSize(parcel, header);
        int startPos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] strings = parcel.createStringArray();
        parcel.setDataPosition(startPos + size);
        return strings;
    }
    public static void writeByteArray(Parcel parcel, int id, byte[] bytes, boolean isOverwritable) {
        if (bytes == null) {
            if (isOverwritable) {
                writeSizeHeader(parcel, id, 0);
            }
            return;
        }
        int startPos = beginObjectHeader(parcel, id);
        parcel.writeByteArray(bytes);
        finishObjectHeader(parcel, startPos);
    }
    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        int size = readObjectSize(parcel, header);
        int startPos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> strings = parcel.createStringArrayList();
        parcel.setDataPosition(startPos + size);
        return strings;
    }
    public static void writeBinder(Parcel parcel, int id, IBinder binder, boolean isOverwritable) {
        if (binder == null) {
            if (isOverwritable) {
                writeSizeHeader(parcel, id, 0);
            }
            return;
        }
        int startPos = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishObjectHeader(parcel, startPos);
    }
    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readObjectSize(parcel, header);
        int startPos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] array = parcel.createTypedArray(creator);
        parcel.setDataPosition(startPos + size);
        return array;
    }

    /**
     * A Long has a known width, so it uses the short header with size 8 followed by the eight
     * bytes, with no back-patching.
     */
    public static void writeLongObject(Parcel parcel, int id, Long value, boolean isOverwritable) {
        if (value == null) {
            if (isOverwritable) {
                writeSizeHeader(parcel, id, 0);
            }
            return;
        }
        writeSizeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }
    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readObjectSize(parcel, header);
        int startPos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(startPos + size);
        return list;
    }
    /**
     * Unlike writeNestedParcelable, the payload length goes into the field header itself rather
     * than a separate prefix.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int parcelableFlags, boolean isOverwritable) {
        if (parcelable == null) {
            if (isOverwritable) {
                writeSizeHeader(parcel, id, 0);
            }
            return;
        }
        int startPos = beginObjectHeader(parcel, id);
        parcelable.writeToParcel(parcel, parcelableFlags);
        finishObjectHeader(parcel, startPos);
    }
    public static void writeString(Parcel parcel, int id, String string, boolean isOverwritable) {
        if (string == null) {
            if (isOverwritable) {
                writeSizeHeader(parcel, id, 0);
            }
            return;
        }
        int startPos = beginObjectHeader(parcel, id);
        parcel.writeString(string);
        finishObjectHeader(parcel, startPos);
    }
    public static void writeStringArray(Parcel parcel, int id, String[] strings, boolean isOverwritable) {
        if (strings == null) {
            if (isOverwritable) {
                writeSizeHeader(parcel, id, 0);
            }
            return;
        }
        int startPos = beginObjectHeader(parcel, id);
        parcel.writeStringArray(strings);
        finishObjectHeader(parcel, startPos);
    }
    /**
     * Called with the end from validateObjectHeader after all fields are read; the position must
     * sit exactly at that end, so both reading too far and stopping early throw.
     */
    public static void checkOverread(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            StringBuilder sb = new StringBuilder(37);
            sb.append("Overread allowed size end=");
            sb.append(end);
            throw new SafeParcelReader.ParseException(sb.toString(), parcel);
        }
    }
    /**
     * Same framing as writeStringArray, for a list.
     */
    public static void writeStringList(Parcel parcel, int id, List<String> list, boolean isOverwritable) {
        if (list == null) {
            if (isOverwritable) {
                writeSizeHeader(parcel, id, 0);
            }
            return;
        }
        int startPos = beginObjectHeader(parcel, id);
        parcel.writeStringList(list);
        finishObjectHeader(parcel, startPos);
    }
}
