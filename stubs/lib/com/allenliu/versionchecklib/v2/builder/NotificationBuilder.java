// Replaces AllenVersionChecker 2.0.x com.allenliu.versionchecklib.v2.builder.NotificationBuilder: only the content title is kept; it heads the downloading dialog.
package com.allenliu.versionchecklib.v2.builder;

public class NotificationBuilder {

    private String contentTitle;

    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    /**
     * These setters, like setIcon, setTicker and setContentText, ignore their argument; the
     * library keeps each for its download notification.
     */
    public NotificationBuilder setRingtone(boolean ringtone) {
        return this;
    }

    public NotificationBuilder setIcon(int icon) {
        return this;
    }

    public NotificationBuilder setTicker(String ticker) {
        return this;
    }

    public NotificationBuilder setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public NotificationBuilder setContentText(String contentText) {
        return this;
    }
}
