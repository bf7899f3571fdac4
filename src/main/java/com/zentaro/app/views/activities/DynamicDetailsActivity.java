/*
 * Shows one dynamic post passed in the intent extra, with its teacher's portrait, name and
 * subject, the content and counts, and a paged list of comments underneath. initView wires the
 * list adapter, the pull-to-refresh and the comment input, then fills the header through
 * updateView. getData loads comment pages into the adapter: a pull-down resets the adapter first,
 * while a pull-up asks for the next page. Tapping the support count posts a support and redraws
 * the header. Typing a comment swaps the support count for a send button, and sending puts the new
 * comment at the top of the list.
 */
package com.zentaro.app.views.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.AccountEducationHelper;
import com.zentaro.app.helpers.objs.Dynamic;
import com.zentaro.app.helpers.objs.DynamicComment;
import com.zentaro.app.helpers.objs.MyDynamic;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.views.adapters.DynamicCommentAdapter;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.text.NoEmptyVerification;
import com.fendalix.base.utils.text.TextType;
import com.fendalix.base.utils.text.TextUtils;
import com.fendalix.base.utils.text.Validator;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.ClearableEditText;
import com.fendalix.base.widgets.pulltorefresh.PullToRefreshBase;
import com.fendalix.base.widgets.pulltorefresh.PullToRefreshScrollView;

import java.util.List;

import roboguice.inject.InjectExtra;

@LojaContent(id = R.layout.dynamic_details_activity, title = R.string.dynamic_details_title)
public class DynamicDetailsActivity extends LojaActivity {

    @Inject
    AccountEducationHelper accountEducationHelper;

    @InjectView(R.id.portrait_view)
    ImageView portraitView;

    @InjectView(R.id.name_view)
    TextView nameView;

    @InjectView(R.id.subject_view)
    TextView subjectView;

    @InjectView(R.id.content_view)
    TextView contentView;

    @InjectView(R.id.comment_title_view)
    TextView commentTitleView;

    @InjectView(R.id.list_view)
    ListView listView;

    @InjectView(R.id.pull_to_refresh_scroll_view)
    PullToRefreshScrollView pullToRefreshScrollView;

    @Inject
    DynamicCommentAdapter dynamicCommentAdapter;

    /**
     * Read from the intent extra keyed "extra"; updateView, getData and both click handlers
     * dereference it and its dynamic without a null check.
     */
    @InjectExtra("extra")
    MyDynamic myDynamic;

    @InjectAsync
    LojaAsync<List<DynamicComment>> getCommentsAsync;

    @Inject
    LojaAsync<Void> postSupportAsync;

    @InjectView(R.id.support_count_view)
    TextView supportCountView;

    @InjectView(R.id.comment_input_view)
    ClearableEditText commentEditView;

    @InjectView(R.id.send_button)
    TextView sendButton;

    @InjectAsync
    LojaAsync<DynamicComment> postCommentAsync;

    @Inject
    Validator validator;

    @Override
    protected void initView() {
        // The message given here is what the validator reports when onClickSendButton finds the
        // input empty.
        validator.add(commentEditView, TextType.ORIGINAL, new NoEmptyVerification("请输入您的评论内容"));
        listView.setAdapter(dynamicCommentAdapter);
        // BOTH enables the pull-down and pull-up gestures, handled by the two callbacks below.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The adapter is reset before loading, so this request is built from its paging
                // state after reset; the pull-up path skips this and uses getNextPage() as it
                // stands.
                dynamicCommentAdapter.reset();
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getData();
            }
        });
        commentEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged is used; any edit, including the setText("") after a
                // comment is posted, re-evaluates which option view shows.
                updateOptionView();
            }
        });
        // Runs after the listeners are set, filling the header from myDynamic.
        updateView();
    }

    // Shows the send button while a comment is typed, otherwise the support count.
    private void updateOptionView() {
        // Reads the text with TextType.ORIGINAL, the same type the validator uses. Example: typing
        // one letter shows send and hides the support count; deleting it reverses this.
        if (CheckUtils.notEmpty(TextUtils.getItem(commentEditView, TextType.ORIGINAL))){
            sendButton.setVisibility(View.VISIBLE);
            supportCountView.setVisibility(View.GONE);
        }else {
            sendButton.setVisibility(View.GONE);
            supportCountView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws the header entirely from myDynamic, so it is also the refresh path after a support
     * is posted.
     */
    private void updateView() {
        Dynamic dynamic = myDynamic.getDynamic();
        Teacher teacher = myDynamic.getDynamic().getTeacher();
        imageLoader.displayImage(teacher.getPicture(), portraitView);
        nameView.setText(teacher.getName());
        subjectView.setText(teacher.getSubject());
        contentView.setText(dynamic.getContent());
        // Example: a comment count of 5 appends "(5)" to the title label.
        commentTitleView.setText("所有评价(" + dynamic.getCommentCount() + ")");
        // Concatenating with "" turns the count into text; an int passed straight to setText would
        // be taken as a string resource id. Example: 12 shows "12".
        supportCountView.setText("" + dynamic.getSupportCount());
        // The selected state mirrors myDynamic.isSupport(), so the view's selected styling follows
        // it.
        supportCountView.setSelected(myDynamic.isSupport());
    }

    @Override
    protected void getData() {
        getCommentsAsync.execute(new LojaTask<List<DynamicComment>>() {
            @Override
            protected List<DynamicComment> onExecute() throws Exception {
                // The page number and page size both come from the adapter, so the activity keeps
                // no paging state of its own.
                return accountEducationHelper.getDynamicComments(myDynamic.getDynamic().getId(), dynamicCommentAdapter.getNextPage(), dynamicCommentAdapter.getPageSize());
            }

            @Override
            protected void onSuccess(List<DynamicComment> dynamicComments) throws Exception {
                // When the next page is zero or below, old rows are cleared before the page is
                // added, so that load replaces the list instead of appending to it.
                if (dynamicCommentAdapter.getNextPage() <= 0) {
                    dynamicCommentAdapter.clear();
                }
                dynamicCommentAdapter.addPage(dynamicComments);
            }

            @Override
            protected void onFinally(Exception e, List<DynamicComment> dynamicComments) throws Exception {
                // Placed in onFinally, which also receives the exception, so the refresh indicator
                // stops after both success and failure.
                pullToRefreshScrollView.onRefreshComplete();
            }
        });
    }

    @OnClick(R.id.support_count_view)
    void onClickSupport() {
        postSupportAsync.execute(new LojaTask<Void>() {

            @Override
            protected Void onExecute() throws Exception {
                // The helper receives the whole MyDynamic and nothing is returned, so onSuccess
                // relies on updateView re-reading myDynamic.
                accountEducationHelper.supportDynamic(myDynamic);
                return null;
            }

            @Override
            protected void onSuccess(Void aVoid) throws Exception {
                updateView();
            }
        });
    }

    @OnClick(R.id.send_button)
    void onClickSendButton(){
        // An empty comment stops here, before any request is made.
        if (!validator.verify()) return;
        postCommentAsync.execute(new LojaTask<DynamicComment>() {

            @Override
            protected DynamicComment onExecute() throws Exception {
                return accountEducationHelper.postDynamicComment(myDynamic.getDynamic().getId(), validator.getText(commentEditView));
            }

            @Override
            protected void onSuccess(DynamicComment dynamicComment) throws Exception {
                // Index 0 puts the new comment first in the list without refetching comments.
                dynamicCommentAdapter.addItem(dynamicComment, 0);
                // Clearing the input fires afterTextChanged, which hides the send button and shows
                // the support count again.
                commentEditView.setText("");
            }
        });
    }

}
