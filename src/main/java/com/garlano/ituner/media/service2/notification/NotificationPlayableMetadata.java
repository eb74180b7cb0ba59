/*
 * Carries the title, description and image URL text for one playable as a single value for
 * notification display; all three are set once in the constructor and only read afterwards.
 */
package com.garlano.ituner.media.service2.notification;

public class NotificationPlayableMetadata {

    private CharSequence title;
    private CharSequence description;
    private CharSequence imageUrl;

    public NotificationPlayableMetadata(CharSequence title,
                                        CharSequence description,
                                        CharSequence imageUrl) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getDescription() {
        return description;
    }

    public CharSequence getImageUrl() {
        return imageUrl;
    }

}
