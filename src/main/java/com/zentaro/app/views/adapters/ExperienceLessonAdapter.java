/*
 * Shows ExperienceLesson items with a per-hour price and a sign-up button. bindView tags the
 * button with its item. The holder's click handler reads that tag and, if the login check passes,
 * opens ExperienceSignUpActivity with the item.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.objs.ExperienceLesson;
import com.zentaro.app.views.activities.ExperienceSignUpActivity;
import com.fendalix.base.LojaContext;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.StringUtils;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.experience_lesson_item)
public class ExperienceLessonAdapter extends LojaBaseAdapter<ExperienceLesson, ExperienceLessonAdapter.ViewHolder> {

    @Override
    protected void bindView(@NonNull ExperienceLesson item, @NonNull ViewHolder holder) {
        // StringUtils formats the price in yuan, and /小时 is appended to it.
        holder.unitPriceView.setText(StringUtils.getFormatPriceYuan(item.getUnitPrice()) + "/小时");
        // The tag is rewritten on every bind, so the click handler acts on the item the row shows
        // now.
        holder.signUpButton.setTag(R.id.item_data_tag, item);
    }

    public static class ViewHolder extends LojaViewHolder {
        @InjectView(R.id.unit_price_view) TextView unitPriceView;
        @InjectView(R.id.sign_up_button) View signUpButton;
        /**
         * lojaContext carries a Guice Inject annotation, and the view injector does not set it. It
         * must be set before the first click reaches onClickSignUp.
         */
        @Inject LojaContext lojaContext;

        @OnClick(R.id.sign_up_button)
        void onClickSignUp(View view) {
            // When checkLogin returns false, nothing is opened here.
            if (lojaContext.checkLogin()) {
                ExperienceLesson item = (ExperienceLesson) view.getTag(R.id.item_data_tag);
                lojaContext.nextView(ExperienceSignUpActivity.class, item);
            }
        }
    }
}
