package com.bumptech.glide.manager;

/** App helper under this package name held by customPathView.shapeDrawer; nothing is called on it. */
public final class g_2 {
}
