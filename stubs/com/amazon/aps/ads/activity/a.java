// Stand-in for the minified name com.amazon.aps.ads.activity.a: a group of touch listeners that R8
// merged into one class; the callers build it with the value a listener captures and the number of
// the listener (selector). Selector 2 is the reorder list's drag handle: pressing it starts dragging
// the handle's row in the list's item touch helper. Other listeners are written here with the file
// that creates them.
package com.amazon.aps.ads.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class a implements View.OnTouchListener {
    public final Object target;
    public final int selector;

    public a(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (selector) {
            case 2: {
                if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) target;
                ViewParent parent = holder.itemView.getParent();
                if (parent instanceof RecyclerView) {
                    RecyclerView list = (RecyclerView) parent;
                    for (int i = 0; i < list.getItemDecorationCount(); i++) {
                        if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                            ((ItemTouchHelper) list.getItemDecorationAt(i)).startDrag(holder);
                            return true;
                        }
                    }
                }
                return false;
            }
            default:
                throw new UnsupportedOperationException("com.amazon.aps.ads.activity.a: listener " + selector + " is not written yet");
        }
    }
}
