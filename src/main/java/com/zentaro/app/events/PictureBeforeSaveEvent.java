/*
 * Bundles a PictureUsage, an AVFile and a local path string, all set by the constructor and read
 * through getters.
 */
package com.zentaro.app.events;

import com.avos.avoscloud.AVFile;
import com.zentaro.app.helpers.objs.PictureUsage;

public class PictureBeforeSaveEvent {

    private final PictureUsage usage;
    private final AVFile avFile;
    /**
     * Not final, unlike the other two fields, but no setter reassigns it.
     */
    private String localPath;

    public PictureBeforeSaveEvent(PictureUsage usage, AVFile avFile, String localPath) {
        this.usage = usage;
        this.avFile = avFile;
        this.localPath = localPath;
    }

    public PictureUsage getUsage() {
        return usage;
    }

    public AVFile getAvFile() {
        return avFile;
    }

    public String getLocalPath() {
        return localPath;
    }
}
