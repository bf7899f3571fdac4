/*
 * Asks the user for a reason and then cancels an EduOrder. show(order) stores the order before
 * showing the dialog. Tapping the reason view opens CancelOrderReasonPopWindow, and the chosen
 * reason comes back as a CancelOrderReasonSelectedEvent on the UI thread. Confirm runs the
 * validator, then calls OrderHelper.cancelOrder in the background through cancelOrderAsync and
 * dismisses the dialog on success. The free text from reasonEditView is appended to the chosen
 * reason.
 */
package com.zentaro.app.views.dialogs;

import android.content.Context;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.events.CancelOrderReasonSelectedEvent;
import com.zentaro.app.helpers.OrderHelper;
import com.zentaro.app.helpers.objs.EduOrder;
import com.zentaro.app.views.windows.CancelOrderReasonPopWindow;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.text.TextType;
import com.fendalix.base.utils.text.TextUtils;
import com.fendalix.base.utils.text.Validator;
import com.fendalix.base.utils.text.ValidatorType;
import com.fendalix.base.utils.text.Verification;
import com.fendalix.base.views.LojaDialog;
import com.fendalix.base.widgets.ClearableEditText;

import roboguice.event.EventThread;
import roboguice.event.Observes;

@LojaContent(id = R.layout.cancel_order_dialog)
public class CancelOrderDialog extends LojaDialog {

    @Inject
    CancelOrderReasonPopWindow cancelOrderReasonPopWindow;
    @Inject
    OrderHelper orderHelper;
    @Inject
    LojaAsync<Void> cancelOrderAsync;
    @Inject
    Validator validator;
    @InjectView(R.id.reason_edit_view)
    ClearableEditText reasonEditView;
    @InjectView(R.id.reason_view)
    TextView reasonView;
    @InjectView(R.id.cancel_button)
    TextView cancelButton;
    @InjectView(R.id.confirm_button)
    TextView confirmButton;

    /**
     * Stays null until a selection event arrives. Nothing clears it, so a reason picked earlier is
     * still set when the same dialog is shown again.
     */
    String reason;
    /**
     * Set only by show(EduOrder); confirm does nothing while it is null.
     */
    EduOrder order;

    @Inject
    public CancelOrderDialog(Context context) {
        super(context, R.style.LojaPopDialog);
    }

    @Override
    protected void initView() {
        // The check ignores the view's text and tests the reason field, which only the selection
        // event sets. Until a reason is picked, verify fails and the fixed message is used.
        validator.add(ValidatorType.RAW, reasonView, new Verification("请选择取消原因~") {
            @Override
            public boolean verify(String item) {
                return CheckUtils.notEmpty(reason);
            }
        });
    }

    /**
     * Callers must use this overload rather than plain show(). Otherwise order keeps its previous
     * value or stays null, and confirm then does nothing.
     */
    public void show(EduOrder order) {
        this.order = order;
        super.show();
    }

    @OnClick(R.id.reason_view)
    void onClickReason() {
        cancelOrderReasonPopWindow.showAsDropDown(reasonView);
    }

    @OnClick(R.id.cancel_button)
    void onClickCancel() {
        dismiss();
    }

    @OnClick(R.id.confirm_button)
    void onClickConfirm() {
        // Both conditions must hold before any request is sent; otherwise the click does nothing
        // beyond the validator's own feedback.
        if (order != null && validator.verify()) {
            cancelOrderAsync.execute(new LojaTask<Void>() {
                @Override
                protected Void onExecute() throws Exception {
                    // Example: with the reason A and the typed text B, the server receives A, a
                    // fixed separator character, then B.
                    orderHelper.cancelOrder(order.getId(), reason + "：" + TextUtils.getItem(reasonEditView, TextType.ORIGINAL));
                    return null;
                }

                @Override
                protected void onSuccess(Void aVoid) throws Exception {
                    // The dialog closes only on success; this task defines no failure handler, so
                    // on an error it stays open.
                    dismiss();
                }
            });
        }
    }

    @OnEvent
    void onEvent(@Observes(value = EventThread.UI) CancelOrderReasonSelectedEvent event) {
        // Sets the field before the view's text, so the validator sees the same reason the user
        // sees.
        reason = event.getCancelOrderReason().getName();
        reasonView.setText(reason);
    }
}
