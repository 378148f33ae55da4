/*
 * Converts between File objects and uris in both directions. fileToUri picks the uri kind by API
 * level. uriToFile resolves through getPathFromUri, which reads the path of a file or scheme-less
 * uri directly. For other uris it asks the content resolver for the DATA column, and returns null
 * when the query fails or finds no row.
 */
package com.velrerel.jinyumantang.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Conversions between files and content/file uris.
 */
public class FileUtil {

    /**
     * A uri other apps may read: from Android 7 a content uri of this app's FileProvider
     * (<package>.fileprovider, see res/xml/file_paths.xml), before that a file uri.
     */
    public static Uri fileToUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws when the file lies outside the paths the provider's
            // configuration shares.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * The file behind a uri, or null when its path cannot be found.
     */
    public static File uriToFile(Uri uri, Context context) {
        String path = getPathFromUri(context, uri);
        return path == null ? null : new File(path);
    }

    /**
     * The file-system path of a file uri or of a content uri that reports one (_data), else null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A uri with no scheme is treated as a plain path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Any exception from the query, such as a provider lacking the column, is logged and
            // ends in null. The cursor is closed in every case.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
