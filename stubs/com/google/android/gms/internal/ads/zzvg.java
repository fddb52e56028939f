// Stand-in for AdMob's AdRequestParcel (keywords f, gender e, birthday c_5, location l).
package com.google.android.gms.internal.ads;

import android.location.Location;

import java.util.List;

public class zzvg {
    public List<String> f;
    public int e;
    public long c_5;
    public Location l;
}
