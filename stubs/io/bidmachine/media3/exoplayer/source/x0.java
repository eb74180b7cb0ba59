// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.exoplayer.source.x0: a playlist's shuffle order: b the item indexes in
// shuffled order, a the random it draws from. a(count) gives the order with count new items
// inserted at the start of the playlist, each at a random place in the order.
package io.bidmachine.media3.exoplayer.source;

import java.util.Random;

public final class x0 {
    public final int[] b;
    public final Random a;

    public x0(int[] shuffled, Random random) {
        this.b = shuffled;
        this.a = random;
    }

    public x0 a(int insertionCount) {
        int[] inserted = new int[b.length + insertionCount];
        int[] places = new int[insertionCount];
        for (int i = 0; i < insertionCount; i++) {
            places[i] = a.nextInt(b.length + 1);
        }
        java.util.Arrays.sort(places);
        int next = 0;
        int out = 0;
        for (int i = 0; i <= b.length; i++) {
            while (next < insertionCount && places[next] == i) {
                inserted[out++] = next++;
            }
            if (i < b.length) {
                inserted[out++] = b[i] + insertionCount;
            }
        }
        return new x0(inserted, new Random(a.nextLong()));
    }
}
