// Stand-in for the Chartboost SDK (not served here), written from this app's calls: only SDK branches
// of merged task classes reach it, and no SDK object ever exists here, so each call does nothing.
package com.chartboost.sdk.impl;

/** Internal client whose steps the app's merged task classes run; no client exists here. */
public class j4_2 {
    public static void a(j4_2 self) {
    }

    public static void c(j4_2 self) {
    }

    public static void f(j4_2 self) {
    }

    public static void g(j4_2 self) {
    }

    public static void k(j4_2 self) {
    }

    public static void l(j4_2 self) {
    }

    public static void m(j4_2 self) {
    }

    public static void n(j4_2 self) {
    }

    public static void o(j4_2 self) {
    }

    public static void p(j4_2 self) {
    }

    public static void q(j4_2 self) {
    }

    public static void t(j4_2 self) {
    }

    public static void u(j4_2 self) {
    }

    public static void w(j4_2 self) {
    }

    public static void y(j4_2 self) {
    }

    public static void z(j4_2 self) {
    }
}
