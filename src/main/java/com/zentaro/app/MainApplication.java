package com.zentaro.app;

import android.app.Application;

/**
 * The program's Application, named in the manifest: start-up work that only it can do.
 */
public class MainApplication extends Application {
}
