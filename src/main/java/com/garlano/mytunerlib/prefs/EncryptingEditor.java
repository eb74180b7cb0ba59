/*
 * Wraps a SharedPreferences editor so that each key, and each string or string-set value, goes
 * through cipher.a together with the namespace before reaching the delegate. Int, long, float and
 * boolean puts become String.valueOf text and are routed through putString. Every mutator returns
 * this, so chained calls stay on the wrapper. commit and clear pass straight to the delegate.
 */
package com.garlano.mytunerlib.prefs;

import android.content.SharedPreferences.Editor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.s;
import kotlin.collections.t;

public final class EncryptingEditor implements Editor {

    public final Editor delegate;

    public final androidx.media3.extractor.text.dvb.h cipher;

    /**
     * Passed as the first argument to every cipher.a call made by this editor.
     */
    public final String namespace;

    public EncryptingEditor(Editor delegate, androidx.media3.extractor.text.dvb.h cipher, String namespace) {
        this.delegate = delegate;
        this.cipher = cipher;
        this.namespace = namespace;
    }

    @Override
    public boolean commit() {
        // All puts and removes were already forwarded to the delegate, so its commit writes them.
        return delegate.commit();
    }

    // Asynchronous apply is not supported; callers must use commit().
    @Override
    public void apply() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public Editor clear() {
        // No key transformation is needed, since clear drops every entry regardless of its stored
        // key.
        delegate.clear();
        return this;
    }

    @Override
    public Editor putString(String key, String value) {
        final String encryptedKey = cipher.a(namespace, key);
        // A null value is forwarded as null instead of being passed to cipher.a.
        final String encryptedValue = (value == null) ? null : cipher.a(namespace, value);
        delegate.putString(encryptedKey, encryptedValue);
        return this;
    }

    @Override
    public Editor putStringSet(String key, Set<String> value) {
        final String encryptedKey = cipher.a(namespace, key);
        final Set<String> encryptedValues;
        if (value != null) {
            final Iterable<String> iterable = value;
            final Collection<String> encryptedCollection = new ArrayList<>(t.H(iterable, 10));
            for (final String item : iterable) {
                // Each element is transformed on its own with the same namespace, then the list is
                // converted by s.S0.
                encryptedCollection.add(cipher.a(namespace, item));
            }
            encryptedValues = s.S0(encryptedCollection);
        } else {
            // Like putString, a null set is forwarded untransformed.
            encryptedValues = null;
        }
        delegate.putStringSet(encryptedKey, encryptedValues);
        return this;
    }

    @Override
    public Editor putInt(String key, int value) {
        // For example, putInt("volume", 7) becomes putString("volume", "7"), so the delegate
        // receives a String rather than an int.
        return putString(key, String.valueOf(value));
    }

    @Override
    public Editor putLong(String key, long value) {
        return putString(key, String.valueOf(value));
    }

    @Override
    public Editor putFloat(String key, float value) {
        return putString(key, String.valueOf(value));
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        return putString(key, String.valueOf(value));
    }

    @Override
    public Editor remove(String key) {
        // The same cipher.a(namespace, key) call as in putString, so remove targets the entry
        // under the transformed key.
        final String encryptedKey = cipher.a(namespace, key);
        delegate.remove(encryptedKey);
        return this;
    }
}
