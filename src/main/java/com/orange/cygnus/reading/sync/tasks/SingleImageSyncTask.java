/*
 * Downloads one article image into a file in that article's images directory and records the
 * outcome through ReadingImageHelper. runSync takes a file extension from the URL path, prepares
 * the directories and a file named by the image id, downloads into it, then deletes the image
 * record on success or increases its count on failure. The article and image ids go into the
 * syncResult bundle before any step can fail, so the notifications always identify the image.
 */
package com.orange.cygnus.reading.sync.tasks;

import android.content.Context;
import android.os.Bundle;

import com.orange.cygnus.reading.ReadingPaths;
import com.orange.cygnus.reading.database.modal.ReadingImageHelper;
import com.orange.cygnus.reading.sync.SyncType;
import com.orange.cygnus.reading.utils.FileUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class SingleImageSyncTask extends SyncTask {

    protected long articleId;
    protected long imageId;
    protected String imageUrl;

    public SingleImageSyncTask(long articleId, long imageId, String imageUrl) {
        this.articleId = articleId;
        this.imageId = imageId;
        this.imageUrl = imageUrl;
    }

    @Override
    protected SyncType getSyncType() {
        return SyncType.SYNC_TYPE_SINGLE_IMAGE;
    }

    /**
     * Cuts everything from the last '?' on; for "/img/a.png?w=200" the result is "/img/a.png".
     * Null and strings of length 0 or 1 are returned unchanged.
     */
    private String stripQuery(String path) {
        if (path == null
                || path.length() <= 1) {
            return path;
        }

        int qindex = path.lastIndexOf('?');
        if (qindex >= 0
                && qindex < path.length()) {
            path = path.substring(0, qindex);
        }

        return path;
    }

    /**
     * Ensures the article directory and then its images directory, in that order, and names the
     * file after the image id plus extension; for image id 42 and extension "jpg" the path is
     * imagesDir + "/42.jpg". A null directory path or a failed creation returns null.
     */
    private String prepareImageFile(Context context,
                                  long articleId,
                                  long imageId,
                                  String extension) {
        if (context == null) {
            return null;
        }

        String articleDir = ReadingPaths.getArticleDir(context, articleId);
        if (articleDir == null) {
            return null;
        }

        String imagesDir = ReadingPaths.getImagesDir(context, articleId);
        if (imagesDir == null) {
            return null;
        }

        boolean created = FileUtils.ensureDirectory(articleDir);
        if (!created) {
            return null;
        }

        created = FileUtils.ensureDirectory(imagesDir);
        if (!created) {
            return null;
        }

        StringBuilder imagePathBuilder = new StringBuilder(imagesDir);
        imagePathBuilder.append("/");
        imagePathBuilder.append(imageId);
        if (extension != null
                && extension.length() > 0) {
            imagePathBuilder.append(".").append(extension);
        }

        String imagePath = imagePathBuilder.toString();

        FileUtils.createFile(imagePath);

        created = FileUtils.createFile(imagePath);
        if (!created) {
            return null;
        }

        return imagePath;
    }

    @Override
    protected final boolean runSync(Context context, Bundle syncResult) {
        syncResult.putLong("com.orange.cygnus.reading.EXTRA_ARTICLE_ID", articleId);
        syncResult.putLong("com.orange.cygnus.reading.EXTRA_IMAGE_ID", imageId);

        // A malformed URL is only printed and then ends the sync as failed below, leaving the
        // image record unchanged.
        URL parsedUrl = null;
        try {
            parsedUrl = new URL(imageUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if (parsedUrl == null) {
            return false;
        }

        // getFile returns the path together with any query, which is why stripQuery runs before
        // the extension is taken.
        final String imageFile = parsedUrl.getFile();
        if (imageFile == null) {
            return false;
        }

        String extension = FileUtils.getFileExtension(stripQuery(imageFile));

        // Without an extension nothing is downloaded and the image record is left as it is.
        if (extension == null) {
            return false;
        }

        final String imagePath = prepareImageFile(context,
                articleId,
                imageId,
                extension);
        if (imagePath == null) {
            return false;
        }

        boolean ret = FileUtils.downloadFile(imageUrl, imagePath);
        com.dailystudio.log.Logger.debug("Downlaoding image: success = %s, %s [src: %s]",
                ret, imagePath, imageUrl);

        /* record the downloading result in the database */
        if (ret) {
            // On success the image record is removed; on failure it is kept and its count raised.
            ReadingImageHelper.deleteArticleImage(context, articleId, imageId);
        } else {
            ReadingImageHelper.increaseImageCount(context, articleId, imageId);
        }

        return ret;
    }

}
