// Stand-in for Google Analytics' hit builders (not served here): each collects a hit's parameters
// under the measurement protocol's keys; build gives them.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder<T>> {
        protected final Map<String, String> params = new HashMap<>();
        private int productCount;

        @SuppressWarnings("unchecked")
        protected T put(String key, String value) {
            params.put(key, value);
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return put("&cd" + index, dimension);
        }

        /**
         * The product's keys are copied at this call, so later changes to that Product are not
         * sent; the library reads its products when build runs.
         */
        public T addProduct(Product product) {
            productCount++;
            for (Map.Entry<String, String> entry : product.params.entrySet()) {
                put("&pr" + productCount + entry.getKey(), entry.getValue());
            }
            return put("&prc", String.valueOf(productCount));
        }

        /**
         * Keys from an action set earlier stay unless this one overwrites them, whereas the
         * library keeps only the last action set.
         */
        public T setProductAction(ProductAction action) {
            for (Map.Entry<String, String> entry : action.params.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
            return put("&pa", action.action);
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            put("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return put("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return put("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return put("&el", label);
        }

        public EventBuilder setValue(long value) {
            return put("&ev", String.valueOf(value));
        }
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {
        public TimingBuilder() {
            put("&t", "timing");
        }

        public TimingBuilder setCategory(String category) {
            return put("&utc", category);
        }

        public TimingBuilder setVariable(String variable) {
            return put("&utv", variable);
        }

        public TimingBuilder setLabel(String label) {
            return put("&utl", label);
        }

        public TimingBuilder setValue(long value) {
            return put("&utt", String.valueOf(value));
        }
    }
}
