package com.pritero.ceshi;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;

/** Test support: the phone's media store, whose every image is one photo file made here. */
public class Gallery extends ContentProvider {

    private static String path;

    /** Makes a 1200x900 photo of one colour, serves it as the media store does, gives its uri. */
    public static Uri photo(Context context, int color) throws IOException {
        File file = new File(context.getCacheDir(), "photo.jpg");
        Bitmap photo = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        path = file.getPath();
        Robolectric.buildContentProvider(Gallery.class).create("media");
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(new Object[] { path });
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    // nothing else is asked of it

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String where, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] args) {
        return 0;
    }
}
