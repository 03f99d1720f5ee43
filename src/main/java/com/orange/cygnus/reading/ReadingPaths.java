/*
 * Builds app-specific storage paths for reading data on top of the app's external files directory.
 * Each getter calls the one above it and returns null as soon as that one does, so a null context
 * or unavailable external storage gives null all the way down. The paths are only computed; no
 * directory is created here.
 */
package com.orange.cygnus.reading;

import android.content.Context;

import java.io.File;

public class ReadingPaths {

    private static final String READING_ROOT =
        "/reading/";

    private static final String ARTICLES_ROOT =
        READING_ROOT + "/articles/";

    private static final String FAVICONS_ROOT =
            READING_ROOT + "/favicons/";

    private static final String IMAGES_ROOT = "/images/";


    public static final File getStorageDir(Context context) {
        if (context != null) {
            return context.getExternalFilesDir(null);
        }

        return null;
    }


    public static final String getFaviconsDir(Context context) {
        File storage = getStorageDir(context);
        if (storage == null) {
            return null;
        }

        // java.io.File collapses the repeated slashes in the child path, so a storage directory of
        // /s gives /s/reading/favicons.
        return new File(storage, FAVICONS_ROOT).getAbsolutePath();
    }

    public static final String getArticlesDir(Context context) {
        File storage = getStorageDir(context);
        if (storage == null) {
            return null;
        }

        return new File(storage, ARTICLES_ROOT).getAbsolutePath();
    }

    public static final String getArticleDir(Context context, long articleId) {
        String articlesDir = getArticlesDir(context);
        if (articlesDir == null) {
            return null;
        }

        // Plain string joining. For example, articles root /s/reading/articles and id 42 give
        // /s/reading/articles/42.
        return articlesDir + "/" + articleId;
    }

    public static final String getImagesDir(Context context, long articleId) {
        String articleDir = getArticleDir(context, articleId);
        if (articleDir == null) {
            return null;
        }

        // Built by string concatenation, so separators here are not collapsed the way File
        // collapses them above.
        return articleDir + "/" + IMAGES_ROOT;
    }

}
