/*
 * Configures the Universal Image Loader once at injection time and offers display helpers that
 * pass the caller's URI string through ImageUtils.getImageLoaderPath before the base loader shows
 * it with a chosen DisplayImageOptions. The constructor initializes the loader with disk and
 * memory caching. It then gives each Type constant options whose loading, empty-URI and failure
 * placeholder is that constant's drawable. Callers choose placeholders through a Type or through
 * the fixed round and portrait helpers.
 */
package com.fendalix.base.utils.image;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.R;
import com.fendalix.base.Configs;
import com.fendalix.base.utils.ImageUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Guice keeps one instance, so init and the writes into the shared Type options happen once per
 * injector.
 */
@Singleton
public class LojaImageLoader extends ImageLoader {

    /**
     * Base for the other option sets: caches in memory and on disk, fades in over 300 ms for
     * network and disk loads but not memory-cache hits, applies EXIF orientation and decodes to
     * RGB_565 at 2 bytes per pixel instead of 4.
     */
    protected DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true)
            .displayer(new FadeInBitmapDisplayer(300, true, true, false))
            .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * Replaces the fade-in with 7-pixel rounded corners and sets no placeholders; used by
     * displayRoundImage.
     */
    private DisplayImageOptions roundOptions = new DisplayImageOptions.Builder()
            .cloneFrom(defaultOptions)
            .displayer(new RoundedBitmapDisplayer(7)).build();

    private DisplayImageOptions listItemOptions = new DisplayImageOptions.Builder()
            .cloneFrom(defaultOptions)
            .showImageOnLoading(R.drawable.picture_null)
            .showImageForEmptyUri(R.drawable.picture_null)
            .showImageOnFail(R.drawable.picture_null)
            .build();

    private DisplayImageOptions adOptions = new DisplayImageOptions.Builder()
            .cloneFrom(defaultOptions)
            .showImageOnLoading(R.drawable.ad_bg_default)
            .showImageForEmptyUri(R.drawable.ad_bg_default)
            .showImageOnFail(R.drawable.ad_bg_default)
            .build();

    private DisplayImageOptions mapOptions = new DisplayImageOptions.Builder()
            .cloneFrom(defaultOptions)
            .showImageOnLoading(R.drawable.map_default)
            .showImageForEmptyUri(R.drawable.map_default)
            .showImageOnFail(R.drawable.map_default)
            .build();

    private DisplayImageOptions portraitStudentMaleOptions = new DisplayImageOptions.Builder()
            .cloneFrom(defaultOptions)
            .showImageOnLoading(R.drawable.portrait_student_male)
            .showImageForEmptyUri(R.drawable.portrait_student_male)
            .showImageOnFail(R.drawable.portrait_student_male)
            .build();

    private DisplayImageOptions portraitStudentFemaleOptions = new DisplayImageOptions.Builder()
            .cloneFrom(defaultOptions)
            .showImageOnLoading(R.drawable.portrait_student_female)
            .showImageForEmptyUri(R.drawable.portrait_student_female)
            .showImageOnFail(R.drawable.portrait_student_female)
            .build();

    private DisplayImageOptions portraitTeacherMaleOptions = new DisplayImageOptions.Builder()
            .cloneFrom(defaultOptions)
            .showImageOnLoading(R.drawable.portrait_teacher_male)
            .showImageForEmptyUri(R.drawable.portrait_teacher_male)
            .showImageOnFail(R.drawable.portrait_teacher_male)
            .build();

    private DisplayImageOptions portraitTeacherFemaleOptions = new DisplayImageOptions.Builder()
            .cloneFrom(defaultOptions)
            .showImageOnLoading(R.drawable.portrait_teacher_female)
            .showImageForEmptyUri(R.drawable.portrait_teacher_female)
            .showImageOnFail(R.drawable.portrait_teacher_female)
            .build();

    @Inject
    public LojaImageLoader(Application application) {
        // Field initializers run before this body, so defaultOptions is already built here.
        // Workers run at priority 3 (NORM_PRIORITY 5 minus 2); the disk cache holds at most 50 *
        // 1024 * 1024 = 52,428,800 bytes or 500 files named by an MD5 hash; LIFO serves the newest
        // request first.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(application)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(defaultOptions)
                .diskCacheFileCount(500);

        // Debug logs are added only when the Configs flag is set, and must be requested before
        // build below.
        if (Configs.ENABLE_IMAGELOADER_LOG)
            builder.writeDebugLogs();

        ImageLoaderConfiguration config = builder.build();
        // Initialize ImageLoader with configuration.
        init(config);

        // Writes into enum constants shared across the process; until this runs, Type.getOptions
        // falls back to options without placeholders. E.g. MAP gets map_default as its loading,
        // empty-URI and failure image.
        Type[] types = Type.values();
        for (Type type : types) {
            int resId = type.getDefaultResId();
            type.setOptions(new DisplayImageOptions.Builder()
                    .cloneFrom(defaultOptions)
                    .showImageOnLoading(resId)
                    .showImageForEmptyUri(resId)
                    .showImageOnFail(resId)
                    .build());
        }
    }

    /**
     * Overrides the base two-argument call, so a caller holding a plain ImageLoader also gets the
     * path conversion and defaultOptions.
     */
    @Override
    public void displayImage(String uri, ImageView imageView) {
        displayImage(ImageUtils.getImageLoaderPath(uri), imageView, defaultOptions);
    }

    /**
     * A null Uri is ignored and the view keeps its current content; otherwise its string form goes
     * to the String overload above.
     */
    public void displayImage(Uri uri, ImageView imageView) {
        if (uri != null) {
            displayImage(ImageUtils.getImageLoaderPath(uri.toString()), imageView);
        }
    }

    /**
     * The placeholder comes from the Type; a null type throws NullPointerException at getOptions.
     */
    public void displayImage(String uri, ImageView imageView, Type type) {
        displayImage(ImageUtils.getImageLoaderPath(uri), imageView, type.getOptions());
    }

    public void displayRoundImage(String uri, ImageView imageView) {
        displayImage(ImageUtils.getImageLoaderPath(uri), imageView, roundOptions);
    }

    /**
     * Always shows the student-male placeholder; other portraits need the Type overload.
     */
    public void displayPortraitImage(String uri, ImageView imageView) {
        displayImage(ImageUtils.getImageLoaderPath(uri), imageView, portraitStudentMaleOptions);
    }

    public enum Type {
        DEFAULT(R.drawable.picture_null),
        PORTRAIT_STUDENT_MALE(R.drawable.portrait_student_male),
        PORTRAIT_STUDENT_FEMALE(R.drawable.portrait_student_female),
        PORTRAIT_TEACHER_MALE(R.drawable.portrait_teacher_male),
        PORTRAIT_TEACHER_FEMALE(R.drawable.portrait_teacher_female),
        PORTRAIT_ORGANIZATION_MALE(R.drawable.portrait_organization_male),
        PORTRAIT_ORGANIZATION_FEMALE(R.drawable.portrait_organization_female),
        MAP(R.drawable.map_default),
        AD(R.drawable.ad_bg_default);

        /**
         * Mutable state on an enum constant, shared by every user of that constant and set through
         * setOptions.
         */
        private DisplayImageOptions options;
        private int defaultResId;

        Type(int defaultResId) {
            this.defaultResId = defaultResId;
        }

        /**
         * Before the loader's constructor has run, builds a new set on each call with
         * defaultOptions' settings but no placeholders.
         */
        public DisplayImageOptions getOptions() {
            return options != null ? options : new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(300, true, true, false))
                    .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }

        public void setOptions(DisplayImageOptions options) {
            this.options = options;
        }

        public int getDefaultResId() {
            return defaultResId;
        }
    }

}
