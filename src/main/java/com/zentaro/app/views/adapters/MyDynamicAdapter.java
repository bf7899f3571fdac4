/*
 * Shows a paged list of MyDynamic entries, each wrapping a Dynamic posted by a Teacher, in
 * my_dynamic_item rows. bindView fills the teacher's portrait, name and subject along with the
 * post content, time and counts, and tags the support view with both the item and this adapter.
 * The static holder has no adapter reference, so the support click reads both tags, sends the
 * support request through an injected async runner and refreshes the whole adapter on success.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.AccountEducationHelper;
import com.zentaro.app.helpers.objs.Dynamic;
import com.zentaro.app.helpers.objs.MyDynamic;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.views.activities.DynamicDetailsActivity;
import com.fendalix.base.App;
import com.fendalix.base.LojaContext;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.date.LojaDateUtils;
import com.fendalix.base.utils.log.L;
import com.fendalix.base.views.adapters.LojaPaginationAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

@LojaContent(id = R.layout.my_dynamic_item)
public class MyDynamicAdapter extends LojaPaginationAdapter<MyDynamic, MyDynamicAdapter.ViewHolder> {

    @Override
    protected void bindView(@NonNull MyDynamic item, @NonNull ViewHolder holder) {
        Dynamic dynamic = item.getDynamic();
        // A MyDynamic without a Dynamic, or a Dynamic without a Teacher, is logged and skipped
        // before any view is written, so the holder keeps whatever it showed before.
        if (dynamic == null) {
            L.se("Invalid MyDynamic dynamic is null \n"+item);
            return;
        }

        Teacher teacher = dynamic.getTeacher();
        if (teacher == null) {
            L.se("Invalid Dynamic teacher is null \n"+item);
            return;
        }

        imageLoader.displayImage(teacher.getPicture(), holder.portraitView);
        holder.nameView.setText(teacher.getName());
        holder.subjectView.setText(teacher.getSubject());
        holder.contentView.setText(dynamic.getContent());
        // A new formatter is built for each bind with month.day and then 24-hour time;
        // Locale.CHINA fixes the locale regardless of the device.
        holder.timeView.setText(LojaDateUtils.format(dynamic.getUpdateTime(), new SimpleDateFormat("MM.dd HH:mm", Locale.CHINA)));
        // Counts become text through string concatenation, so a count of 7 shows "7".
        holder.commentCountView.setText(dynamic.getCommentCount()+"");
        holder.supportCountView.setText(dynamic.getSupportCount()+"");
        holder.supportCountView.setTag(R.id.item_data_tag, item);
        // The adapter is stored on the view because the static holder cannot reach it any other
        // way, and onClickSupport needs it to refresh after a successful request.
        holder.supportCountView.setTag(R.id.adapter_tag, this);
        // The selected state mirrors isSupport, so the refresh after a support request redraws
        // this view from the item's current flag.
        holder.supportCountView.setSelected(item.isSupport());
    }

    public static class ViewHolder extends LojaViewHolder {

        @InjectView(R.id.portrait_view)
        ImageView portraitView;
        @InjectView(R.id.name_view)
        TextView nameView;
        @InjectView(R.id.subject_view)
        TextView subjectView;
        @InjectView(R.id.content_view)
        TextView contentView;
        @InjectView(R.id.time_view)
        TextView timeView;
        @InjectView(R.id.support_count_view)
        TextView supportCountView;
        @InjectView(R.id.comment_count_view)
        TextView commentCountView;


        @Inject
        AccountEducationHelper accountEducationHelper;

        @Inject
        LojaContext lojaContext;

        @Inject
        App app;

        @InjectAsync
        LojaAsync<Void> postSupportAsync;

        @OnClick(R.id.support_count_view)
        void onClickSupport(View view) {
            final MyDynamic myDynamic = (MyDynamic)view.getTag(R.id.item_data_tag);
            // An item that is already supported only shows a toast and sends no request.
            if (myDynamic.isSupport()) {
                app.showToast("您已经点过赞了~");

            } else {
                final MyDynamicAdapter adapter = (MyDynamicAdapter)view.getTag(R.id.adapter_tag);
                // Both locals are final so the anonymous task can capture them. onSuccess calls
                // notifyDataSetChanged, so every row rebinds, including this row's support count
                // and selected state.
                postSupportAsync.execute(new LojaTask<Void>() {
                    @Override
                    protected Void onExecute() throws Exception {
                        accountEducationHelper.supportDynamic(myDynamic);
                        return null;
                    }
                    @Override
                    protected void onSuccess(Void aVoid) throws Exception {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }

        @OnClick(R.id.item_block)
        void onClickItem(View view) {
            MyDynamic myDynamic = (MyDynamic)view.getTag(R.id.item_data_tag);
            lojaContext.nextView(DynamicDetailsActivity.class, myDynamic);
        }
    }
}
