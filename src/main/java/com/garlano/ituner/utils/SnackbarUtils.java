/*
 * Shows an indefinite Snackbar whose stock content is replaced by a custom view holding a message,
 * a close button and a horizontal row of item icons. The bar's own children are removed and the
 * inflated view is added in their place. A one-shot layout listener then swaps in a swipe behavior
 * that refuses dismissal. ListSnackbarAdapter copies the items, loads each icon with Picasso using
 * one shared placeholder, and forwards taps. The listener that showListSnackbar hands to the
 * adapter dismisses the bar before calling the caller's listener.
 */
package com.garlano.ituner.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.itunerlib.R;
import com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class SnackbarUtils {

    public static void showListSnackbar(Context context, View view, String msg, int bgColor, int textColor, List<? extends NavigationEntityItem> items, ListSnackbarAdapter.OnItemClickListener listener) {
        // With no anchor view the method does nothing, so no bar is built and the listener is
        // never called.
        if (view == null) return;

        // The indefinite length means the bar has no timeout; the close button and item taps below
        // are what call dismiss.
        final Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE);

        // Layout
        final Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setBackgroundColor(bgColor);
        // Clearing the stock message view and the padding lets the custom layout fill the whole
        // bar edge to edge.
        snackbarLayout.removeAllViews();
        snackbarLayout.setPadding(0, 0, 0, 0);

        // Disable swipe
        snackbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The params are read in the layout callback, after show() has attached the bar,
                // so they reflect the parent it actually sits in; outside a CoordinatorLayout the
                // behavior is left unchanged.
                ViewGroup.LayoutParams parentParams = snackbarLayout.getLayoutParams();
                if (parentParams instanceof CoordinatorLayout.LayoutParams) {
                    ((CoordinatorLayout.LayoutParams) parentParams).setBehavior(new SwipeDismissBehavior() {
                        @Override
                        public boolean canSwipeDismissView(View child) {
                            return false;
                        }
                    });
                    // Setting the params again makes the view pick up the new behavior.
                    snackbarLayout.setLayoutParams(parentParams);
                }
                // Removing the listener limits the swap to the first layout pass.
                snackbarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Inflate layout over snackbar's
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // The view is not attached here; addView below adds it once its children are set up.
        View contentView = inflater.inflate(R.layout.list_snackbar_layout, snackbarLayout, false);

        // Snackbar message
        TextView tvMessage = (TextView) contentView.findViewById(R.id.tv_message);
        tvMessage.setTextColor(textColor);
        tvMessage.setText(msg);

        // Close button
        ImageButton closeBtn = (ImageButton) contentView.findViewById(R.id.btn_close);
        closeBtn.setColorFilter(textColor);
        closeBtn.setOnClickListener(v -> snackbar.dismiss());

        // Entity Items List
        RecyclerView rvLists = (RecyclerView) contentView.findViewById(R.id.rv_items);
        rvLists.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Dismissing before forwarding means a tap closes the bar and then reports the item. The
        // caller's listener is called with no null check, so it must be non-null.
        ListSnackbarAdapter listSnackbarAdapter = new ListSnackbarAdapter(context, items, item -> {
            snackbar.dismiss();
            listener.onItemClicked(item);
        });
        rvLists.setAdapter(listSnackbarAdapter);

        // Add view and show snackbar
        snackbarLayout.addView(contentView);
        snackbar.show();
    }

    public static class ListSnackbarAdapter extends RecyclerView.Adapter<ListSnackbarAdapter.EntityItemViewHolder> {

        /**
         * Only a weak reference is kept, and onCreateViewHolder reads it back, so the context must
         * still be alive when rows are created.
         */
        private final WeakReference<Context> mContext;
        /**
         * The caller's items are copied, so later changes to that list do not shift positions
         * here; a null list gives zero rows.
         */
        private final List<NavigationEntityItem> mItems = new ArrayList<>();
        private final Drawable mPlaceholder;
        private final ListSnackbarAdapter.OnItemClickListener mOnItemClickListener;

        public ListSnackbarAdapter(Context context, List<? extends NavigationEntityItem> items, ListSnackbarAdapter.OnItemClickListener onItemClickListener) {
            mContext = new WeakReference<>(context);
            if (items != null) mItems.addAll(items);
            mOnItemClickListener = onItemClickListener;

            // The placeholder is resolved once and reused by every row, both while loading and on
            // error.
            mPlaceholder = AppCompatDrawableManager.get().getDrawable(context, R.drawable.mytuner_vec_placeholder_stations);
        }

        @Override
        public EntityItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext.get()).inflate(R.layout.list_snackbar_item_layout, parent, false);
            return new EntityItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(EntityItemViewHolder holder, int position) {
            NavigationEntityItem item = mItems.get(position);

            // Only the icon is bound; the row shows no text.
            Picasso.get()
                    .load(item.getImageURL(true))
                    .placeholder(mPlaceholder)
                    .error(mPlaceholder)
                    .into(holder.mIvIcon);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        public interface OnItemClickListener {
            void onItemClicked(NavigationEntityItem item);
        }

        /**
         * Non-static so each holder can read the enclosing adapter's list and listener.
         */
        public class EntityItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final ImageView mIvIcon;

            public EntityItemViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                mIvIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the holder's current position in the list, which is
                // then mapped back to the item.
                mOnItemClickListener.onItemClicked(mItems.get(getAdapterPosition()));
            }
        }
    }
}
