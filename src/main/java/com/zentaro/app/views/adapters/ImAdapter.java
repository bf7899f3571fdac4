/*
 * Shows a list of chat messages. bindView draws each EduMessage in either the user's half of the
 * row or the other side's half, depending on whether the sender matches the signed-in user.
 * bindItemView then fills that half with text, an image thumbnail or a location snapshot, plus a
 * send-status indicator. replaceOrAdd appends new messages at the end and decides whether each one
 * gets a time header, and the oldest-message getters read from the front. The nested ViewHolder
 * handles taps, reading the message and the adapter back from view tags set during binding.
 */
package com.zentaro.app.views.adapters;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.daos.ConfigDao;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.db.models.EduMessage;
import com.zentaro.app.db.models.User;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.helpers.FileHelper;
import com.zentaro.app.helpers.im.ImHelper;
import com.zentaro.app.views.activities.ImageActivity;
import com.fendalix.base.LojaContext;
import com.fendalix.base.inject.LojaGuice;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.ResourceUtils;
import com.fendalix.base.utils.date.LojaDateUtils;
import com.fendalix.base.utils.image.LojaImageLoader;
import com.fendalix.base.utils.log.L;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;
import com.fendalix.base.widgets.ProgressView;
import com.fendalix.base.widgets.imageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

@LojaContent(id=R.layout.im_item)
public class ImAdapter extends LojaBaseAdapter<EduMessage, ImAdapter.ViewHolder> {

	@Inject
	AccountHelper accountHelper;

	@Inject
	FileHelper fileHelper;

	@Inject
	ImHelper imHelper;

	@Override
	protected void bindView(@NonNull EduMessage item, @NonNull ViewHolder holder) {

		// Puts this adapter under adapter_tag on the row view; onClickItem reads that tag to
		// redraw the list after a resend, because the static holder keeps no adapter reference.
		holder.itemView.setTag(R.id.adapter_tag, this);

		// replaceOrAdd sets the flag. The else branch must hide the view because recycled rows
		// keep whatever visibility they had before.
		if(item.isShouldShowTime()){
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(LojaDateUtils.format(item.getSendTimestamp(), new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA)));
		}else{
			holder.timeView.setVisibility(View.GONE);
		}

		User user = accountHelper.getUser();
		// A message counts as the user's own only when its from value equals the user's id string;
		// anything else, including a null from, is drawn on the other side.
		if(user.getIdString().equals(item.getFrom())){
			imageLoader.displayImage(user.getPicture(), holder.myPortraitView, user.getDefaultImageType());
			bindItemView(item, holder.mineBlock, holder.otherSideBlock, holder.myProgressView, holder.myMessageView, holder.myImageBlock, holder.myImageView, holder.myLocationBlock, holder.myLocationSnapshotView, holder.myLocationAddressView, holder.myLocationCoverView);

		}else{
			// Looking up the other contact may throw; the error is only logged, so the portrait
			// keeps its previous image and the rest of the row still binds.
			try {
				Contact otherContact = item.getConversation().getOneOtherContact();
				imageLoader.displayImage(otherContact.getPicture(), holder.otherSidePortraitView, otherContact.getDefaultImageType());
			} catch (Exception e) {
				L.se(e);
			}
			bindItemView(item, holder.otherSideBlock, holder.mineBlock, holder.otherSideProgressView, holder.otherSideMessageView, holder.otherSideImageBlock, holder.otherSideImageView, holder.otherSideLocationBlock, holder.otherSideLocationSnapshotView, holder.otherSideLocationAddressView, holder.otherSideLocationCoverView);
		}
	}

	/**
	 * Receives one side's set of views. thisBlock is shown and thatBlock hidden, so only one half
	 * of the row is visible. Each case sets the visibility of all three content views because rows
	 * are reused; a type other than TEXT, IMAGE or LOCATION changes none of them.
	 */
	private void bindItemView(@NonNull EduMessage item, View thisBlock, View thatBlock, ProgressView progressView, TextView messageView, ViewGroup imageBlock, ImageView imageView, FrameLayout locationBlock, ImageView locationSnapshotView, TextView locationAddressView, View locationCoverView){

		thisBlock.setVisibility(View.VISIBLE);
		thatBlock.setVisibility(View.GONE);

		setMessageStatus(progressView, item);

		switch (item.getMessageType()){
			case TEXT:
				messageView.setVisibility(View.VISIBLE);
				imageBlock.setVisibility(View.GONE);
				locationBlock.setVisibility(View.GONE);
				messageView.setText(item.getText());
				break;
			case IMAGE:
				messageView.setVisibility(View.GONE);
				imageBlock.setVisibility(View.VISIBLE);
				locationBlock.setVisibility(View.GONE);
				int w = item.getThumbWidth();
				int h = item.getThumbHeight();
				int size = ResourceUtils.getDimen(imageBlock.getContext(), R.dimen.im_image_default_size);
				// If either thumbnail side is zero or negative, both sides fall back to the square
				// default. For example, a 0 by 240 thumbnail becomes size by size instead of zero
				// width.
				if(w <= 0 || h <= 0){
					w = size;
					h = size;
				}
				ViewGroup.LayoutParams layoutParams = imageBlock.getLayoutParams();
				layoutParams.width = w;
				layoutParams.height = h;
				imageLoader.displayImage(item.getThumbnail(), imageView, LojaImageLoader.Type.DEFAULT);
				// onClickImage reads this tag to find the picture to open.
				imageBlock.setTag(item);
				break;
			case LOCATION:
				messageView.setVisibility(View.GONE);
				imageBlock.setVisibility(View.GONE);
				locationBlock.setVisibility(View.VISIBLE);
				locationBlock.setTag(item);
				// The cover view is tagged too because the click listener sits on the cover, and
				// onClickLocation reads the coordinates from its tag.
				locationCoverView.setTag(item);
				locationAddressView.setText(item.getText());
				imageLoader.displayImage(item.getPicture(), locationSnapshotView, LojaImageLoader.Type.MAP);
				break;
		}
	}

	/**
	 * Sending shows LOADING, Sent and Receipt show SUCCESS, and None, Failed or any other status
	 * shows FAILED.
	 */
	private void setMessageStatus(ProgressView progressView, EduMessage item) {
		switch (item.getMessageStatus()){
			case AVIMMessageStatusNone:
				progressView.setState(ProgressView.State.FAILED);
				break;
			case AVIMMessageStatusSending:
				progressView.setState(ProgressView.State.LOADING);
				break;
			case AVIMMessageStatusSent:
				progressView.setState(ProgressView.State.SUCCESS);
				break;
			case AVIMMessageStatusReceipt:
				progressView.setState(ProgressView.State.SUCCESS);
				break;
			case AVIMMessageStatusFailed:
				progressView.setState(ProgressView.State.FAILED);
				break;
			default:
				progressView.setState(ProgressView.State.FAILED);
				break;
		}
	}

	@Override
	public void replaceOrAdd(@NonNull EduMessage item){
		// The message's time flag is computed only when replace returns false and the message is
		// about to be appended; when replace returns true, the flag on item is left untouched.
		if(!replace(item)){
			List<EduMessage> messages = getItems();
			if(CheckUtils.notEmpty(messages)){
				// Compares against the last entry, the most recently appended. If the last message
				// was sent at 1,000,000 ms and the new one at 1,300,001 ms, the gap of 300,001
				// exceeds 300,000 and the time shows; a gap of exactly 300,000 keeps it hidden.
				EduMessage latestMessage = messages.get(messages.size() - 1);
				// show the time when more than five minutes passed since the latest message
				if(item.getSendTimestamp() - latestMessage.getSendTimestamp() > 300000L){
					item.setShouldShowTime(true);
				}else {
					item.setShouldShowTime(false);
				}
			}else{
				item.setShouldShowTime(true);
			}
			addItem(item);
		}

		// Runs in both branches, so a replaced message is redrawn too.
		notifyDataSetChanged();
	}

	/**
	 * Scans from index 0, the front of the list that replaceOrAdd appends behind, and returns the
	 * first message whose status is Sent or Receipt; returns null when the list is empty or no
	 * message has either status.
	 */
	public EduMessage getOldestSuccessMessage(){
		List<EduMessage> messages = getItems();
		if(CheckUtils.notEmpty(messages)){
			for (EduMessage message : messages) {
				switch (message.getMessageStatus()){
					case AVIMMessageStatusSent:
					case AVIMMessageStatusReceipt:
						return message;
				}
			}
		}
		return null;
	}

	public EduMessage getOldestMessage(){
		List<EduMessage> messages = getItems();
		// Index 0 is taken as the oldest; an empty list returns null without calling getItem.
		return CheckUtils.notEmpty(messages) ? getItem(0) : null;
	}


	public static class ViewHolder extends LojaViewHolder{

		@Inject
		ConfigDao configDao;

		@Inject
		ImHelper imHelper;

		@InjectView(R.id.item_block)
		LinearLayout itemBlock;

		@InjectView(R.id.time_view)
		TextView timeView;

		@InjectView(R.id.other_side_block)
		RelativeLayout otherSideBlock;

		@InjectView(R.id.other_side_portrait_view)
		CircleImageView otherSidePortraitView;

		@InjectView(R.id.other_side_content_block)
		FrameLayout otherSideContentBlock;

		@InjectView(R.id.other_side_message_view)
		TextView otherSideMessageView;

		@InjectView(R.id.other_side_image_block)
		FrameLayout otherSideImageBlock;

		@InjectView(R.id.other_side_image_view)
		ImageView otherSideImageView;

		@InjectView(R.id.other_side_location_block)
		FrameLayout otherSideLocationBlock;

		@InjectView(R.id.other_side_location_snapshot_view)
		ImageView otherSideLocationSnapshotView;

		@InjectView(R.id.other_side_location_address_view)
		TextView otherSideLocationAddressView;

		@InjectView(R.id.other_side_location_cover_view)
		View otherSideLocationCoverView;

		@InjectView(R.id.other_side_progress_view)
		ProgressView otherSideProgressView;

		@InjectView(R.id.mine_block)
		RelativeLayout mineBlock;

		@InjectView(R.id.my_portrait_view)
		CircleImageView myPortraitView;

		@InjectView(R.id.my_content_block)
		FrameLayout myContentBlock;

		@InjectView(R.id.my_message_view)
		TextView myMessageView;

		@InjectView(R.id.my_image_block)
		FrameLayout myImageBlock;

		@InjectView(R.id.my_image_view)
		ImageView myImageView;

		@InjectView(R.id.my_location_block)
		FrameLayout myLocationBlock;

		@InjectView(R.id.my_location_snapshot_view)
		ImageView myLocationSnapshotView;

		@InjectView(R.id.my_location_address_view)
		TextView myLocationAddressView;

		@InjectView(R.id.my_location_cover_view)
		View myLocationCoverView;

		@InjectView(R.id.my_progress_view)
		ProgressView myProgressView;

		@Override
		public void inject(View view) {
			super.inject(view);
		}

		@OnClick(R.id.item_block)
		void onClickItem(View view){

			// Reads the message from item_data_tag and the adapter from adapter_tag, both on the
			// clicked block; the casts rely on both tags being set on this view.
			EduMessage eduMessage = (EduMessage) view.getTag(R.id.item_data_tag);
			ImAdapter imAdapter = (ImAdapter) view.getTag(R.id.adapter_tag);
			// resend a message whose delivery failed
			if(eduMessage.getMessageStatus() == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed){
				// The status changes to Sending before the send and the redraw, so the redrawn row
				// shows the LOADING indicator instead of FAILED.
				eduMessage.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSending);
				imHelper.sendMessage(eduMessage);
				imAdapter.notifyDataSetChanged();
			}

		}

		@OnClick({R.id.my_image_block, R.id.other_side_image_block})
		void onClickImage(View view){
			// The message comes from the tag set in bindItemView's IMAGE case, and its picture is
			// passed to ImageActivity through the context's nextView.
			EduMessage message = (EduMessage) view.getTag();
			LojaContext lojaContext = LojaGuice.getInstance(LojaContext.class, view.getContext());
			lojaContext.nextView(ImageActivity.class, message.getPicture());
		}

		@OnClick({R.id.my_location_cover_view, R.id.other_side_location_cover_view})
		void onClickLocation(View view){
			EduMessage message = (EduMessage) view.getTag();
			LojaContext lojaContext = LojaGuice.getInstance(LojaContext.class, view.getContext());

			// The cover's tag is set only in the LOCATION case, so a cover without a tag ignores
			// the tap.
			if(message != null){
				// open Baidu Maps at the message's coordinates
				String url = "bdapp://map/geocoder?location=" + message.getLatitude() +"," + message.getLongitude() + "&coord_type=bd09ll&output=html&src=快乐老师";
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri uri = Uri.parse(url);
				intent.setData(uri);
				view.getContext().startActivity(intent);
			}
		}

	}
}
