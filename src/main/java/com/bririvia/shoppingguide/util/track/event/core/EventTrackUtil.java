/*
 * Helpers for click tracking. putJumpProperties copies a jump's type and value into a Properties
 * bag, and buildPageHeader joins a path and an event name. trackEvent writes each event as one log
 * line under TAG, which is where tests read it back.
 */
package com.bririvia.shoppingguide.util.track.event.core;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.dtk.lib_base.entity.JumpBean;

import java.util.Properties;

/**
 * Click tracking. The app has no analytics service: each event is one line of the Android log.
 */
public class EventTrackUtil {
    public static final String TAG = "EventTrack";

    public static Properties putJumpProperties(Properties properties, JumpBean jumpBean) {
        // The type is stored as a string because Properties.getProperty treats non-string values
        // as absent. Properties is a Hashtable, so putting a null jump_value throws
        // NullPointerException.
        properties.put("jump_type", String.valueOf(jumpBean.getJump_type()));
        properties.put("jump_value", jumpBean.getJump_value());
        return properties;
    }

    /**
     * Tells the next page where it was opened from: pagePath/eventName, URL-encoded when encode
     * is true.
     */
    public static String buildPageHeader(boolean encode, String pagePath, String eventName) {
        // For example, "home" and "banner1" give "home/banner1", and encoded they give
        // "home%2Fbanner1". Uri.encode leaves only letters, digits and _-!.~'()* unescaped, so the
        // slash is escaped too.
        String header = pagePath + "/" + eventName;
        return encode ? Uri.encode(header) : header;
    }

    public static void trackEvent(Context context, String eventType, String eventName,
                                  String pagePath, String eventCategory, Properties properties) {
        // Properties prints through Hashtable.toString as {key=value, ...} in hash order. When
        // there are several keys, checks should look for each pair rather than for one fixed
        // string.
        Log.i(TAG, "type=" + eventType + " name=" + eventName + " path=" + pagePath
                + " category=" + eventCategory + " properties=" + properties);
    }
}
