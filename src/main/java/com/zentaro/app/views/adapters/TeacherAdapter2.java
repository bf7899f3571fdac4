/*
 * Adapter that renders each Teacher as a teacher_item card showing a photo, price, subject,
 * statistics and a group-lesson badge, and opens TeacherDetailsActivity when a card is tapped.
 * bindView copies the teacher's fields into the holder's views. The holder's click handler reads a
 * Teacher back from a view tag and passes it to LojaContext.nextView.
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
public class TeacherAdapter2 extends LojaUltimateAdapter<Teacher, TeacherAdapter2.ViewHolder> {

  @Override protected void bindView(@NotNull Teacher item, @NonNull ViewHolder holder) {

    imageLoader.displayImage(item.getPicture(), holder.image, item.getDefaultImageType());
    holder.name.setText(item.getName());
    holder.subjects.setText(item.getSubject());
    holder.price.setText(item.getPriceInfo());

    // Visibility is set in both branches so that a reused holder never keeps the previous item's
    // badge state.
    if (item.isHasGroupLesson()) {
      holder.lessonIndicator.setVisibility(View.VISIBLE);
    } else {
      holder.lessonIndicator.setVisibility(View.GONE);
    }

    holder.accumulateHours.setText("累计课时" + item.getTeachHours());
    // Formats the score to one decimal place using the default locale, so a score of 4.26 shows as
    // "综合评分4.3".
    holder.score.setText(String.format("综合评分%.1f", item.getScore()));
    holder.rank.setText(item.getRank());

    // Plain concatenation, so a teachAge of 5 gives "教龄5年" and a studentCount of 30 gives "学生30人".
    holder.teachAge.setText("教龄" + item.getTeachAge() + "年");
    holder.studentCount.setText("学生" + item.getStudentCount() + "人");
  }

  public static class ViewHolder extends LojaUltimateViewHolder {

    /**
     * Used only by onClickItem to open the next screen.
     */
    @Inject LojaContext lojaContext;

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

    public ViewHolder(View v) {
      super(v);
    }

    @OnClick(R.id.item_block) void onClickItem(View view) {
      // Reads the object stored on the clicked view under item_data_tag. A tag of another type
      // throws ClassCastException here, and an absent tag passes null to nextView.
      Teacher teacher = (Teacher) view.getTag(R.id.item_data_tag);
      lojaContext.nextView(TeacherDetailsActivity.class, teacher);
    }
  }
}
