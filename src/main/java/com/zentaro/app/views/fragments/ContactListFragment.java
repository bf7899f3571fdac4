/*
 * Shows the logged-in user's contacts as an expandable list grouped by contact group. initView
 * attaches the injected adapter and a child-click handler that starts ImActivity with the tapped
 * contact. getData runs the injected async task, which asks the IM helper for the grouped contacts
 * and gives them to the adapter on success. Login and conversation-update events both call getData
 * again, and nothing is fetched while no user is logged in.
 */
package com.zentaro.app.views.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.InjectView;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.events.ConversationsUpdateEvent;
import com.zentaro.app.events.LoginEvent;
import com.zentaro.app.helpers.im.ImHelper;
import com.zentaro.app.helpers.objs.ContactGroup;
import com.zentaro.app.views.activities.ImActivity;
import com.zentaro.app.views.adapters.ContactExpandableAdapter;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.views.LojaFragment;

import java.util.List;
import java.util.Map;

import roboguice.event.EventThread;
import roboguice.event.Observes;

@LojaContent(id = R.layout.contact_list_fragment, hasLojaHeader = false)
public class ContactListFragment extends LojaFragment {

    @Inject
    ImHelper imHelper;

    @Inject
    ContactExpandableAdapter contactExpandableAdapter;

    @InjectView(R.id.list_view)
    ExpandableListView listView;

    @InjectAsync
    LojaAsync<List<Map.Entry<ContactGroup, List<Contact>>>> getContactsGroupAsync;

    @Override
    protected void initView() {
        listView.setAdapter(contactExpandableAdapter);
        // Returning true marks the child click as handled.
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Group and child positions refer to the entries last given to the adapter in
                // onSuccess.
                Contact contact = contactExpandableAdapter.getChild(groupPosition, childPosition);
                lojaContext.nextView(ImActivity.class,
                        "extra_contact", contact);
                return true;
            }
        });
    }

    @Override
    protected void getData() {
        // When logged out nothing is requested, so whatever the adapter already holds stays on
        // screen.
        if (lojaContext.isLogined()) {
            getContactsGroup();
        }
    }

    private void getContactsGroup() {
        getContactsGroupAsync.execute(new LojaTask<List<Map.Entry<ContactGroup, List<Contact>>>>() {
            @Override
            protected List<Map.Entry<ContactGroup, List<Contact>>> onExecute() throws Exception {
                return imHelper.getContactsGroup();
            }

            @Override
            protected void onSuccess(List<Map.Entry<ContactGroup, List<Contact>>> entryList) throws Exception {
                // Each entry pairs one contact group with its contacts, in list order.
                contactExpandableAdapter.setItems(entryList);
            }
        });
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) LoginEvent event) {
        getData();
    }

    /**
     * A conversation update also reloads the grouped contacts.
     */
    @OnEvent
    void onEvent(@Observes(EventThread.UI) ConversationsUpdateEvent event) {
        getData();
    }

}
