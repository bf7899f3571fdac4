/*
 * Binds TestSettingsActivity's views: inject lets the base binder fill its own fields first, then
 * looks up each required view by id in source, casts it to the field's type, stores it on target
 * and hooks the confirm button to onClickConfirm. reset calls the base reset and then sets every
 * field assigned here back to null. inject needs a source whose layout already holds all these
 * ids, or the first missing one stops it.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;
import com.fendalix.base.widgets.ClearableEditText;

/**
 * The type bound ties the binder to TestSettingsActivity or a subclass, and target's fields have
 * no access modifier, so this class can assign them only because it sits in the same package.
 */
public class TestSettingsActivity$$ViewInjector<T extends com.zentaro.app.views.activities.TestSettingsActivity>
  extends LojaActivity$$ViewInjector<T>
{
  /**
   * target is final because the anonymous click listener below captures it; source is whatever
   * object the finder searches for views.
   */
  public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    // The base fields are bound first, so a missing base view throws before any field of this
    // class is touched.
    super.inject(finder, target, source);
    
    // findRequiredView throws when the id is absent from source, and the third argument is the
    // description used in that error; for example a layout without current_host_radio_button fails
    // here with a message naming field 'currentHostRadioButton'. The view local is reused for
    // every lookup after this one.
    View view = (View)finder.findRequiredView(source, R.id.current_host_radio_button, "field 'currentHostRadioButton'");
    // castView checks the found view against the field's type and reports a mismatch with the same
    // description, instead of a bare ClassCastException.
    target.currentHostRadioButton = ((RadioButton)finder.castView(view, R.id.current_host_radio_button, "field 'currentHostRadioButton'"));
    view = (View)finder.findRequiredView(source, R.id.current_host_view, "field 'currentHostView'");
    target.currentHostView = ((TextView)finder.castView(view, R.id.current_host_view, "field 'currentHostView'"));
    view = (View)finder.findRequiredView(source, R.id.official_host_radio_button, "field 'officialHostRadioButton'");
    target.officialHostRadioButton = ((RadioButton)finder.castView(view, R.id.official_host_radio_button, "field 'officialHostRadioButton'"));
    view = (View)finder.findRequiredView(source, R.id.official_host_view, "field 'officialHostView'");
    target.officialHostView = ((TextView)finder.castView(view, R.id.official_host_view, "field 'officialHostView'"));
    view = (View)finder.findRequiredView(source, R.id.test_host_radio_button, "field 'testHostRadioButton'");
    target.testHostRadioButton = ((RadioButton)finder.castView(view, R.id.test_host_radio_button, "field 'testHostRadioButton'"));
    view = (View)finder.findRequiredView(source, R.id.test_host_view, "field 'testHostView'");
    target.testHostView = ((TextView)finder.castView(view, R.id.test_host_view, "field 'testHostView'"));
    view = (View)finder.findRequiredView(source, R.id.custom_host_radio_button, "field 'customHostRadioButton'");
    target.customHostRadioButton = ((RadioButton)finder.castView(view, R.id.custom_host_radio_button, "field 'customHostRadioButton'"));
    view = (View)finder.findRequiredView(source, R.id.custom_host_view, "field 'customHostView'");
    // This field is a ClearableEditText, not a TextView, so the view under custom_host_view must
    // be that widget or a subclass of it, or the cast fails.
    target.customHostView = ((ClearableEditText)finder.castView(view, R.id.custom_host_view, "field 'customHostView'"));
    view = (View)finder.findRequiredView(source, R.id.log_check_box, "field 'logCheckBox'");
    target.logCheckBox = ((CheckBox)finder.castView(view, R.id.log_check_box, "field 'logCheckBox'"));
    // The description names both the field and onClickConfirm because this one view serves the
    // field and the click binding; the cast on the next line uses the field-only description.
    view = (View)finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onClickConfirm'");
    target.confirmButton = ((TextView)finder.castView(view, R.id.confirm_button, "field 'confirmButton'"));
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap runs onClickConfirm once rather than saving and finishing
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p1)
      {
        target.onClickConfirm();
      }
    });
    // Each id must stay paired with its field: a wrong id binds the wrong view, while a wrong
    // description only changes the error text.
    view = (View)finder.findRequiredView(source, R.id.debug_check_box, "field 'debugCheckBox'");
    target.debugCheckBox = ((CheckBox)finder.castView(view, R.id.debug_check_box, "field 'debugCheckBox'"));
    view = (View)finder.findRequiredView(source, R.id.test_host_radio_button1, "field 'testHostRadioButton1'");
    target.testHostRadioButton1 = ((RadioButton)finder.castView(view, R.id.test_host_radio_button1, "field 'testHostRadioButton1'"));
    view = (View)finder.findRequiredView(source, R.id.test_host_view1, "field 'testHostView1'");
    target.testHostView1 = ((TextView)finder.castView(view, R.id.test_host_view1, "field 'testHostView1'"));
    view = (View)finder.findRequiredView(source, R.id.test_host_radio_button2, "field 'testHostRadioButton2'");
    target.testHostRadioButton2 = ((RadioButton)finder.castView(view, R.id.test_host_radio_button2, "field 'testHostRadioButton2'"));
    view = (View)finder.findRequiredView(source, R.id.test_host_view2, "field 'testHostView2'");
    target.testHostView2 = ((TextView)finder.castView(view, R.id.test_host_view2, "field 'testHostView2'"));
    view = (View)finder.findRequiredView(source, R.id.test_host_radio_button3, "field 'testHostRadioButton3'");
    target.testHostRadioButton3 = ((RadioButton)finder.castView(view, R.id.test_host_radio_button3, "field 'testHostRadioButton3'"));
    view = (View)finder.findRequiredView(source, R.id.test_host_view3, "field 'testHostView3'");
    target.testHostView3 = ((TextView)finder.castView(view, R.id.test_host_view3, "field 'testHostView3'"));
    view = (View)finder.findRequiredView(source, R.id.version_view, "field 'versionView'");
    target.versionView = ((TextView)finder.castView(view, R.id.version_view, "field 'versionView'"));
    view = (View)finder.findRequiredView(source, R.id.device_view, "field 'deviceView'");
    target.deviceView = ((TextView)finder.castView(view, R.id.device_view, "field 'deviceView'"));
    view = (View)finder.findRequiredView(source, R.id.test_host_radio_button4, "field 'testHostRadioButton4'");
    target.testHostRadioButton4 = ((RadioButton)finder.castView(view, R.id.test_host_radio_button4, "field 'testHostRadioButton4'"));
    view = (View)finder.findRequiredView(source, R.id.test_host_view4, "field 'testHostView4'");
    target.testHostView4 = ((TextView)finder.castView(view, R.id.test_host_view4, "field 'testHostView4'"));
    view = (View)finder.findRequiredView(source, R.id.test_host_radio_button5, "field 'testHostRadioButton5'");
    target.testHostRadioButton5 = ((RadioButton)finder.castView(view, R.id.test_host_radio_button5, "field 'testHostRadioButton5'"));
    view = (View)finder.findRequiredView(source, R.id.test_host_view5, "field 'testHostView5'");
    target.testHostView5 = ((TextView)finder.castView(view, R.id.test_host_view5, "field 'testHostView5'"));
    view = (View)finder.findRequiredView(source, R.id.test_host_radio_button6, "field 'testHostRadioButton6'");
    target.testHostRadioButton6 = ((RadioButton)finder.castView(view, R.id.test_host_radio_button6, "field 'testHostRadioButton6'"));
    view = (View)finder.findRequiredView(source, R.id.test_host_view6, "field 'testHostView6'");
    target.testHostView6 = ((TextView)finder.castView(view, R.id.test_host_view6, "field 'testHostView6'"));
  }
  
  /**
   * Only field references are cleared; the click listener set on the confirm button's view stays
   * attached to that view.
   */
  public void reset(T target)
  {
    super.reset(target);
    target.currentHostRadioButton = null;
    target.currentHostView = null;
    target.officialHostRadioButton = null;
    target.officialHostView = null;
    target.testHostRadioButton = null;
    target.testHostView = null;
    target.customHostRadioButton = null;
    target.customHostView = null;
    target.logCheckBox = null;
    target.confirmButton = null;
    target.debugCheckBox = null;
    target.testHostRadioButton1 = null;
    target.testHostView1 = null;
    target.testHostRadioButton2 = null;
    target.testHostView2 = null;
    target.testHostRadioButton3 = null;
    target.testHostView3 = null;
    target.versionView = null;
    target.deviceView = null;
    target.testHostRadioButton4 = null;
    target.testHostView4 = null;
    target.testHostRadioButton5 = null;
    target.testHostView5 = null;
    target.testHostRadioButton6 = null;
    target.testHostView6 = null;
  }
}
