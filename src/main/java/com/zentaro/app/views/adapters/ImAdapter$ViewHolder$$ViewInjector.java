/*
 * Wires a chat row's views into an ImAdapter.ViewHolder. inject looks up each id in the source,
 * casts the view to the field's type and stores it, and attaches click listeners that forward taps
 * to the holder's onClickImage, onClickLocation and onClickItem. The row holds two parallel sets
 * of views, one for the other side and one for the user's own messages, and both are bound the
 * same way. reset later drops the field references. In both methods the base injector runs first,
 * so its own fields are handled before these.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;
import com.fendalix.base.widgets.ProgressView;
import com.fendalix.base.widgets.imageview.CircleImageView;

public class ImAdapter$ViewHolder$$ViewInjector<T extends ImAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {

  /**
   * target is final because the anonymous listeners below capture it. Each quoted description
   * names the field, and the method where there is one, so a missing or mistyped view is reported
   * by name when findRequiredView or castView fails.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time_view, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.other_side_portrait_view, "field 'otherSidePortraitView'");
    target.otherSidePortraitView = finder.castView(view, R.id.other_side_portrait_view, "field 'otherSidePortraitView'");
    view = finder.findRequiredView(source, R.id.other_side_message_view, "field 'otherSideMessageView'");
    target.otherSideMessageView = finder.castView(view, R.id.other_side_message_view, "field 'otherSideMessageView'");
    view = finder.findRequiredView(source, R.id.other_side_image_view, "field 'otherSideImageView'");
    target.otherSideImageView = finder.castView(view, R.id.other_side_image_view, "field 'otherSideImageView'");
    // One lookup serves both the field and the click binding: the same view is cast into the field
    // and then given the listener that calls onClickImage.
    view = finder.findRequiredView(source, R.id.other_side_image_block, "field 'otherSideImageBlock' and method 'onClickImage'");
    target.otherSideImageBlock = finder.castView(view, R.id.other_side_image_block, "field 'otherSideImageBlock'");
    // The debouncing listener passes the tapped view itself to the holder, which reads the message
    // from that view's tag; repeated taps in quick succession are not all forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.other_side_location_snapshot_view, "field 'otherSideLocationSnapshotView'");
    target.otherSideLocationSnapshotView = finder.castView(view, R.id.other_side_location_snapshot_view, "field 'otherSideLocationSnapshotView'");
    view = finder.findRequiredView(source, R.id.other_side_location_address_view, "field 'otherSideLocationAddressView'");
    target.otherSideLocationAddressView = finder.castView(view, R.id.other_side_location_address_view, "field 'otherSideLocationAddressView'");
    view = finder.findRequiredView(source, R.id.other_side_location_cover_view, "field 'otherSideLocationCoverView' and method 'onClickLocation'");
    // Cover views are declared as plain View, so the found view is stored without castView; its
    // listener routes taps to onClickLocation.
    target.otherSideLocationCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickLocation(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.other_side_location_block, "field 'otherSideLocationBlock'");
    target.otherSideLocationBlock = finder.castView(view, R.id.other_side_location_block, "field 'otherSideLocationBlock'");
    view = finder.findRequiredView(source, R.id.other_side_content_block, "field 'otherSideContentBlock'");
    target.otherSideContentBlock = finder.castView(view, R.id.other_side_content_block, "field 'otherSideContentBlock'");
    view = finder.findRequiredView(source, R.id.other_side_progress_view, "field 'otherSideProgressView'");
    target.otherSideProgressView = finder.castView(view, R.id.other_side_progress_view, "field 'otherSideProgressView'");
    view = finder.findRequiredView(source, R.id.other_side_block, "field 'otherSideBlock'");
    target.otherSideBlock = finder.castView(view, R.id.other_side_block, "field 'otherSideBlock'");
    // The user's own set mirrors the other side's ids one for one, from portrait to progress view,
    // with mineBlock as its container.
    view = finder.findRequiredView(source, R.id.my_portrait_view, "field 'myPortraitView'");
    target.myPortraitView = finder.castView(view, R.id.my_portrait_view, "field 'myPortraitView'");
    view = finder.findRequiredView(source, R.id.my_message_view, "field 'myMessageView'");
    target.myMessageView = finder.castView(view, R.id.my_message_view, "field 'myMessageView'");
    view = finder.findRequiredView(source, R.id.my_image_view, "field 'myImageView'");
    target.myImageView = finder.castView(view, R.id.my_image_view, "field 'myImageView'");
    // As with the other side's image block, this one also calls onClickImage, which works only
    // from the message stored in the tapped view's tag.
    view = finder.findRequiredView(source, R.id.my_image_block, "field 'myImageBlock' and method 'onClickImage'");
    target.myImageBlock = finder.castView(view, R.id.my_image_block, "field 'myImageBlock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_location_snapshot_view, "field 'myLocationSnapshotView'");
    target.myLocationSnapshotView = finder.castView(view, R.id.my_location_snapshot_view, "field 'myLocationSnapshotView'");
    view = finder.findRequiredView(source, R.id.my_location_address_view, "field 'myLocationAddressView'");
    target.myLocationAddressView = finder.castView(view, R.id.my_location_address_view, "field 'myLocationAddressView'");
    view = finder.findRequiredView(source, R.id.my_location_cover_view, "field 'myLocationCoverView' and method 'onClickLocation'");
    target.myLocationCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickLocation(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_location_block, "field 'myLocationBlock'");
    target.myLocationBlock = finder.castView(view, R.id.my_location_block, "field 'myLocationBlock'");
    view = finder.findRequiredView(source, R.id.my_content_block, "field 'myContentBlock'");
    target.myContentBlock = finder.castView(view, R.id.my_content_block, "field 'myContentBlock'");
    view = finder.findRequiredView(source, R.id.my_progress_view, "field 'myProgressView'");
    target.myProgressView = finder.castView(view, R.id.my_progress_view, "field 'myProgressView'");
    view = finder.findRequiredView(source, R.id.mine_block, "field 'mineBlock'");
    target.mineBlock = finder.castView(view, R.id.mine_block, "field 'mineBlock'");
    // The whole-row block is bound last; its listener calls onClickItem, which finds the message
    // and adapter through tags on the clicked view.
    view = finder.findRequiredView(source, R.id.item_block, "field 'itemBlock' and method 'onClickItem'");
    target.itemBlock = finder.castView(view, R.id.item_block, "field 'itemBlock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickItem(p0);
      }
    });
  }

  /**
   * Nulls all twenty-four view fields that inject set, after the base reset, so the holder stops
   * referencing the row's views; listeners already attached to those views are not removed here.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.timeView = null;
    target.otherSidePortraitView = null;
    target.otherSideMessageView = null;
    target.otherSideImageView = null;
    target.otherSideImageBlock = null;
    target.otherSideLocationSnapshotView = null;
    target.otherSideLocationAddressView = null;
    target.otherSideLocationCoverView = null;
    target.otherSideLocationBlock = null;
    target.otherSideContentBlock = null;
    target.otherSideProgressView = null;
    target.otherSideBlock = null;
    target.myPortraitView = null;
    target.myMessageView = null;
    target.myImageView = null;
    target.myImageBlock = null;
    target.myLocationSnapshotView = null;
    target.myLocationAddressView = null;
    target.myLocationCoverView = null;
    target.myLocationBlock = null;
    target.myContentBlock = null;
    target.myProgressView = null;
    target.mineBlock = null;
    target.itemBlock = null;
  }
}
