package com.fendalix.base;

public class Constants {
    /**
     * Directory under external storage for taken and saved pictures.
     */
    public static final String PHOTO_DIR = "Tutor/photos";
}
