package io.bidmachine.rendering.model;

/**
 * The model of one ad form, written from its callers (RuleLayoutParams finds the form that a layout
 * rule anchors to by this id; CountdownView is built with it).
 */
public final class AdModel {
    public final String id;

    public AdModel(String id) {
        this.id = id;
    }
}
