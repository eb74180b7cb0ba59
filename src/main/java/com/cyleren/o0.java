package com.cyleren;

/**
 * The measurement SDK's dependency graph as JobFactory reads it. The fields cache the objects the
 * jobs share, each built once by the factory that first needs it; the provision methods hand out
 * the graph's singletons (the generated graph that provides them is not part of this source).
 */
public abstract class o0 {
    public android.content.Context a_3;
    public kotlin.Lazy<Object> f5;
    public kotlin.Lazy<Object> h5;
    public kotlin.Lazy<Object> i5;
    public kotlin.Lazy<Object> j5;
    public ph A4;
    public com.bumptech.glide.load.resource.bitmap.g C4;
    public com.bumptech.glide.load.resource.bitmap.g D2;
    public v9 E2;
    public t3 F0;
    public w F2;
    public k5 F4;
    public Object G4;
    public Object I2;
    public e1 J2;
    public Object K2;
    public x5 L;
    public Object M3;
    public ub N2;
    public y N3;
    public Object O3;
    public Object P2;
    public Object Q2;
    public Object R3;
    public Object S2;
    public Object S3;
    public i9 U2;
    public rf V2;
    public e1 W2;
    public i9 X3;
    public z Y3;
    public com.bumptech.glide.load.resource.bitmap.g b3;
    public Object b4;
    public i9 f3;
    public t0 j0;
    public androidx.compose.runtime.internal.b j3;
    public android.os.BatteryManager l4;
    public ue m3;
    public dd n3;
    public z5 o2;
    public android.media.AudioManager p1;
    public Object p2;
    public e q1;
    public Object r2;
    public android.hardware.SensorManager r4;
    public Object s1;
    public WifiScanner s4;
    public Object u4;
    public e1 w4;
    public j2 x0;
    public Object x1;
    public i9 x4;
    public Object y1;
    public t0 y4;

    /** The Android API level the jobs record. */
    public static Object r() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public abstract com.google.android.exoplayer2.analytics.b A();
    public abstract Object B();
    public abstract v0.Subscriptions B0();
    public abstract Object D();
    public abstract com.google.android.exoplayer2.analytics.b D0();
    public abstract Object F();
    public abstract Object F0();
    public abstract Object G();
    public abstract Object H();
    public abstract Object H0();
    public abstract Object I();
    public abstract ConfigRepository I0();
    public abstract Api J();
    public abstract Object M();
    public abstract Object O();
    public abstract Object R();
    public abstract Object U();
    public abstract Object X();
    public abstract Object Z();
    public abstract Object a();
    public abstract Object b0();
    public abstract Object c();
    public abstract Object c0();
    public abstract Object e();
    public abstract Object f();
    public abstract Object g();
    public abstract i9 g0();
    public abstract Object h();
    public abstract Object i();
    public abstract Object i0();
    public abstract Object l();
    public abstract void l0();
    public abstract Object m();
    public abstract Object m0();
    public abstract io.bidmachine.models.e n0();
    public abstract Object o();
    public abstract Object o0();
    public abstract Object p();
    public abstract Object p0();
    public abstract Object q0();
    public abstract Object s0();
    public abstract Object u();
    public abstract Object u0();
    public abstract Object w();
    public abstract Object y0();
    public abstract Object z();
    public abstract Object z0();

    /** The SDK's config repository (I0): a() the config in force. */
    public static class ConfigRepository {
        public Config current = new Config();

        public Config a() {
            return current;
        }
    }

    /** A config as the jobs read it: c_3 its test config. */
    public static class Config {
        public Object c_3;
    }

    /** The SDK's API (J): j() the configuration it was set up with, which the video test reads. */
    public static class Api {
        public Object configuration;

        public Object j() {
            return configuration;
        }
    }
}
