/*
 * Shows the logged-in user's conversations, taken from the IM helper's local store. initView
 * attaches the adapter and makes the list's load callback call getData, and getData starts the
 * injected async task only while a user is logged in. The task's callbacks feed the list: items on
 * success and the list's failure state on error, and onFinally ends the refresh indicator. Login,
 * conversation-update, message and conversation-fresh events all trigger the same reload.
 */
package com.zentaro.app.views.fragments;

import butterknife.InjectView;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.EduConversation;
import com.zentaro.app.events.ConversationFreshEvent;
import com.zentaro.app.events.ConversationsUpdateEvent;
import com.zentaro.app.events.EduMessageEvent;
import com.zentaro.app.events.LoginEvent;
import com.zentaro.app.helpers.im.ImHelper;
import com.zentaro.app.views.adapters.ConversationAdapter;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.views.LojaFragment;
import com.fendalix.base.widgets.listview.ultimaterecyclerview.LojaSimpleListView;

import java.util.List;

import roboguice.event.EventThread;
import roboguice.event.Observes;

@LojaContent(id = R.layout.conversation_list_fragment,
        title = R.string.tab_text_message,
        hasBack = false,
        hasLojaHeader = false)
public class ConversationListFragment extends LojaFragment {

    @Inject
    ImHelper imHelper;

    @Inject
    ConversationAdapter conversationAdapter;

    @InjectView(R.id.list_view)
    LojaSimpleListView listView;

    @InjectAsync
    LojaAsync<List<EduConversation>> getConversationsAsync;

    @Override
    protected void initView() {
        listView.setAdapter(conversationAdapter);
        // The load callback goes through getData, so it too is skipped while logged out.
        listView.setOnLoadListener(new LojaSimpleListView.OnLoadListener() {
            @Override
            public void onLoad() {
                getData();
            }
        });
    }

    @Override
    protected void getData() {
        if (lojaContext.isLogined()) {
            getConversations();
        }
    }

    private void getConversations() {
        getConversationsAsync.execute(new LojaTask<List<EduConversation>>() {
            @Override
            protected List<EduConversation> onExecute() throws Exception {
                // The data comes from the IM helper's local copy, not from getConversations as in
                // ImFragment.
                return imHelper.getConversationsFromLocal();
            }

            @Override
            protected void onSuccess(List<EduConversation> conversations) throws Exception {
                listView.setItems(conversations);
            }

            // A failed read passes nothing to setItems and switches the list to its failure state.
            @Override
            protected void onFailure(Exception e) throws Exception {
                listView.onFailure();
            }

            // Ends the list's refresh state once the task is done, using neither argument.
            @Override
            protected void onFinally(Exception e, List<EduConversation> conversations) throws Exception {
                listView.onRefreshComplete();
            }
        });
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) LoginEvent event) {
        getData();
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) ConversationsUpdateEvent event) {
        getData();
    }

    /**
     * Incoming message events reload the conversations, as the other three event handlers do.
     */
    @OnEvent
    void onEvent(@Observes(EventThread.UI) EduMessageEvent event) {
        getData();
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) ConversationFreshEvent event) {
        getData();
    }

}
