/*
 * Expandable list adapter that shows contacts under ContactGroup headers, with separate group and
 * child layouts named in the annotation. Group rows show the group type's name and mirror the
 * expanded state on the indicator; child rows load the contact's portrait through the inherited
 * image loader and show the contact's name.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.helpers.objs.ContactGroup;
import com.fendalix.base.inject.annotations.LojaExpandableContent;
import com.fendalix.base.views.adapters.LojaExpandableListAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;
import com.fendalix.base.widgets.imageview.CircleImageView;

@LojaExpandableContent(groupId = R.layout.contact_group_item, childId = R.layout.contact_child_item)
public class ContactExpandableAdapter extends LojaExpandableListAdapter<ContactGroup, Contact, ContactExpandableAdapter.GroupViewHolder, ContactExpandableAdapter.ChildViewHolder> {
    @Override
    protected void bindGroupView(@NonNull ContactGroup item, @NonNull GroupViewHolder holder, boolean isExpanded) {
        holder.nameView.setText(item.getType().getGroupName());
        // The indicator is selected exactly while its group is expanded and unselected when
        // collapsed.
        holder.indicator.setSelected(isExpanded);
    }

    @Override
    protected void bindChildView(@NonNull Contact item, @NonNull ChildViewHolder holder) {
        // The contact's default image type goes to the loader together with the picture address
        // for the portrait view.
        imageLoader.displayImage(item.getPicture(), holder.portraitView, item.getDefaultImageType());
        holder.nameView.setText(item.getName());
    }

    public static class GroupViewHolder extends LojaViewHolder {
        @InjectView(R.id.name_view)
        TextView nameView;
        @InjectView(R.id.indicator)
        ImageView indicator;
    }

    public static class ChildViewHolder extends LojaViewHolder {
        @InjectView(R.id.portrait_view)
        CircleImageView portraitView;
        @InjectView(R.id.name_view)
        TextView nameView;
    }
}
