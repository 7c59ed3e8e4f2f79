/*
 * Feeds a RecyclerView with slides built from three parallel arrays. The page count comes from
 * imageIds, and each bind reads the same index from all three arrays. Holders are inflated once
 * from item_onboarding and reused, so a bind only swaps the image and the two texts.
 */
package com.jalbenia.rozkaprogamezz.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.rozkaprogamezz.R;

/**
 * Onboarding slides: one page a position, with the image, title and description of that index.
 */
public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.SlideHolder> {
    private final Context context;
    /**
     * The arrays are kept as given, not copied. titles and descriptions need at least as many
     * entries as imageIds, or a bind at a higher position throws ArrayIndexOutOfBoundsException.
     */
    private final int[] imageIds;
    private final String[] titles;
    private final String[] descriptions;

    public ImagePagerAdapter(Context context, int[] imageIds, String[] titles, String[] descriptions) {
        this.context = context;
        this.imageIds = imageIds;
        this.titles = titles;
        this.descriptions = descriptions;
    }

    @NonNull
    @Override
    public SlideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself. Passing parent
        // still lets the layout's params be resolved against it.
        return new SlideHolder(LayoutInflater.from(context).inflate(R.layout.item_onboarding, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SlideHolder holder, int position) {
        holder.image.setImageResource(imageIds[position]);
        holder.title.setText(titles[position]);
        holder.description.setText(descriptions[position]);
    }

    @Override
    public int getItemCount() {
        return imageIds.length;
    }

    public static class SlideHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView description;

        /**
         * The three views are looked up once here, so each later bind skips the search.
         */
        public SlideHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
        }
    }
}
