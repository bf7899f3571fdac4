/*
 * Shows teachers in the teacher_item row. bindView loads the teacher's picture, fills the text
 * fields from the Teacher item and shows or hides the group-lesson indicator. A tap on a row's
 * item_block reads the Teacher stored on the clicked view and passes it to lojaContext.nextView to
 * open TeacherDetailsActivity.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.views.activities.TeacherDetailsActivity;
import com.fendalix.base.LojaContext;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaUltimateAdapter;
import com.fendalix.base.views.adapters.LojaUltimateViewHolder;
import com.fendalix.base.widgets.FixedRatioImageView;

import org.jetbrains.annotations.NotNull;

@LojaContent(id = R.layout.teacher_item)
public class TeacherAdapter extends LojaUltimateAdapter<Teacher, TeacherAdapter.ViewHolder> {


    @Override
    protected void bindView(@NotNull Teacher item, @NonNull ViewHolder holder) {
        // The picture goes through the inherited imageLoader together with the item's default
        // image type, and the loader draws it into the holder's FixedRatioImageView.
        imageLoader.displayImage(item.getPicture(), holder.image, item.getDefaultImageType());
        holder.name.setText(item.getName());
        holder.subjects.setText(item.getSubject());
        holder.price.setText(item.getPriceInfo());
        // The indicator uses GONE and not INVISIBLE, so rows without a group lesson take no space
        // for it. Both branches set the visibility, so a reused row never keeps the previous
        // teacher's state.
        if (item.isHasGroupLesson()) {
            holder.lessonIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.lessonIndicator.setVisibility(View.GONE);
        }
        // Hours, teaching age and student count are joined as raw values between fixed text. For
        // example, a teaching age of 5 becomes the prefix, then 5, then the suffix.
        holder.accumulateHours.setText("累计课时" + item.getTeachHours());
        // %.1f rounds the score to one decimal, so a score of 4.56 shows as 4.6 after the fixed
        // prefix.
        holder.score.setText(String.format("综合评分%.1f", item.getScore()));
        holder.rank.setText(item.getRank());
        holder.teachAge.setText("教龄" + item.getTeachAge() + "年");
        holder.studentCount.setText("学生" + item.getStudentCount() + "人");
    }


    public static class ViewHolder extends LojaUltimateViewHolder {


        @InjectView(R.id.image_view) FixedRatioImageView image;
        @InjectView(R.id.name_view) TextView name;
        @InjectView(R.id.lesson_indicator) ImageView lessonIndicator;
        @InjectView(R.id.total_price_view) TextView price;
        @InjectView(R.id.subjects_view) TextView subjects;
        @InjectView(R.id.accumulate_hours) TextView accumulateHours;
        @InjectView(R.id.score_view) TextView score;
        @InjectView(R.id.rank) TextView rank;
        @InjectView(R.id.teach_age_view) TextView teachAge;
        @InjectView(R.id.student_count) TextView studentCount;

        @Inject LojaContext lojaContext;

        /**
         * This holder takes the inflated row view in its constructor and passes it on to
         * LojaUltimateViewHolder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.item_block)
        void onClickItem(View view) {
            // The Teacher is read from the clicked view's item_data_tag, and the cast needs a
            // Teacher stored there. lojaContext must be injected before the first tap.
            Teacher teacher = (Teacher) view.getTag(R.id.item_data_tag);
            lojaContext.nextView(TeacherDetailsActivity.class, teacher);
        }

    }

}
