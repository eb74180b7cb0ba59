package com.cyleren;

import android.app.job.JobScheduler;
import android.content.Context;
import java.util.concurrent.Executor;

/**
 * The measurement SDK's container as its callers read it: p5 is the one instance (set when the
 * SDK is built), P hands it the application context, E prepares it, W is its executor and e0 the
 * system job scheduler. The container's implementation is not part of this source.
 */
public abstract class d3 {
    public static d3 p5;
    public Object R4;

    public abstract void P(Context context);

    public abstract void E();

    public abstract Executor W();

    public abstract JobScheduler e0();

    public abstract MetadataStore A0();

    public abstract v0.Subscriptions B0();

    public abstract Object F0();

    public abstract Storage J0();

    public abstract KeyValueStore M();

    /** How the SDK runs its tasks: j() says through its job service (API 26 and up). */
    public RunMode U() {
        return new RunMode(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O);
    }

    public abstract LocationStore e();

    public abstract Scheduler t0();

    public abstract ResultCache w();

    /** How the SDK runs its tasks (U): j() through its job service, else as a started service. */
    public static class RunMode {
        public final boolean jobService;

        public RunMode(boolean jobService) {
            this.jobService = jobService;
        }

        public boolean j() {
            return jobService;
        }
    }

    /** The location store (e): e the key-value store that keeps the last location. */
    public static class LocationStore {
        public KeyValueStore e;
    }

    /** A key-value store over the SDK's task database: M removes a key's entry. */
    public static class KeyValueStore {
        public final TaskDao dao;
        public final TaskTable table;

        public KeyValueStore(TaskDao dao, TaskTable table) {
            this.dao = dao;
            this.table = table;
        }

        public void M(String key) {
            synchronized (dao) {
                dao.getNameNonBlockingThenWhereMode(table, "id", java.util.Collections.singletonList(key));
            }
        }
    }

    /** The SDK's metadata store (A0): b_3 the key-value store of the app and SDK metadata. */
    public static class MetadataStore {
        public Object b_3;
    }

    /**
     * The task storage (J0): k stops or resumes it, d lists the stored entries, c cancels (b) and
     * removes (E) one, f and g are its two queues, j the registry of running items.
     */
    public static class Storage {
        public boolean stopped;
        public final Entries d = new Entries();
        public final EntryHandler c = new EntryHandler(d);
        public final Queue f = new Queue();
        public final Queue g = new Queue();
        public final Registry j = new Registry();

        public void k(boolean stopped) {
            this.stopped = stopped;
        }
    }

    /** The stored entries; L() a copy of them. */
    public static class Entries {
        public final java.util.ArrayList<le> items = new java.util.ArrayList<>();

        public java.util.ArrayList<le> L() {
            synchronized (items) {
                return new java.util.ArrayList<>(items);
            }
        }
    }

    /** b stops an entry's running jobs, E removes the entry from the store. */
    public static class EntryHandler {
        private final Entries entries;

        public EntryHandler(Entries entries) {
            this.entries = entries;
        }

        public void b(le entry) {
            for (l2 job : entry.g) {
                job.g = false;
            }
        }

        public void E(le entry) {
            synchronized (entries.items) {
                entries.items.remove(entry);
            }
        }
    }

    /** A queue; c holds its items and is the lock they are changed under. */
    public static class Queue {
        public final java.util.List<Object> c = new java.util.ArrayList<>();
    }

    /** The registry of running items: a() its entries, d releases the listed values. */
    public static class Registry {
        private final RegistryEntries entries = new RegistryEntries();

        public RegistryEntries a() {
            return entries;
        }

        /** Releases the values; with remove set they also leave the registry. */
        public void d(java.util.List<?> values, boolean remove) {
            if (!remove) {
                return;
            }
            synchronized (entries.a) {
                entries.a.values().removeAll(values);
            }
        }
    }

    /** The registry's entries by key (a, also their lock). */
    public static class RegistryEntries {
        public final java.util.Map<Object, Object> a = new java.util.LinkedHashMap<>();
    }

    /**
     * The task scheduler (t0): f its scheduled items under the lock; d0 cancels a task's
     * scheduled run (kept in cancelled until it is scheduled again).
     */
    public static class Scheduler {
        public final a2 lock = new a2();
        public final java.util.List<q5> f = new java.util.ArrayList<>();
        public final java.util.Set<Object> cancelled = new java.util.HashSet<>();

        public void d0(Object task) {
            cancelled.add(task);
        }
    }

    /** The results cache (w): d() empties it. */
    public static class ResultCache {
        public final java.util.Map<Object, Object> results = new java.util.LinkedHashMap<>();

        public void d() {
            synchronized (results) {
                results.clear();
            }
        }
    }
}
