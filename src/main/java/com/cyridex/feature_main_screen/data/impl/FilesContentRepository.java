/*
 * Keeps the main screen's images, folders and JSON batch files under the app's private files
 * directory and publishes them as a ContentList state flow. Deleting, saving a batch, renaming,
 * moving and creating a folder finish their normal path by calling refreshContent. That method
 * rescans the top level of the images directory, turning each subdirectory into a folder item
 * holding its direct image and batch files and each top-level file into an image or batch item,
 * then sets the new list. Name checks read that last published list rather than the disk.
 * Temporary images and bitmaps from saveBitmap go to their own directories, which the rescan never
 * visits.
 */
package com.cyridex.feature_main_screen.data.impl;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.net.UriKt;

import com.cyridex.feature_main_screen.domain.models.BatchContent;
import com.cyridex.feature_main_screen.domain.models.ContentItem;

import content.ContentList;

import kotlin.io.FilesKt;

import formats.SupportedExtensions;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.io.FileWalkDirection;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import logging.Logger;

import mapper.BatchMapper;

import repository.ContentRepository;


public final class FilesContentRepository implements ContentRepository {
    public final Context context;
    public final BatchMapper batchMapper;
    public final File detectionImagesDir;
    public final File imagesDir;
    public final File tempImagesDir;
    /**
     * Starts as an empty list and holds only what the last refreshContent found; the name check
     * methods read it instead of the disk.
     */
    public final MutableStateFlow<ContentList> contentState;

    public FilesContentRepository(Context context, BatchMapper batchMapper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(batchMapper, "batchMapper");
        this.context = context;
        this.batchMapper = batchMapper;
        // The images and detection directories are created here if absent; the temp directory is
        // created only by saveTempImages.
        File imagesDirectory = new File(context.getFilesDir(), "images");
        if (!imagesDirectory.exists()) {
            imagesDirectory.mkdirs();
        }
        this.imagesDir = imagesDirectory;
        this.tempImagesDir = new File(context.getFilesDir(), "temp_images");
        File detectionDirectory = new File(context.getFilesDir(), "detection_images");
        if (!detectionDirectory.exists()) {
            detectionDirectory.mkdirs();
        }
        this.detectionImagesDir = detectionDirectory;

        this.contentState = StateFlowKt.MutableStateFlow(new ContentList(Collections.emptyList()));
    }

    /**
     * Returns the file's creation time in milliseconds, or 0 after logging when its attributes
     * cannot be read.
     */
    public static long getCreationTime(File file) {

        try {
            final Path path = file.toPath();
            final BasicFileAttributes attrs = Files.readAttributes(path, BasicFileAttributes.class);

            return attrs.creationTime().toMillis();
        } catch (IOException e) {
            Logger.INSTANCE.logException(e);

            return 0;
        }
    }

    @Override // repository.ContentRepository
    public final List<ContentItem> searchItems(Uri uri, String query) {

        File file = null;
        // A given URI must use the file scheme, since toFile rejects others; one that names a
        // non-directory yields an empty list, and no URI means the images directory.
        if (uri != null) {
            file = UriKt.toFile(uri);
            if (!file.isDirectory()) {
                file = null;
            }
            if (file == null) {
                return Collections.emptyList();
            }
        } else {
            file = this.imagesDir;
        }

        FileWalkDirection direction = FileWalkDirection.TOP_DOWN;
        Intrinsics.checkNotNullParameter(file, "<this>");

        // Walks the whole tree top-down, the start directory included, keeps entries accepted by
        // SearchItemsFilter, converts each through ContentItemFromFile and drops those that
        // convert to null, so a directory comes before its contents.
        return SequencesKt.toList(SequencesKt.filterNotNull(SequencesKt.map(SequencesKt.filter(FilesKt.walk(file, direction), new SearchItemsFilter(file, query)), new ContentItemFromFile(this))));
    }

    @Override // repository.ContentRepository
    public final Unit deleteItems(List<? extends Uri> items) {

        // All URIs are converted before any deletion, so a non-file URI throws before anything is
        // removed.
        ArrayList files = new ArrayList(items.size());
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Uri uri = (Uri) iterator.next();
            files.add(UriKt.toFile(uri));
        }
        Iterator fileIterator = files.iterator();
        while (fileIterator.hasNext()) {
            File file = (File) fileIterator.next();
            // Directories are removed together with everything inside them.
            FilesKt.deleteRecursively(file);
        }
        Unit unit = Unit.INSTANCE;

        refreshContent();

        return unit;
    }

    @Override // repository.ContentRepository
    public final Boolean checkImageNameFree(String name) {

        // True when ImageNameFreeCheck accepts no item of the last published list; nothing on disk
        // is read.
        return CollectionsKt.firstOrNull(this.contentState.getValue().items, new ImageNameFreeCheck(name)) == null;
    }

    @Override // repository.ContentRepository
    public final Uri saveBitmap(Uri uri, Bitmap bitmap) {

        String name;
        // File URIs give their name directly; other URIs are asked for the display name column of
        // the first row, and a null cursor leaves name null so the method returns null.
        if (Intrinsics.areEqual(uri.getScheme(), "file")) {
            name = UriKt.toFile(uri).getName();
        } else {
            Cursor cursor = this.context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                } catch (Throwable error) {
                    // Closes the cursor before rethrowing any failure, such as a missing display
                    // name column or an empty result, while the success path closes it after
                    // reading.
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        cursor.close();
                        throw rethrown;
                    }
                }
                cursor.close();
            } else {
                name = null;
            }
        }

        Uri result = null;
        if (name != null) {
            // The extension is replaced and a millisecond timestamp added, so scan.v2.png saved at
            // time 12345 becomes scan.v2_12345.jpeg; a name without a dot is used whole.
            File file = new File(this.detectionImagesDir, StringsKt.substringBeforeLast(name, '.', name) + "_" + System.currentTimeMillis() + ".jpeg");
            // Returns null when the bitmap could not be written, as well as when no name was
            // found.
            if (saveToFile(bitmap, file)) {
                result = Uri.fromFile(file);
            }
        }
        return result;
    }

    @Override // repository.ContentRepository
    public final Boolean isNameUnused(String name) {
        Object obj;

        Iterator iterator = this.contentState.getValue().items.iterator();
        while (true) {
            if (iterator.hasNext()) {
                obj = iterator.next();
                ContentItem contentItem = (ContentItem) obj;
                // Only folder items count, compared case-insensitively with Locale.ROOT, so asking
                // for Cats when a folder cats exists returns false; images and batch files with
                // that name do not block it.
                if ((contentItem instanceof ContentItem.FolderItem) && Intrinsics.areEqual(contentItem.getName().toLowerCase(Locale.ROOT), name.toLowerCase(Locale.ROOT))) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }

        return obj == null;
    }

    @Override // repository.ContentRepository
    public final Flow<ContentList> getContent() {
        return RefreshFromCollectorKt.contentWithRefresh(this);
    }

    @Override // repository.ContentRepository
    public final Unit saveContent(ContentItem.BatchItem batchItem) {
        File uri = UriKt.toFile(batchItem.getUri());
        BatchContent batchContent = batchItem.batchContent;
        // Writes the batch content to the file the item's URI names, then rescans.
        this.batchMapper.write(uri, batchContent);

        refreshContent();

        return Unit.INSTANCE;
    }

    @Override // repository.ContentRepository
    public final Uri renameItem(Uri uri, String newName) {

        File file = UriKt.toFile(uri);
        // Files keep their extension: renaming a.jpg to b gives b.jpg, while a directory takes
        // newName exactly as given.
        if (!file.isDirectory()) {

            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "name");
            String extension = StringsKt.substringAfterLast(name, '.', "");
            newName += "." + extension;
        }

        File renamedFile = new File(file.getParentFile(), newName);
        Uri result = null;
        // A failed rename returns null, but the rescan still runs.
        if (file.renameTo(renamedFile)) {
            result = Uri.fromFile(renamedFile);
        }

        refreshContent();

        return result;
    }

    @Override // repository.ContentRepository
    public final Uri getJsonFileUri(Uri uri, String datasetName) {

        // Only builds the URI; the JSON file itself is neither created nor checked. For
        // datasetName set and no URI it points at set.json in the images directory.
        File directory = uri != null ? UriKt.toFile(uri) : this.imagesDir;
        String fileName = datasetName + ".json";
        File jsonFile = new File(directory, fileName);

        Uri jsonUri = Uri.fromFile(jsonFile);
        Intrinsics.checkNotNullExpressionValue(jsonUri, "File((destination?.toFil\u2026.let { Uri.fromFile(it) }");

        return jsonUri;
    }

    @Override // repository.ContentRepository
    public final ContentItem.BatchItem getJsonItem(Uri uri) {

        return readJsonItem(UriKt.toFile(uri));
    }

    @Override // repository.ContentRepository
    public final Integer moveItems(List<? extends Uri> items, Uri destination) {

        File file = null;
        if (destination != null) {
            file = UriKt.toFile(destination);
            // An invalid destination returns 0 straight away, skipping the rescan.
            if (!file.isDirectory()) {
                file = null;
            }
            if (file == null) {
                return 0;
            }
        } else {
            file = this.imagesDir;
        }

        ArrayList files = new ArrayList(items.size());
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Uri uri = (Uri) iterator.next();
            files.add(UriKt.toFile(uri));
        }

        ArrayList results = new ArrayList();
        Iterator fileIterator = files.iterator();
        while (fileIterator.hasNext()) {
            File source = (File) fileIterator.next();
            File target = new File(file, source.getName());
            // Each source has three outcomes: one already in the destination gives null and is not
            // counted, an existing target name gives false so nothing is overwritten, and
            // otherwise the rename result is kept. Moving x, y and z where x is already there and
            // y clashes counts at most 1.
            Boolean moved = !Intrinsics.areEqual(source.getParentFile(), file) ? (!target.exists() && source.renameTo(target)) : null;
            if (moved != null) {
                results.add(moved);
            }
        }

        int i = 0;
        if (!results.isEmpty()) {
            Iterator resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                if ((Boolean) resultIterator.next()) {
                    i++;
                    // Throws if the count wraps past the largest int.
                    if (i < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }

        refreshContent();
        return i;
    }

    @Override
    public final Boolean createFolder(String name) {
        // The folder is made under the images directory; mkdirs returns false when it already
        // exists or cannot be made, and the rescan runs either way.
        Boolean mkdirs = new File(this.imagesDir, name).mkdirs();

        refreshContent();
        return mkdirs;
    }

    @Override
    public final List<ContentItem.ImageItem> saveTempImages(List<? extends Pair<String, Bitmap>> images) {

        // Clearing the temp directory first means only the latest call's images remain on disk.
        FilesKt.deleteRecursively(this.tempImagesDir);

        this.tempImagesDir.mkdirs();

        ArrayList result = new ArrayList();


        for (Pair<String, Bitmap> pair : images) {

            String fileName = pair.getFirst();

            ContentItem.ImageItem imageItem = null;

            // Temp images use the .jpg extension, unlike the .jpeg used by saveBitmap.
            File tempJpegFile = new File(this.tempImagesDir, fileName + ".jpg");

            Boolean success = saveToFile(pair.getSecond(), tempJpegFile);

            if (success) {
                Uri fileUri = Uri.fromFile(tempJpegFile);
                Intrinsics.checkNotNullExpressionValue(fileUri, "fromFile(tempJpegFile)");

                long creationDate = getCreationTime(tempJpegFile);
                imageItem = new ContentItem.ImageItem(fileUri, fileName, creationDate);
            }

            // Images that fail to save are left out, so the result can be shorter than the input
            // while keeping input order.
            if (imageItem != null) {
                result.add(imageItem);
            }

        }

        return result;
    }

    /**
     * Writes the bitmap as a JPEG; false when the file cannot be written.
     */
    private static boolean saveToFile(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 95 out of 100; compress returns false on failure, and try-with-resources
            // closes the stream.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Logger.INSTANCE.logException(e);
            return false;
        }
    }

    /**
     * Turns a JSON file into a batch item named without its extension, so set.json becomes set;
     * returns null when batchMapper.read gives no content.
     */
    public final ContentItem.BatchItem readJsonItem(File file) {
        ContentItem.BatchItem batchItem = null;

        BatchContent batchContent = this.batchMapper.read(file);

        if (batchContent != null) {
            String jsonFileNameWithoutExtension = FilesKt.getNameWithoutExtension(file);
            Uri jsonFileUri = Uri.fromFile(file);
            long creationDate = getCreationTime(file);
            Intrinsics.checkNotNullExpressionValue(jsonFileUri, "fromFile(this)");
            batchItem = new ContentItem.BatchItem(jsonFileUri, jsonFileNameWithoutExtension, creationDate, batchContent);
        }

        return batchItem;
    }

    public final ContentItem createFileItem(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");


        // The extension after the last dot is lower-cased, so Photo.JPG is matched as jpg; a name
        // without a dot gives an empty extension.
        String extension = StringsKt.substringAfterLast(name, '.', "").toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).toLowerCase(Locale.ROOT)");

        ContentItem batchItem = null;

        // json is tested first; any other extension outside SupportedExtensions.imageExtensions
        // yields null, which callers drop.
        if (Intrinsics.areEqual(extension, "json")) {
            batchItem = this.readJsonItem(file);
        } else if (SupportedExtensions.imageExtensions.contains(extension)) {

            String imageFileNameWithoutExtension = FilesKt.getNameWithoutExtension(file);
            Uri imageFileUri = Uri.fromFile(file);
            long creationDate = getCreationTime(file);
            Intrinsics.checkNotNullExpressionValue(imageFileUri, "fromFile(this)");
            batchItem = new ContentItem.ImageItem(imageFileUri, imageFileNameWithoutExtension, creationDate);
        }
        return batchItem;

    }

    public final ContentItem createItem(File file) {

        ContentItem contentItem = null;
        // A folder holds only its direct children, each passed through createFileItem, so nothing
        // deeper than one level is read.
        if (file.isDirectory()) {

            String folderName = file.getName();
            Uri folderUri = Uri.fromFile(file);
            long creationDate = getCreationTime(file);


            File[] items = file.listFiles();

            ArrayList folderItems = null;
            if (items != null) {
                folderItems = new ArrayList();

                for (File item : items) {

                    Intrinsics.checkNotNullExpressionValue(item, "it");

                    ContentItem childItem = createFileItem(item);
                    if (childItem != null) {
                        folderItems.add(childItem);
                    }
                }
            }


            List content = folderItems;

            // listFiles returns null when the directory cannot be read, which gives an empty
            // folder instead of a failure.
            if (content == null) {
                content = Collections.emptyList();
            }

            Intrinsics.checkNotNullExpressionValue(folderUri, "fromFile(this)");

            Intrinsics.checkNotNullExpressionValue(folderName, "name");

            contentItem = new ContentItem.FolderItem(folderUri, folderName, creationDate, content);

        } else if (file.isFile()) {
            // Anything that is neither a directory nor a regular file gives null.
            contentItem = createFileItem(file);
        }

        return contentItem;
    }

    public final void refreshContent() {

        // Only the top level of the images directory is scanned, in the order listFiles returns.
        File[] files = this.imagesDir.listFiles();

        ArrayList contentItems = null;

        if (files != null) {

            contentItems = new ArrayList();

            for (File file : files) {

                Intrinsics.checkNotNullExpressionValue(file, "it");

                ContentItem contentItem = createItem(file);
                if (contentItem != null) {
                    contentItems.add(contentItem);
                }
            }
        }

        List content = contentItems;

        // An unreadable images directory publishes an empty list rather than keeping the old one.
        if (content == null) {
            content = Collections.emptyList();
        }

        // Publishing replaces the whole list, which collectors of contentState then receive.
        this.contentState.setValue(new ContentList(content));
    }
}
