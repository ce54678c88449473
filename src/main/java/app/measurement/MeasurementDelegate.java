/*
 * Forwards calls to the wrapped service in two ways: a, b, zza and zzb return what the service
 * gives back directly, while the others build a task object that holds the service and the call's
 * arguments and pass it to the service's b method. The four string getters each pair a task with a
 * fresh receiver. They then return whatever the receiver's a1 gives back, so their result depends
 * on what that task leaves in the receiver.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.l2_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.t1_2;
import com.google.android.gms.internal.measurement.u1_2;

import java.util.List;
import java.util.Map;

import r4.m5_2;

public final class MeasurementDelegate implements m5_2
{
    /**
     * The same instance is used by every method and is also handed into each task object they
     * build.
     */
    public final l2_2 service;

    public MeasurementDelegate(l2_2 service) {
        this.service = service;
    }

    public final List a(String s, String s2) {
        return this.service.f(s, s2);
    }

    @Override
    public final Map b(String origin, String name, boolean all) {
        return this.service.g(origin, name, all);
    }

    public final void c(Bundle bundle) {
        service.b(new g1_2(service, bundle));
    }

    /**
     * The task constructor takes name before bundle, the reverse of this method's parameter order.
     */
    public final void d(String s, Bundle bundle, String name) {
        service.b(new h1_2(service, s, name, bundle));
    }

    public final void e(String s, Bundle bundle, String name) {
        // Same argument order as d, but a different task type with an extra true flag.
        service.b(new b2_2(service, s, name, bundle, true));
    }

    public final void o(String name) {
        service.b(new n1_2(service, name));
    }

    public final int zza(String s) {
        return this.service.c(s);
    }

    public final long zzb() {
        return this.service.d();
    }

    public final String zzh() {
        // A new receiver is made on each call, so separate calls never read each other's result.
        s0_2 receiver = new s0_2();
        service.b(new r1_2(service, receiver));
        // This getter passes 50 to a1, while zzi, zzj and zzk pass 500.
        return receiver.a1(50L);
    }

    public final String zzi() {
        s0_2 receiver = new s0_2();
        service.b(new u1_2(service, receiver));
        return receiver.a1(500L);
    }

    public final String zzj() {
        s0_2 receiver = new s0_2();
        service.b(new t1_2(service, receiver));
        return receiver.a1(500L);
    }

    public final String zzk() {
        s0_2 receiver = new s0_2();
        service.b(new q1_2(service, receiver));
        return receiver.a1(500L);
    }

    public final void zzr(String s) {
        service.b(new o1_2(service, s));
    }
}
