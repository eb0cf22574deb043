package com.bumptech.glide.d;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.app.Fragment;

import com.bumptech.glide.h_2;

import java.util.HashSet;

public class r extends Fragment {
    private final a aa;
    private final p ab;

    private final HashSet<r> ac;

    private r ad;

    private h_2 Z;

    public r() {
        this(new a());
    }

    @SuppressLint({"ValidFragment"})
    public r(a lifecycle) {
        this.ab = new t(this);
        this.ac = new HashSet();
        this.aa = lifecycle;
    }

    private void a(r child) {
        this.ac.add(child);
    }

    private void b(r child) {
        this.ac.remove(child);
    }

    a K() {
        return this.aa;
    }

    public h_2 L() {
        return this.Z;
    }

    public p M() {
        return this.ab;
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
        this.ad = o.a().a(c().f());
        if (this.ad != this) {
            this.ad.a(this);
        }
    }

    @Override
    public void r() {
        super.r();
        if (this.ad != null) {
            this.ad.b(this);
            this.ad = null;
        }
    }

    public void a(h_2 manager) {
        this.Z = manager;
    }

    @Override
    public void k() {
        super.k();
        this.aa.a();
    }

    @Override
    public void n() {
        super.n();
        this.aa.b();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (this.Z != null) {
            this.Z.a();
        }
    }

    @Override
    public void p() {
        super.p();
        this.aa.c();
    }
}
