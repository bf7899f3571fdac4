/*
 * Binds the curriculum-comment screen's header views, rating list and comment box onto the
 * activity's fields after the base injector has bound its own, and wires the post button to
 * onClickPost. findRequiredView fails with an error naming the quoted field or method when the
 * layout lacks that id, so the layout and these ids must stay in step. reset clears the same
 * fields so the activity does not hold views after they are released.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;
import com.fendalix.base.widgets.ClearableEditText;
import com.fendalix.base.widgets.MeasuredHeightListView;

public class CommentCurriculumActivity$$ViewInjector<T extends CommentCurriculumActivity> extends LojaActivity$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base activity's views are bound before this screen's fields.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.type_view, "field 'typeView'");
    // castView converts the found view to the field's declared type, so the layout element must
    // match it, here a TextView.
    target.typeView = finder.castView(view, R.id.type_view, "field 'typeView'");
    view = finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portrait_view, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.number_view, "field 'numberView'");
    target.numberView = finder.castView(view, R.id.number_view, "field 'numberView'");
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time_view, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.rating_list_view, "field 'ratingListView'");
    target.ratingListView = finder.castView(view, R.id.rating_list_view, "field 'ratingListView'");
    view = finder.findRequiredView(source, R.id.comment_content_view, "field 'commentContentView'");
    target.commentContentView = finder.castView(view, R.id.comment_content_view, "field 'commentContentView'");
    // The post button is not kept in a field; only its click listener is set, which is why reset
    // has no line for it.
    view = finder.findRequiredView(source, R.id.post_button, "method 'onClickPost'");
    // ButterKnife's debouncing listener drops clicks that come right after one it has just
    // handled, so a fast double tap starts a single post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickPost();
      }
    });
  }

  @Override
  public void reset(T target) {
    // Clears the base class's fields too, then the ones this subclass set in inject.
    super.reset(target);

    target.typeView = null;
    target.portraitView = null;
    target.nameView = null;
    target.titleView = null;
    target.numberView = null;
    target.timeView = null;
    target.ratingListView = null;
    target.commentContentView = null;
  }
}
