/*
 * An empty LojaActivity subclass whose only content is its annotation naming a layout and a title
 * resource.
 */
package com.zentaro.app.views.activities;

import com.zentaro.app.R;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaActivity;

@LojaContent(id = R.layout.video_activity, title = R.string.video_title)
public class VideoActivity extends LojaActivity {
}
