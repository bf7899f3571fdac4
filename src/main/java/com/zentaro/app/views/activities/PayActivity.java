/*
 * Declares a screen whose layout and title come only from its annotation; it adds no behavior.
 */
package com.zentaro.app.views.activities;

import com.zentaro.app.R;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaActivity;

@LojaContent(id = R.layout.pay_activity, title = R.string.pay_title)
public class PayActivity extends LojaActivity {
}
