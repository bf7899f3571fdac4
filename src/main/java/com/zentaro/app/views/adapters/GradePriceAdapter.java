/*
 * Lists grade prices as grade names, each highlighted when its item is flagged selected, and
 * allows a single selection. select clears every flag, marks the chosen item, fires a selection
 * event through the app and redraws the list.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.events.GradePriceSelectedEvent;
import com.zentaro.app.helpers.objs.GradePrice;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

import java.util.List;

@LojaContent(id=R.layout.grade_item)
public class GradePriceAdapter extends LojaBaseAdapter<GradePrice, GradePriceAdapter.ViewHolder> {

	@Override
	protected void bindView(@NonNull GradePrice item, @NonNull GradePriceAdapter.ViewHolder holder) {
		Grade grade = item.getGrade();
		holder.gradeName.setText(grade.getName());
		holder.gradeName.setSelected(item.isSelected());
	}

	public void select(int position){
		// Clearing first keeps at most one item flagged; a position whose getItem yields null
		// leaves all flags cleared and fires no event, yet the list still redraws.
		clearSelected();
		GradePrice gradePrice = getItem(position);
		if(gradePrice != null) {
			gradePrice.setSelected(true);
			app.fire(new GradePriceSelectedEvent(gradePrice));
		}
		notifyDataSetChanged();
	}

	private void clearSelected() {
		List<GradePrice> gradePrices = getItems();
		for (GradePrice gradePrice : gradePrices) {
			gradePrice.setSelected(false);
		}
	}

	public static class ViewHolder extends LojaViewHolder{
		@InjectView(R.id.grade_name_view)
		TextView gradeName;
	}
}
