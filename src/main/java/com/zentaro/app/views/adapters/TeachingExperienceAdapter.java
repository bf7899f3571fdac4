/*
 * Lists teaching experience entries in the teaching_experience_item row. bindView copies each
 * entry's content into the row's only text view, and the rows have no selection or click handling.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.helpers.objs.TeachingExperience;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.teaching_experience_item)
public class TeachingExperienceAdapter extends LojaBaseAdapter<TeachingExperience, TeachingExperienceAdapter.ViewHolder> {


    @Override
    protected void bindView(@NonNull TeachingExperience item, @NonNull ViewHolder holder) {
        holder.contentView.setText(item.getContent());
    }


    public static class ViewHolder extends LojaViewHolder {

        @InjectView(R.id.content_view) TextView contentView;
    }
}
