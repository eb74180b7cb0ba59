/*
 * Keeps a tree of related objects rooted at the constructor's root, plus a log of timestamped
 * destinations grouped by key. then hangs a new value under the deepest node matching an existing
 * key. addEntries records destinations only for sources already in the tree.
 */
package com.ixnedor.sdk.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class TrackingQueue {
    public final StringValue keyMapper;
    public final Clock clock;
    public final TreeNode root;
    public final ArrayList pending;
    public final LinkedHashMap<StringValue, List<Pair<String, Long>>> entries;

    public TrackingQueue(Object root, StringValue keyMapper, Clock clock) {
        this.keyMapper = keyMapper;
        this.clock = clock;
        this.root = new TreeNode(root);
        this.pending = new ArrayList();
        this.entries = new LinkedHashMap<>();
    }

    /**
     * Does nothing when key is not in the tree or value already is, so each value is added at most
     * once.
     */
    public final void then(Object key, Object value) {
        if (this.root.contains(key)) {
            TreeNode node = findNode(this.root, key);
            if (!this.root.contains(value)) {
                node.children.add(new TreeNode(value));
            }
        }
    }

    /**
     * At each level descends into the first child whose contains(key) is true and returns the last
     * node reached, or node itself when no child matches.
     */
    private static TreeNode findNode(TreeNode node, Object key) {
        for (Object child : node.children) {
            TreeNode childNode = (TreeNode) child;
            if (childNode.contains(key)) {
                return findNode(childNode, key);
            }
        }
        return node;
    }

    public final void addEntries(HttpRequest source, HashMap<StringValue, String> destinations) {
        if (this.root.contains(source)) {
            // One timestamp is shared by every destination in this call; lists grow per key and
            // keys keep first-insertion order.
            long now = this.clock.now();
            for (Map.Entry<StringValue, String> entry : destinations.entrySet()) {
                StringValue key = entry.getKey();
                String destination = entry.getValue();
                List<Pair<String, Long>> entriesForKey = this.entries.get(key);
                if (entriesForKey == null) {
                    entriesForKey = new ArrayList<>();
                    this.entries.put(key, entriesForKey);
                }
                entriesForKey.add(new Pair<>(destination, now));
            }
        }
    }
}
