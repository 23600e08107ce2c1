/*
 * Binds a list of items to rows that show a name and an icon, and turns a tap into navigation.
 * Each bind loads the icon with Glide when online. A tap on the icon, or on the name, which
 * forwards to it, writes the item's texts, images and video link to shared preferences. It then
 * records which screen should open and hands over to adsUtils.display_interstitial, which shows an
 * ad or opens that screen.
 */
package com.ValteRio.deeeersimulator.mAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ValteRio.deeeersimulator.Activities.MainActivity;
import com.ValteRio.deeeersimulator.R;
import com.ValteRio.deeeersimulator.adsfolder.IronBanner;
import com.ValteRio.deeeersimulator.adsfolder.adsUtils;
import com.ValteRio.deeeersimulator.items.items_file;
import com.ValteRio.deeeersimulator.others.ConstantFile;
import com.ValteRio.deeeersimulator.others.filemethod;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;

public class Adapter_List extends RecyclerView.Adapter<Adapter_List.ViewHolder> {


    /**
     * The list is kept as passed, not copied, so changes to it need a notify call on this adapter
     * before they show.
     */
    ArrayList<items_file> items;
    Activity activity;

    public Adapter_List(Activity activity, ArrayList<items_file> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categ_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        items_file item = items.get(position);
        holder.tv_Name.setText(item.getName());
        String iconURL = item.getIconURL();
        // A failed load shows ic_holder; caching all data on disk lets rows scrolled back into
        // view reuse the icon without downloading it again.
        RequestOptions requestOptions = new RequestOptions()
                .error( R.drawable.ic_holder)
                .diskCacheStrategy( DiskCacheStrategy.ALL );

        // No image request is made offline; a recycled row's earlier picture and pending load
        // are cleared.
        if (filemethod.Network_Checker(activity)) {
            Glide.with(activity)
                    .asBitmap()
                    .load(iconURL)
                    .apply(requestOptions)
                    .addListener(new RequestListener<Bitmap>() {
                        // Returning false in both callbacks leaves Glide to set the error drawable
                        // or the bitmap itself; the listener only observes.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(holder.itemImageView);
        } else {
            Glide.with(activity).clear(holder.itemImageView);
        }
        // The preference writes come first so the screen that opens can read the chosen item. The
        // target name must also be stored before display_interstitial, whose fallback navigation
        // reads it.
        holder.itemImageView.setOnClickListener(view -> {
            filemethod.vibrat_launcher(activity);
            // Each tap overwrites the previous item's values under the same keys.
            SharedPreferences.Editor sp = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE).edit();
            sp.putString("Var_title", item.getName());
            sp.putString("Var_text1", item.getTxt_1());
            sp.putString("Var_text2", item.getTxt_2());
            sp.putString("Var_text3", item.getTxt_3());
            sp.putString("Var_image1", item.getImg_1());
            sp.putString("Var_image2", item.getImg_2());
            sp.putString("Var_image3", item.getImg_3());
            sp.putString("Var_videoLink", item.getVideoURL());
            sp.apply();

            // When IronSource is the active network, its banner is destroyed before leaving the
            // list.
            if (MainActivity.mActiveAds.equals(ConstantFile.mIron)){
                IronSource.destroyBanner(IronBanner.banner);
            }

            // Only the exact string "yes" selects the fixed-orientation screen; any other value
            // selects the oriented one.
            if(item.getScreen_fixed().equals("yes")) {
                adsUtils.activity_code(activity,"activity_fixed");
            }else {
                adsUtils.activity_code(activity,"activity_oriented");
            }
            adsUtils.display_interstitial(activity);
        });
        holder.tv_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the name runs the icon's click handler, so both targets behave the same.
                holder.itemImageView.performClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's name and icon views once, when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_Name;
        public ImageView itemImageView;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_Name = itemView.findViewById(R.id.txtName);
            itemImageView = itemView.findViewById(R.id.imgFood);
        }
    }


}
