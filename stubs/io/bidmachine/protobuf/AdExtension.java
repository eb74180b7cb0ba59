// Stand-in for BidMachine's protobuf message AdExtension (BidMachine not served): its event
// configuration, the actions an event is sent for, the URL it goes to and the context it carries.
// The default instance lists no action and no URL.
package io.bidmachine.protobuf;

import com.explorestack.protobuf.Struct;

import java.util.Collections;
import java.util.List;

public final class AdExtension {
    private AdExtension() {
    }

    public static final class EventConfiguration {
        private static final EventConfiguration DEFAULT = new EventConfiguration(Collections.<Integer>emptyList(), "", null);

        private final List<Integer> actions;
        private final String url;
        private final Struct context;

        public EventConfiguration(List<Integer> actions, String url, Struct context) {
            this.actions = actions;
            this.url = url;
            this.context = context;
        }

        public static EventConfiguration getDefaultInstance() {
            return DEFAULT;
        }

        public List<Integer> getActionsList() {
            return actions;
        }

        public String getUrl() {
            return url;
        }

        public Struct getContext() {
            return context;
        }
    }
}
