/*
 * Binds TeacherDetailsH5Activity's view fields and click handlers to views found in the given
 * source, after the base injector has bound the LojaActivity fields. Ten fields are looked up and
 * cast to their declared types, and six views get debounced click listeners that call the
 * activity's handlers. The concern button gets both a field and a listener. reset later clears the
 * same ten fields so the activity no longer holds those view references.
 */
package com.zentaro.app.views.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;
import com.fendalix.base.widgets.FixedRatioImageView;
import com.fendalix.base.widgets.viewpagerindicator.CirclePageIndicator;

public class TeacherDetailsH5Activity$$ViewInjector<T extends com.zentaro.app.views.activities.TeacherDetailsH5Activity> extends LojaActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The base injector runs first so the inherited fields are bound before this subclass adds its
    // own.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted text names the
    // field in that error. A layout missing any of these ids therefore cannot be injected at all.
    view = finder.findRequiredView(source, R.id.ad_view_pager, "field 'adViewPager'");
    // castView converts the view to the declared field type. Here that is ViewPager, and a view of
    // another type in the layout surfaces as an error naming this field.
    target.adViewPager = finder.castView(view, R.id.ad_view_pager, "field 'adViewPager'");
    view = finder.findRequiredView(source, R.id.ad_indicator, "field 'adIndicator'");
    target.adIndicator = finder.castView(view, R.id.ad_indicator, "field 'adIndicator'");
    view = finder.findRequiredView(source, R.id.ad_block, "field 'adBlock'");
    target.adBlock = finder.castView(view, R.id.ad_block, "field 'adBlock'");
    view = finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portrait_view, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.gender_view, "field 'genderView'");
    target.genderView = finder.castView(view, R.id.gender_view, "field 'genderView'");
    view = finder.findRequiredView(source, R.id.subjects_view, "field 'subjectsView'");
    target.subjectsView = finder.castView(view, R.id.subjects_view, "field 'subjectsView'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.loja_header_title_view, "field 'lojaHeaderTitleView'");
    target.lojaHeaderTitleView = finder.castView(view, R.id.loja_header_title_view, "field 'lojaHeaderTitleView'");
    view = finder.findRequiredView(source, R.id.concern_button, "field 'concernButton' and method 'onClickConcernButton'");
    // The field is declared as plain View, so the view is stored without a cast.
    target.concernButton = view;
    // The listener calls the target's handler, which the debouncing base class fires once per
    // burst of rapid taps. The anonymous class captures target, which is why it is final.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickConcernButton();
        }
      });
    // This view and the ones after it are not kept in any field, so the listener is the only link
    // from the view back to the activity.
    view = finder.findRequiredView(source, R.id.experience_lesson, "method 'onClickExperience'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickExperience();
        }
      });
    view = finder.findRequiredView(source, R.id.one_to_one, "method 'onClickOneToOne'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOneToOne();
        }
      });
    view = finder.findRequiredView(source, R.id.lesson, "method 'onClickLesson'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLesson();
        }
      });
    view = finder.findRequiredView(source, R.id.contact_button, "method 'onClickContactButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickContactButton();
        }
      });
    view = finder.findRequiredView(source, R.id.share_button, "method 'onClickShareButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickShareButton();
        }
      });
  }

  @Override public void reset(T target) {
    // The base reset runs first, and then each field bound in inject is nulled. The listeners stay
    // on their views, which are not held by any field.
    super.reset(target);

    target.adViewPager = null;
    target.adIndicator = null;
    target.adBlock = null;
    target.portraitView = null;
    target.nameView = null;
    target.genderView = null;
    target.subjectsView = null;
    target.webView = null;
    target.lojaHeaderTitleView = null;
    target.concernButton = null;
  }
}
