// Stand-in for Universal Image Loader's ImageLoader (called as com.b.a.b.d_2); hands on to the
// served Universal Image Loader 1.9.5 jar.
package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's image loader: a thin front to ImageLoader.getInstance().
 */
public class d_2 {

    private static final d_2 INSTANCE = new d_2();

    /** The singleton. */
    public static d_2 a() {
        return INSTANCE;
    }

    /** Initialises the loader with config; calls after the first are ignored. */
    public synchronized void a(ImageLoaderConfiguration config) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(config);
        }
    }

    /** Shows the image at url in view; the application initialised the loader at start. */
    public void a(String url, ImageView view) {
        ImageLoader.getInstance().displayImage(url, view);
    }
}
