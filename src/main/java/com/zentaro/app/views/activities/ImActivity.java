/*
 * Runs a one-to-one chat screen: it shows a conversation's message history in a list, loads older
 * messages on pull from the top, and sends text, image and location messages. The screen may be
 * opened with a conversation or only a contact; initData derives the contact from a conversation,
 * and getData first creates the conversation when only a contact is known. Both loading and
 * sending go through ImHelper, and messages do not come back as task results but as events
 * observed on the UI thread, which add them to the adapter. eduConversation is the shared state:
 * until it is set, sends, image and location results, and incoming events are all ignored.
 */
package com.zentaro.app.views.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.db.models.EduConversation;
import com.zentaro.app.db.models.EduMessage;
import com.zentaro.app.events.EduMessageEvent;
import com.zentaro.app.events.HistoryEduMessagesEvent;
import com.zentaro.app.events.PictureBeforeSaveEvent;
import com.zentaro.app.events.PoiEvent;
import com.zentaro.app.helpers.LocationHelper;
import com.zentaro.app.helpers.im.ImHelper;
import com.zentaro.app.helpers.objs.EduPoi;
import com.zentaro.app.helpers.objs.PictureUsage;
import com.zentaro.app.views.adapters.ImAdapter;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.PhotoHelper;
import com.fendalix.base.utils.text.NoEmptyVerification;
import com.fendalix.base.utils.text.TextType;
import com.fendalix.base.utils.text.TextUtils;
import com.fendalix.base.utils.text.Validator;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.ClearableEditText;
import com.fendalix.base.widgets.DetectKeyboardFrameLayout;
import com.fendalix.base.widgets.LoadingView;
import com.fendalix.base.widgets.listview.scrolltorefresh.LoadListView;
import com.fendalix.base.widgets.listview.scrolltorefresh.State;

import java.util.List;

import roboguice.event.EventThread;
import roboguice.event.Observes;
import roboguice.inject.InjectExtra;

@LojaContent(id = R.layout.im_activity, title = R.string.im_title)
public class ImActivity extends LojaActivity {

    @InjectView(R.id.loja_header_title_view)
    TextView titleView;

    @InjectView(R.id.loading_view)
    LoadingView loadingView;

    @InjectView(R.id.list_view)
    LoadListView listView;

    @InjectView(R.id.message_view)
    ClearableEditText messageView;

    @InjectView(R.id.extra_button)
    View extraButton;
    @InjectView(R.id.extra_block)
    View extraBlock;

    @InjectView(R.id.send_button)
    View sendButton;
    @InjectView(R.id.button_block)
    FrameLayout buttonBlock;

    @InjectView(R.id.photo_block)
    LinearLayout photoBlock;
    @InjectView(R.id.location_block)
    LinearLayout locationBlock;

    @InjectView(R.id.edit_message_block)
    LinearLayout editMessageBlock;

    @InjectView(R.id.detect_keyboard_frame_layout)
    DetectKeyboardFrameLayout detectKeyboardFrameLayout;

    /**
     * Both extras are optional; when a conversation is given, initData replaces this contact with
     * the conversation's other participant.
     */
    @InjectExtra(value = "extra_contact", optional = true)
    Contact contact;
    @InjectExtra(value = "extra_conversation", optional = true)
    EduConversation eduConversation;

    @Inject
    ImAdapter imAdapter;

    /**
     * Its task only starts the fetch in ImHelper; the messages themselves reach the list through
     * the HistoryEduMessagesEvent handler.
     */
    @InjectAsync
    LojaAsync<List<EduMessage>> getEduMessagesAsync;

    @InjectAsync
    LojaAsync<Void> getEduConversationAsync;

    @Inject
    Validator validator;

    @Inject
    PhotoHelper photoHelper;

    @Inject
    LocationHelper locationHelper;

    @Inject
    ImHelper imHelper;

    @Override
    protected void initData() {
        // A supplied conversation wins over any contact extra, so the title and the later lookups
        // use its other participant.
        if (null != eduConversation) {
            contact = eduConversation.getOneOtherContact();
        }
    }

    @Override
    protected void initView() {
        // Without a contact, the header keeps whatever title it already had.
        if (null != contact) {
            titleView.setText(contact.getName());
        }


        // Only the top edge triggers loading, because older history sits above; the bottom
        // callback is left empty.
        listView.setMode(LoadListView.Mode.TOP);
        listView.setOnLoadListener(new LoadListView.OnLoadListener() {
            @Override
            public void onLoadFromTop() {
                getEduMessages();
            }

            @Override
            public void onLoadFromBottom() {
            }
        });
        listView.setAdapter(imAdapter);

        // Registers the field with the validator, so validator.verify() in onClickSend fails while
        // the field is empty.
        validator.add(messageView, TextType.ORIGINAL, new NoEmptyVerification("请输入您需要发送的信息"));
        messageView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the programmatic clear in onClickSend, so the
                // send and extra buttons swap back once the text is gone.
                updateExtraButton();
            }
        });

        detectKeyboardFrameLayout.setOnShowChangedListener(new DetectKeyboardFrameLayout.OnShowChangedListener() {
            @Override
            public void onSoftKeyboard(boolean isShowing) {
                // The count check skips scrolling an empty list; otherwise the list scrolls to its
                // end so the newest messages stay visible above the keyboard.
                if (isShowing && 0 < imAdapter.getCount()) {
                    listView.smoothScrollToPosition(imAdapter.getCount());
                }
            }
        });
        // Sets the extra block's first visibility from the extra button's selected state.
        updateExtraView();
    }


    /**
     * Exactly one of the two buttons is visible: for example, typing "hi" shows send and hides
     * extra, while an empty field shows extra and hides send.
     */
    private void updateExtraButton() {
        if (CheckUtils.notEmpty(TextUtils.getItem(messageView, TextType.ORIGINAL))) {
            extraButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        } else {
            extraButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
        }
        updateExtraView();
    }

    private void updateExtraView() {
        // The block follows the button's selected flag, which only onClickExtra toggles.
        if (extraButton.isSelected()) {
            extraBlock.setVisibility(View.VISIBLE);
        } else {
            extraBlock.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getData() {
        // With a known conversation the screen loads history right away; otherwise it must create
        // the conversation for the contact before any history can be fetched.
        if (null != eduConversation) {
            getEduMessages();
        } else {
            getEduConversationAsync.execute(new LojaTask<Void>() {
                @Override
                protected Void onExecute() throws Exception {
                    // The first argument is null and the second is the helper's conversation for
                    // the contact. onExecute returns as soon as the request is started, and
                    // success or failure arrives later through this listener.
                    imHelper.tryCreateConversation(null, imHelper.getEduConversation(contact), new ImHelper.OnConversationListener() {
                        @Override
                        public void onCreate(@NonNull AVIMConversation avimConversation) {
                            // The conversation is read back from the helper after creation, and
                            // only then is history requested, because getEduMessages needs
                            // eduConversation.
                            eduConversation = imHelper.getEduConversation(contact);
                            getEduMessages();
                        }

                        @Override
                        public void onFailed(EduMessage eduMessage) {
                            // The failed state offers a retry that reruns getData from the top,
                            // repeating the existing-or-create choice.
                            loadingView.loadFailed(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                    });
                    return null;
                }

                @Override
                protected void onFailure(Exception exception) throws Exception {
                    // Covers exceptions thrown by onExecute itself, separately from the listener's
                    // onFailed, and offers the same retry.
                    loadingView.loadFailed(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            });
        }
    }

    @OnClick(R.id.send_button)
    void onClickSend() {
        // Nothing is sent unless the text passes validation and a conversation exists. Clearing
        // the field afterwards fires the text watcher, which restores the extra button.
        if (validator.verify() && null != eduConversation) {
            imHelper.sendTextMessage(eduConversation, validator.getText(messageView));
            messageView.setText("");
        }
    }

    @OnClick(R.id.extra_button)
    void onClickExtra() {
        // Toggling the selected flag is the only state change here; updateExtraView turns it into
        // the block's visibility.
        extraButton.setSelected(!extraButton.isSelected());
        updateExtraView();
    }

    @OnClick(R.id.photo_block)
    void onClickTakePhoto() {
        // The picked image returns through onActivityResult tagged PictureUsage.IM, and the
        // PictureBeforeSaveEvent handler checks for that tag.
        photoHelper.openImageIntent();
    }

    @OnClick(R.id.location_block)
    void onClickLocation() {
        lojaContext.nextView(ChooseLocationActivity.class);
    }


    @OnEvent
    void onEvent(@Observes(EventThread.UI) EduMessageEvent event) {
        EduMessage eduMessage = event.getEduMessage();
        // Events for other conversations are dropped, so a message in a different chat does not
        // appear here.
        if (isCurrentConversation(eduMessage)) {
            imAdapter.replaceOrAdd(eduMessage);
        }
    }

    private boolean isCurrentConversation(@NonNull EduMessage eduMessage) {
        EduConversation comingConversation = eduMessage.getConversation();
        // All three conditions must hold; if either conversation is null the result is false,
        // which drops any event that arrives before this screen's conversation exists.
        return null != comingConversation && null != eduConversation && comingConversation.equals(eduConversation);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @OnEvent
    void onEvent(@Observes(EventThread.UI) HistoryEduMessagesEvent event) {
        List<EduMessage> eduMessages = event.getEduMessages();
        // An empty batch marks the header COMPLETE, meaning no further older history is expected.
        if (CheckUtils.isEmpty(eduMessages)) {
            listView.setHeaderState(State.COMPLETE);
        } else {
            // The batch size is saved because the new items are placed at index 0, which shifts
            // every existing row down by that many positions.
            int saveItemSize = eduMessages.size();
            imAdapter.addItems(eduMessages, 0);
            listView.setHeaderState(State.SUCCESS);

            // Keep the previously visible item in place after prepending older messages
            try {
                // Restores the old first row to its pixel offset. For example, with 1 header, 20
                // prepended items and the first row's top at -12, setSelectionFromTop(21, -12)
                // keeps that row where it was. Any exception only skips this restore.
                int headerCount = listView.getHeaderViewsCount();
                int top = 0;
                View firstVisibleItem = listView.getChildAt(headerCount);
                if (null != firstVisibleItem) {
                    top = firstVisibleItem.getTop();
                }
                listView.setSelectionFromTop(saveItemSize + headerCount, top);
            } catch (Exception e) {

            }

            // Few local messages: load more from the server
            if (event.isFromLocal() && 10 > imAdapter.getItemsSize()) {
                // Example: a local batch that leaves 4 items in the adapter meets 4 < 10, so a top
                // load starts after 1000 ms to fetch more; a server batch never triggers this.
                app.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.startLoad();
                    }
                }, 1000);
            }

        }
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) PictureBeforeSaveEvent event) {
        // Only pictures taken for this chat are sent, and they are dropped while there is no
        // conversation.
        if (PictureUsage.IM == event.getUsage() && null != eduConversation) {
            imHelper.sendImageMessage(eduConversation, event.getAvFile(), event.getLocalPath());
        }
    }


    @OnEvent
    void onEvent(@Observes(EventThread.UI) PoiEvent event) {
        if (null == eduConversation) {
            return;
        }
        EduPoi eduPoi = event.getEduPoi();
        // Builds the geo point from the place's latitude and longitude, and sends the address and
        // snapshot along with it.
        imHelper.sendLocationMessage(eduConversation, new AVGeoPoint(eduPoi.getLatitude(), eduPoi.getLongitude())
                , eduPoi.getAddress(), eduPoi.getSnapshot());
    }

    private void getEduMessages() {
        // Both cursors are read from the adapter before the task starts, so the request reflects
        // the list as it was at that moment; they tell the helper where the older history begins.
        final EduMessage oldestSuccessMessage = imAdapter.getOldestSuccessMessage();
        final EduMessage oldestMessage = imAdapter.getOldestMessage();

        getEduMessagesAsync.execute(new LojaTask<List<EduMessage>>() {
            @Override
            protected void onPreExecute() {

            }

            @Override
            protected List<EduMessage> onExecute() throws Exception {
                // The helper's return value is not used, and the task returns null; the loaded
                // messages are added by the HistoryEduMessagesEvent handler instead.
                imHelper.getEduMessages(eduConversation, oldestMessage, oldestSuccessMessage);
                return null;
            }

            @Override
            protected void onSuccess(List<EduMessage> eduMessages) throws Exception {
                // Clears the loading indicator once the request has started without an exception;
                // it does not depend on the list it receives.
                loadingView.loadSuccess();
            }

            @Override
            protected void onFailure(Exception exception) throws Exception {
                // Marks the header FAILED so the top load can be tried again.
                listView.setHeaderState(State.FAILED);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on tagged PictureUsage.IM, and photoHelper decides which request
        // codes belong to it.
        photoHelper.onActivityResult(requestCode, resultCode, data, PictureUsage.IM);
    }
}
