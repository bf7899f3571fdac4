/*
 * Lists GenderType values as single text rows, showing each value's name except for UNSET.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.db.types.GenderType;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.gender_item)
public class GenderAdapter extends LojaBaseAdapter<GenderType, GenderAdapter.ViewHolder> {
    @Override
    protected void bindView(@NonNull GenderType item, @NonNull ViewHolder holder) {
        // UNSET gets the fixed label 取消 rather than the text from getName.
        if(item == GenderType.UNSET){
            holder.text.setText("取消");
        }else {
            holder.text.setText(item.getName());
        }

    }
    public static class ViewHolder extends LojaViewHolder {
        @InjectView(R.id.text_view) TextView text;
    }
}
