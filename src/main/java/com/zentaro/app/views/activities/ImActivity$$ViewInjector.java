/*
 * Binds the chat screen's layout views to the fields of an ImActivity and connects four of them to
 * its click handlers. inject first lets the parent binder fill the base class's fields, then looks
 * up each view by id and stores it on the target. For the extra, send, photo and location views,
 * it also installs a click listener that calls the matching activity method. reset undoes the
 * binding by clearing the same fields, parent fields included. inject must run before the activity
 * touches any of these fields, and reset leaves them null afterwards.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.zentaro.app.R;

public class ImActivity$$ViewInjector<T extends com.zentaro.app.views.activities.ImActivity> extends com.fendalix.base.views.LojaActivity$$ViewInjector<T> {

            @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the base activity's views are bound before this subclass's own.
        super.inject(finder, target, source);

          View view;
                // findRequiredView fails with an error naming the description text if the id is
                // missing from the layout, so a layout edit that drops a view breaks at bind time
                // rather than later on use.
                view = finder.findRequiredView(source, R.id.loja_header_title_view, "field 'titleView'");
        // castView converts to the declared field type; a layout element of a different class
        // fails here with the same description in the message.
        target.titleView = finder.castView(view, R.id.loja_header_title_view, "field 'titleView'");
            
          view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
            
          view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
            
          view = finder.findRequiredView(source, R.id.message_view, "field 'messageView'");
        target.messageView = finder.castView(view, R.id.message_view, "field 'messageView'");
            
          view = finder.findRequiredView(source, R.id.extra_button, "field 'extraButton' and method 'onClickExtra'");
        // The field is a plain View, so no cast is needed and the found view is stored as is.
        target.extraButton = view;
              // The debouncing listener drops rapid repeat clicks, so a double tap does not run
              // onClickExtra twice in a row.
              view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                  android.view.View p0
                ) {
                  target.onClickExtra();
                }
              });
            
          view = finder.findRequiredView(source, R.id.extra_block, "field 'extraBlock'");
        target.extraBlock = view;
            
          view = finder.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onClickSend'");
        target.sendButton = view;
              // Forwards to onClickSend; the debounce guards against sending the same text twice
              // from one double tap.
              view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                  android.view.View p0
                ) {
                  target.onClickSend();
                }
              });
            
          view = finder.findRequiredView(source, R.id.button_block, "field 'buttonBlock'");
        target.buttonBlock = finder.castView(view, R.id.button_block, "field 'buttonBlock'");
            
          view = finder.findRequiredView(source, R.id.photo_block, "field 'photoBlock' and method 'onClickTakePhoto'");
        target.photoBlock = finder.castView(view, R.id.photo_block, "field 'photoBlock'");
              // The listener is set on the whole photo block, so a tap anywhere in it runs
              // onClickTakePhoto.
              view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                  android.view.View p0
                ) {
                  target.onClickTakePhoto();
                }
              });
            
          view = finder.findRequiredView(source, R.id.location_block, "field 'locationBlock' and method 'onClickLocation'");
        target.locationBlock = finder.castView(view, R.id.location_block, "field 'locationBlock'");
              view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                  android.view.View p0
                ) {
                  target.onClickLocation();
                }
              });
            
          view = finder.findRequiredView(source, R.id.edit_message_block, "field 'editMessageBlock'");
        target.editMessageBlock = finder.castView(view, R.id.edit_message_block, "field 'editMessageBlock'");
            
          view = finder.findRequiredView(source, R.id.detect_keyboard_frame_layout, "field 'detectKeyboardFrameLayout'");
        target.detectKeyboardFrameLayout = finder.castView(view, R.id.detect_keyboard_frame_layout, "field 'detectKeyboardFrameLayout'");
            
      }

      @Override public void reset(T target) {
        // Clears the base class's bindings too, then this class's, mirroring the order in inject.
        super.reset(target);

        // Nulling each field keeps the activity from holding views after teardown; any use of
        // these fields after reset will hit null.
        target.titleView = null;
            
        target.loadingView = null;
            
        target.listView = null;
            
        target.messageView = null;
            
        target.extraButton = null;
            
        target.extraBlock = null;
            
        target.sendButton = null;
            
        target.buttonBlock = null;
            
        target.photoBlock = null;
            
        target.locationBlock = null;
            
        target.editMessageBlock = null;
            
        target.detectKeyboardFrameLayout = null;
            
  }
}
