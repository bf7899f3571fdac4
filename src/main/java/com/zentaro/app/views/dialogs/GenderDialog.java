/*
 * Lets the user pick a gender from a fixed list and saves the choice. getData fills the adapter
 * with a static list, and a click maps the row position back to a GenderType through that adapter.
 * UNSET only closes the dialog. Any other value is saved through AccountHelper on
 * postSaveGenderAsync, and the dialog closes when the save succeeds.
 */
package com.zentaro.app.views.dialogs;

import android.content.Context;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.types.GenderType;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.views.adapters.GenderAdapter;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.views.LojaDialog;

import java.util.ArrayList;
import java.util.List;

@LojaContent(id = R.layout.gender_dialog)
public class GenderDialog extends LojaDialog {

    @Inject
    GenderAdapter genderAdapter;
    @Inject
    AccountHelper accountHelper;
    @InjectView(R.id.list_view)
    ListView listView;
    @InjectAsync(isShowCover = true)
    LojaAsync<Void> postSaveGenderAsync;

    /**
     * Shared by all instances and filled once when the class loads. Its order fixes the row
     * positions: 0 is MALE, 1 is FEMALE, 2 is UNSET.
     */
    static List<GenderType> genderTypes = new ArrayList<>();

    static {
        genderTypes.add(GenderType.MALE);
        genderTypes.add(GenderType.FEMALE);
        genderTypes.add(GenderType.UNSET);
    }

    @Inject
    public GenderDialog(Context context) {
        super(context, R.style.LojaPopDialog);
    }

    @Override
    protected void initView() {
        listView.setAdapter(genderAdapter);
    }

    @Override
    protected void getData() {
        genderAdapter.setItems(genderTypes);
    }

    @OnItemClick(R.id.list_view)
    void onGenderItemClick(int index) {
        // Example: tapping the third row gives index 2, which maps to UNSET, so the dialog closes
        // without saving.
        final GenderType genderType = genderAdapter.getItem(index);
        if (genderType == GenderType.UNSET) {
            dismiss();
        }
        else {
            // genderType is final so the background task can read it. If the save fails, the
            // dialog stays open.
            postSaveGenderAsync.execute(new LojaTask<Void>() {
                @Override
                protected Void onExecute() throws Exception {
                    accountHelper.saveGender(genderType);
                    return null;
                }

                @Override
                protected void onSuccess(Void aVoid) throws Exception {
                    dismiss();
                }
            });
        }
    }
}
