/*
 * Shows OneToOneLesson items in one_to_one_lesson_item rows with a title and a per-hour unit
 * price, and tags the sign-up view with the item. The holder's sign-up click reads that tag and
 * opens the one-to-one sign-up screen only after the login check passes.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.objs.OneToOneLesson;
import com.zentaro.app.views.activities.OneToOneSignUpActivity;
import com.fendalix.base.LojaContext;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.StringUtils;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.one_to_one_lesson_item)
public class OneToOneLessonAdapter extends LojaBaseAdapter<OneToOneLesson, OneToOneLessonAdapter.ViewHolder> {
    @Override
    protected void bindView(@NonNull OneToOneLesson item, @NonNull ViewHolder holder) {
        holder.titleView.setText(item.getTitle());
        long price = item.getDefaultUnitPrice();
        String priceStr;
        // Long.MIN_VALUE is treated as having no default price, so the row shows "-/小时" instead of
        // a formatted amount.
        if (price == Long.MIN_VALUE) priceStr = "-";
        else priceStr = StringUtils.getFormatPriceYuan(price);
        holder.unitPriceView.setText(priceStr+"/小时");
        holder.signUpButton.setTag(R.id.item_data_tag, item);
    }

    public static class ViewHolder extends LojaViewHolder {

        @InjectView(R.id.title_view)
        TextView titleView;
        @InjectView(R.id.unit_price_view)
        TextView unitPriceView;
        @InjectView(R.id.sign_up_button)
        View signUpButton;

        @Inject
        LojaContext lojaContext;

        @OnClick(R.id.sign_up_button)
        void onClickSignUp(View view) {
            // When checkLogin returns false, this handler opens no screen; the tag is read only
            // after the check passes.
            if (lojaContext.checkLogin()) {
                OneToOneLesson oneToOneLesson = (OneToOneLesson) view.getTag(R.id.item_data_tag);
                lojaContext.nextView(OneToOneSignUpActivity.class, oneToOneLesson);

            }
        }
    }
}
