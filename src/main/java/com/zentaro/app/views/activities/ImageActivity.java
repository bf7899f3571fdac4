/*
 * Displays one image: getData passes the URI from the required "extra" intent extra and the bound
 * image view to the base class's imageLoader.
 */
package com.zentaro.app.views.activities;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.TouchImageView;

import roboguice.inject.InjectExtra;

@LojaContent(id = R.layout.image_activity, title = R.string.image_title)
public class ImageActivity extends LojaActivity {
    /**
     * This extra is not optional, unlike ImActivity's extras.
     */
    @InjectExtra("extra")
    String imageUri;

    @InjectView(R.id.image_view)
    TouchImageView imageView;

    @Override
    protected void getData() {
        imageLoader.displayImage(imageUri, imageView);
    }
}
