/*
 * Lets the user rate and comment on one curriculum, passed in under the extra key "extra".
 * initView fills the header from that curriculum and attaches the editable rating adapter. getData
 * loads the rating items in the background into that adapter. When post is tapped, the validator
 * runs first. Only if it passes are the curriculum, the adapter's current items and the comment
 * text sent, after which a toast is shown and the screen closes.
 */
package com.zentaro.app.views.activities;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.db.models.Rating;
import com.zentaro.app.helpers.AccountEducationHelper;
import com.zentaro.app.helpers.EducationHelper;
import com.zentaro.app.helpers.objs.Curriculum;
import com.zentaro.app.views.adapters.EditableRatingAdapter;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.text.TextType;
import com.fendalix.base.utils.text.TextUtils;
import com.fendalix.base.utils.text.Validator;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.ClearableEditText;
import com.fendalix.base.widgets.MeasuredHeightListView;

import java.util.List;

import roboguice.inject.InjectExtra;

@LojaContent(id = R.layout.comment_curriculum_activity, title = R.string.lesson_comment_title)
public class CommentCurriculumActivity extends LojaActivity {


  /**
   * Must be present: initView dereferences it without a null check.
   */
  @InjectExtra("extra")
  Curriculum curriculum;

  @Inject
  EducationHelper educationHelper;

  @Inject
  AccountEducationHelper accountEducationHelper;

  @Inject
  Validator validator;

  @Inject
  EditableRatingAdapter editableRatingAdapter;

  @InjectView(R.id.type_view)
  TextView typeView;

  @InjectView(R.id.portrait_view)
  ImageView portraitView;

  @InjectView(R.id.name_view)
  TextView nameView;

  @InjectView(R.id.title_view)
  TextView titleView;

  @InjectView(R.id.number_view)
  TextView numberView;

  @InjectView(R.id.time_view)
  TextView timeView;

  @InjectView(R.id.rating_list_view)
  MeasuredHeightListView ratingListView;

  @InjectView(R.id.comment_content_view)
  ClearableEditText commentContentView;

  @InjectAsync
  LojaAsync<List<Rating>> getRatingsAsync;

  /**
   * Runs the post task, whose success handler closes the screen.
   */
  @InjectAsync(isShowCover = true)
  LojaAsync<Void> postCommentAsync;


  @Override
  protected void initView() {
    typeView.setText(curriculum.getType().getName());
    // A curriculum may have no contact; then no portrait is loaded and the name view shows a hint
    // string instead.
    Contact contact = curriculum.getContact();
    if (contact != null) {
      imageLoader.displayImage(contact.getPicture(), portraitView, contact.getDefaultImageType());
      nameView.setText(contact.getName());
    } else {
      nameView.setText(R.string.no_contact_hint);
    }
    titleView.setText(curriculum.getContent());
    // Prepends a fixed label to the number, so number 12 shows as the label followed by " 12".
    numberView.setText("课程编号 " + curriculum.getNumber());
    timeView.setText(curriculum.getDateRangeString());

    // The list starts empty; rows appear once getData's task delivers the ratings.
    ratingListView.setAdapter(editableRatingAdapter);
  }

  @Override
  protected void getData() {
    getRatingsAsync.execute(new LojaTask<List<Rating>>() {

      @Override
      protected List<Rating> onExecute() throws Exception {
        // Runs in the task's background step; the result is handed to onSuccess.
        return educationHelper.getRatings();
      }

      @Override
      protected void onSuccess(List<Rating> ratings) throws Exception {
        // The editable adapter holds these ratings; the user's changes to them are what
        // onClickPost later sends.
        editableRatingAdapter.setItems(ratings);
      }
    });
  }

  @OnClick(R.id.post_button)
  void onClickPost() {
    // If verification fails, nothing is sent and the screen stays open.
    if (validator.verify()) {
      postCommentAsync.execute(new LojaTask<Void>() {

        @Override
        protected Void onExecute() throws Exception {
          // Reads the adapter's items at send time, so they carry whatever the user set in the
          // rating list.
          accountEducationHelper.postCurriculumComment(curriculum, editableRatingAdapter.getItems(),
              TextUtils.getItem(commentContentView, TextType.ORIGINAL));
          return null;
        }

        @Override
        protected void onSuccess(Void aVoid) throws Exception {
          app.showToast("提交评论成功");
          // Closes the screen only after the post has succeeded; a failed post leaves it open.
          finish();
        }
      });
    }
  }
}
