/*
 * Pager adapter over Ad items whose rows use the ad_item layout named in the annotation; bindView
 * hands each ad's picture address to the inherited image loader for the holder's image view.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.helpers.objs.Ad;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaPagerAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.ad_item)
public class AdAdapter extends LojaPagerAdapter<Ad, AdAdapter.ViewHolder> {
    @Override
    protected void bindView(@NonNull Ad item, @NonNull ViewHolder holder) {
        imageLoader.displayImage(item.getPicture(), holder.adImage);
    }

    public static class ViewHolder extends LojaViewHolder {
        /**
         * Filled by the matching injector from R.id.ad_image_view.
         */
        @InjectView(R.id.ad_image_view)
        ImageView adImage;
    }
}
