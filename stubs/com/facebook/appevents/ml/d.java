// Stand-in for the minified name com.facebook.appevents.ml.d: the on-device model, on the served
// Model: m_3 the served model's weight-name mapping; the constructor builds the served model from
// the weights (it throws when a weight the model needs is missing, as the served one does).
package com.facebook.appevents.ml;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class d {
    public static final Map<String, String> m_3 = servedMapping();

    public final Model a;

    public d(Map<String, b> weights) throws Exception {
        Map<String, MTensor> tensors = new HashMap<>();
        for (Map.Entry<String, b> entry : weights.entrySet()) {
            tensors.put(entry.getKey(), entry.getValue().a);
        }
        Constructor<Model> constructor = Model.class.getDeclaredConstructor(Map.class);
        constructor.setAccessible(true);
        try {
            this.a = constructor.newInstance(tensors);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof Exception ? (Exception) cause : e;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> servedMapping() {
        try {
            Field field = Model.class.getDeclaredField("mapping");
            field.setAccessible(true);
            return (Map<String, String>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
