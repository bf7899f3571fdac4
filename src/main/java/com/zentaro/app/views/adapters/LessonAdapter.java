/*
 * Shows Lesson items in rows built from lesson_item. bindView writes the title and the price with
 * hours, and stores the Lesson on the sign-up view as a tag. The holder's click handler later
 * reads that tag back, so the tag set in bindView is what links a clicked button to its Lesson.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.objs.Lesson;
import com.zentaro.app.views.activities.LessonSignUpActivity;
import com.fendalix.base.LojaContext;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.StringUtils;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.lesson_item)
public class LessonAdapter extends LojaBaseAdapter<Lesson, LessonAdapter.ViewHolder> {

    @Override
    protected void bindView(@NonNull Lesson item, @NonNull ViewHolder holder) {
        holder.titleView.setText(item.getTitle());
        // The price comes from the yuan formatter, followed by a fixed per-hour suffix and the
        // hour count; with 12 available hours the text ends in "12课时".
        holder.priceHoursView.setText(StringUtils.getFormatPriceYuan(item.getUnitPrice())
                + "/小时    " + item.getAvailableHours() + "课时");
        holder.signUpButton.setTag(R.id.item_data_tag, item);
    }

    public static class ViewHolder extends LojaViewHolder {

        @InjectView(R.id.title_view)
        TextView titleView;
        @InjectView(R.id.price_hours_view)
        TextView priceHoursView;
        @InjectView(R.id.sign_up_button)
        View signUpButton;

        @Inject
        LojaContext lojaContext;

        @OnClick(R.id.sign_up_button)
        void onClickSignUp(View view) {
            // The sign-up screen opens with the tagged Lesson only when checkLogin returns true;
            // otherwise this handler does nothing more.
            if (lojaContext.checkLogin()) {
                Lesson lesson = (Lesson)view.getTag(R.id.item_data_tag);
                lojaContext.nextView(LessonSignUpActivity.class, lesson);
            }
        }
    }
}
