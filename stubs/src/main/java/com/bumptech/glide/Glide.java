// Stand-in for Glide.
package com.bumptech.glide;

import android.content.Context;
import unnamed.BitmapRecycler;

public final class Glide {
    public BitmapRecycler x;

    public static Glide get(Context context) {
        // Gives null, unlike Glide, whose get returns its singleton.
        return null;
    }
}
