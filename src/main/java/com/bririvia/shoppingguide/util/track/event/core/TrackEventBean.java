/*
 * Plain mutable bean carrying the five arguments of EventTrackUtil.trackEvent, so an event can be
 * built field by field and passed around before it is sent. Every field starts null, and nothing
 * checks that it was set. The Properties object is held by reference, so later changes to it show
 * through getProperties.
 */
package com.bririvia.shoppingguide.util.track.event.core;

import java.util.Properties;

/**
 * One tracking event, as EventTrackUtil.trackEvent takes it.
 */
public class TrackEventBean {
    private String eventType;
    private String eventName;
    private String pagePath;
    private String eventCategory;
    private Properties properties;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public void setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
