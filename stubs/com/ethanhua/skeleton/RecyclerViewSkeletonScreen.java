// Stand-in for com.ethanhua.skeleton.RecyclerViewSkeletonScreen (Skeleton, not served): while shown, the list
// displays count copies of a placeholder layout (optionally shimmering, on the served ShimmerLayout) instead of
// its real adapter; hide puts the real adapter back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * The Builder collects the list, the real adapter, the count, the layout and two flags. show swaps
 * in a PlaceholderAdapter of count copies of the layout; when shimmer is on, each copy sits in a
 * ShimmerLayout whose animation starts on bind. When frozen, show also suppresses layout. hide
 * lifts that suppression before putting the real adapter back.
 */
public class RecyclerViewSkeletonScreen implements SkeletonScreen {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final RecyclerView.Adapter<?> skeletonAdapter;
    private final boolean frozen;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        frozen = builder.frozen;
        skeletonAdapter = new PlaceholderAdapter(builder.itemCount, builder.itemLayoutId, builder.shimmer);
    }

    @Override
    public void show() {
        recyclerView.setAdapter(skeletonAdapter);
        recyclerView.suppressLayout(frozen);
    }

    @Override
    public void hide() {
        recyclerView.suppressLayout(false);
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> actualAdapter;
        private boolean shimmer = true;
        private boolean frozen = true;
        private int itemCount = 10;
        private int itemLayoutId;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            actualAdapter = adapter;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        public Builder count(int itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        public Builder load(int skeletonLayoutResID) {
            itemLayoutId = skeletonLayoutResID;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private static class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;
        private final int layoutId;
        private final boolean shimmer;

        PlaceholderAdapter(int count, int layoutId, boolean shimmer) {
            this.count = count;
            this.layoutId = layoutId;
            this.shimmer = shimmer;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View item;
            if (shimmer) {
                ShimmerLayout layout = new ShimmerLayout(parent.getContext());
                inflater.inflate(layoutId, layout, true);
                item = layout;
            } else {
                item = inflater.inflate(layoutId, parent, false);
            }
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder.itemView instanceof ShimmerLayout) {
                ((ShimmerLayout) holder.itemView).startShimmerAnimation();
            }
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
