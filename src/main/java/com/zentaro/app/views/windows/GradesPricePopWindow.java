/*
 * Shows grade prices that the caller supplies; the window loads no data of its own. setData fills
 * the price adapter and attaches it to the list. A tap marks the entry in the adapter and closes
 * the window. It reuses the grades layout, and its injector binds that layout's list id.
 */
package com.zentaro.app.views.windows;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.EducationHelper;
import com.zentaro.app.helpers.objs.GradePrice;
import com.zentaro.app.views.adapters.GradePriceAdapter;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaPopWindow;

import java.util.Collection;

import roboguice.inject.InjectResource;

@LojaContent(id = R.layout.grades_pop_window)
public class GradesPricePopWindow extends LojaPopWindow {

    @InjectView(R.id.grade_list_view)
    ListView listView;

    @InjectResource(R.drawable.teacher_item_bg) Drawable backgroundDrawable;
    @Inject EducationHelper educationHelper;



    @Inject
    GradePriceAdapter gradePriceAdapter;


    @Inject
    public GradesPricePopWindow(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        // Only the background is set here; width and height are left to the base class.
        setBackgroundDrawable(backgroundDrawable);
    }


    /**
     * Each call replaces the adapter's items and attaches it again, so the list shows only the
     * latest collection.
     */
    public void setData(Collection<GradePrice> gradePrices){
        gradePriceAdapter.setItems(gradePrices);
        listView.setAdapter(gradePriceAdapter);
    }

    @OnItemClick(R.id.grade_list_view)
    void onGradeItemClick(int position) {
        // The selection is stored in the adapter before dismiss closes the window.
        gradePriceAdapter.select(position);
        dismiss();
    }


}
