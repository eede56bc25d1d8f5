/*
 * Keeps one process-wide cache of Typeface objects loaded from the application's assets, keyed by
 * asset path. Each font file is read from assets only the first time its path is asked for, and
 * later lookups return the same instance.
 */
package com.alvavia.unifihome.util;

import android.graphics.Typeface;

import com.alvavia.unifihome.UbntApplication;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {

    private static TypefaceCache sTypefaceCache;

    private Map<String, Typeface> map;

    public static TypefaceCache getInstance() {
        if (sTypefaceCache == null) {
            sTypefaceCache = new TypefaceCache();
        }
        return sTypefaceCache;
    }

    private TypefaceCache() {
        map = new HashMap<>();
    }

    public Typeface getTypeface(String typefacePath) {
        // The path string is the key as given, so two spellings of one file are loaded and stored
        // separately.
        if (map.containsKey(typefacePath)) {
            return map.get(typefacePath);
        } else {
            Typeface typeface = Typeface.createFromAsset(UbntApplication.getInstance().getAssets(), typefacePath);
            map.put(typefacePath, typeface);
            return typeface;
        }
    }
}
