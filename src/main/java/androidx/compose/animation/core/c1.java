/*
 * Holds one ArrayList that each group of methods treats as a different kind of list. The b, c and
 * i methods, together with a, keep a log of LogEvent objects, locking on the list itself. The d
 * and e methods append elements, and e spreads arrays, collections, iterables and iterators into
 * the list. The f, g, get and h methods read the list's elements as the types they expect. The
 * no-argument constructor leaves the list null, and g is the only method that checks for that.
 */
package androidx.compose.animation.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.os.Bundle;

import com.cyleren.LogAttribute;
import com.cyleren.LogEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class c1 implements p_2 {
    public ArrayList a;

    /**
     * Every variant creates the same empty list, whatever the value of flag.
     */
    public c1(int variant, boolean flag) {
        switch (variant) {
            case 3:
                this.a = new ArrayList();
                return;
            case 4:
                this.a = new ArrayList();
                return;
            default:
                this.a = new ArrayList();
                return;
        }
    }

    public String a() {
        synchronized (this.a) {
            // Serializing under the list's lock stops i from adding events while the list is being
            // read.
            return LogEvent.serialize(this.a);
        }
    }

    public void b(String name, LogAttribute[] attributes, long time) {
        i(new LogEvent(name, attributes, time, 0));
    }

    public void c(Throwable error, LogAttribute[] attributes, long time) {
        LogEvent last;
        synchronized (this.a) {
            // The last event is taken under the lock, but the lock is released before the new
            // event is built.
            last = this.a.isEmpty() ? null : (LogEvent) this.a.get(this.a.size() - 1);
        }
        LogAttribute[] errorAttributes = {new LogAttribute("MESSAGE", error.getMessage()), new LogAttribute("CLASS_NAME", error.getClass().getCanonicalName())};
        LogEvent event;
        if (attributes != null) {
            // For example, three caller attributes give an array of five, with MESSAGE at index 3
            // and CLASS_NAME at index 4.
            LogAttribute[] merged = Arrays.copyOf(attributes, attributes.length + 2);
            System.arraycopy(errorAttributes, 0, merged, attributes.length, 2);
            event = new LogEvent("EXCEPTION", merged, time, 1);
        } else {
            event = new LogEvent("EXCEPTION", errorAttributes, time, 1);
        }
        // Only an EXCEPTION directly after another EXCEPTION can be merged; any other event is
        // appended as a new entry.
        if (last != null && last.name.equals("EXCEPTION")) {
            // An exception equal to the last one only raises its repeat count.
            if (last.hashCode() != event.hashCode()) {
                i(event);
                return;
            }
            synchronized (this.a) {
                // If another thread appended after last was read, last is no longer the final
                // entry, so the new event is appended instead of raising the count.
                if (this.a.isEmpty() || this.a.get(this.a.size() - 1) != last) {
                    this.a.add(event);
                    return;
                }
                last.repeatCount++;
                this.a.set(this.a.size() - 1, last);
            }
            return;
        }
        i(event);
    }

    public void d(Object obj) {
        this.a.add(obj);
    }

    public void e(Object obj) {
        ArrayList arrayList = this.a;
        // A null argument adds nothing.
        if (obj == null) {
            return;
        }
        if (obj instanceof Object[]) {
            Object[] array = (Object[]) obj;
            if (array.length > 0) {
                // Growing the list once avoids resizing it several times during the copy; an empty
                // array adds nothing.
                arrayList.ensureCapacity(arrayList.size() + array.length);
                Collections.addAll(arrayList, array);
                return;
            }
            return;
        }
        if (obj instanceof Collection) {
            arrayList.addAll((Collection) obj);
            return;
        }
        if (obj instanceof Iterable) {
            Iterator it = ((Iterable) obj).iterator();
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
        } else if (obj instanceof Iterator) {
            Iterator it2 = (Iterator) obj;
            while (it2.hasNext()) {
                arrayList.add(it2.next());
            }
        } else {
            // Any other non-null value is rejected.
            throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(obj.getClass()));
        }
    }

    public void f(Path path) {
        ArrayList arrayList = this.a;
        // Elements are visited from last to first, and each one that is non-null with a false a
        // flag calls i.a on the same path.
        for (int index = arrayList.size() - 1; index >= 0; index--) {
            com.airbnb.lottie.animation.content.t content = (com.airbnb.lottie.animation.content.t) arrayList.get(index);
            Matrix matrix = com.airbnb.lottie.utils.i.a;
            if (content != null && !content.a) {
                // The d and e values are divided by 100 and the f value by 360 before the call.
                com.airbnb.lottie.utils.i.a(path, content.d.l() / 100.0f, content.e.l() / 100.0f, content.f.l() / 360.0f);
            }
        }
    }

    public androidx.mediarouter.media.s g() {
        if (this.a == null) {
            return androidx.mediarouter.media.s.c;
        }
        Bundle bundle = new Bundle();
        // The list itself goes into the bundle under "controlCategories" and is also passed to the
        // constructor.
        bundle.putStringArrayList("controlCategories", this.a);
        return new androidx.mediarouter.media.s(bundle, this.a);
    }

    @Override
    public v get(int index) {
        // Each element is cast to w, so a different element type throws ClassCastException.
        return (w) this.a.get(index);
    }

    public synchronized ArrayList h(Class from, Class to) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        // When from already fits to, the result is only [to], for example [Object] for String to
        // Object, and the entries are not checked.
        if (to.isAssignableFrom(from)) {
            arrayList.add(to);
        } else {
            Iterator it = this.a.iterator();
            while (it.hasNext()) {
                com.bumptech.glide.load.resource.transcode.b entry = (com.bumptech.glide.load.resource.transcode.b) it.next();
                if (entry.a.isAssignableFrom(from) && to.isAssignableFrom(entry.b)) {
                    // Each matching b is kept once, in list order.
                    if (!arrayList.contains(entry.b)) {
                        arrayList.add(entry.b);
                    }
                }
            }
        }
        return arrayList;
    }

    public void i(LogEvent event) {
        synchronized (this.a) {
            this.a.add(event);
        }
    }

    public c1(int capacity) {
        this.a = new ArrayList(capacity);
    }

    /**
     * The list stays null here, so only g can be called safely until a is assigned.
     */
    public c1() {
    }
}
