/*
 * Describes one image in a detection batch: its Uri, an optional detection id, a result count, a
 * stack of DetectionImageDetections snapshots, an optional template and two optional timestamps.
 * Fields are final, and new versions are made with copy, which takes each field from an existing
 * item or from the arguments as a bit mask selects. A copy that keeps the history stack shares the
 * same Stack object. Pushing onto that stack therefore shows up in every item holding it and
 * changes their equals and hashCode results.
 */
package app.detection;

import android.net.Uri;

import templates.TemplateModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Stack;

public final class DetectionImageItem {
    public final String detectionId;
    /**
     * Mutable, and its contents take part in equals and hashCode.
     */
    public final Stack<DetectionImageDetections> itemHistoryStack;
    /**
     * May be null, as may detectionTime; equals and hashCode handle null.
     */
    public final Long templateTime;
    public final Uri uri;
    public final int resultsCount;
    public final Long detectionTime;
    public final TemplateModel template;
    /**
     * Only uri and itemHistoryStack are required; the other reference arguments may be null.
     */
    public DetectionImageItem(Uri uri, String detectionId, int resultsCount, Stack<DetectionImageDetections> itemHistoryStack, TemplateModel template, Long templateTime, Long detectionTime) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(itemHistoryStack, "itemHistoryStack");
        this.uri = uri;
        this.detectionId = detectionId;
        this.resultsCount = resultsCount;
        this.itemHistoryStack = itemHistoryStack;
        this.template = template;
        this.templateTime = templateTime;
        this.detectionTime = detectionTime;
    }

    // Builds a copy; each field whose bit is set in mask is taken from item, the others from the arguments.
    public static DetectionImageItem copy(DetectionImageItem item, Uri newUri, String detectionId, int resultsCount, Stack stack, TemplateModel template, Long templateTime, Long detectionTime, int mask) {
        Uri uri;
        // Mask bits are 1 uri, 2 detectionId, 4 resultsCount, 8 stack, 0x10 template, 0x20
        // templateTime and 0x40 detectionTime; a set bit keeps the item's value. Example: mask
        // 0x7E (126) keeps everything except uri, giving the same item at a new Uri.
        if ((mask & 1) != 0) {
            uri = item.uri;
        } else {
            uri = newUri;
        }
        String newDetectionId = (mask & 2) != 0 ? item.detectionId : detectionId;
        int newResultsCount = (mask & 4) != 0 ? item.resultsCount : resultsCount;
        // A kept stack is the same object, so the new item and the old one share their history.
        Stack newStack = (mask & 8) != 0 ? item.itemHistoryStack : stack;
        TemplateModel newTemplate = (mask & 0x10) != 0 ? item.template : template;
        Long newTemplateTime = (mask & 0x20) != 0 ? item.templateTime : templateTime;
        Long newDetectionTime = (mask & 0x40) != 0 ? item.detectionTime : detectionTime;
        // When a bit is clear and the argument passed for uri or the stack is null, the call
        // throws here.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(newStack, "itemHistoryStack");
        return new DetectionImageItem(uri, newDetectionId, newResultsCount, newStack, newTemplate, newTemplateTime, newDetectionTime);
    }

    /**
     * Compares field by field in constructor order; the Long timestamps compare by value through
     * areEqual, with null equal only to null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetectionImageItem)) {
            return false;
        }
        DetectionImageItem detectionImageItem = (DetectionImageItem) obj;
        if (!Intrinsics.areEqual(this.uri, detectionImageItem.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detectionId, detectionImageItem.detectionId)) {
            return false;
        }
        if (this.resultsCount != detectionImageItem.resultsCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemHistoryStack, detectionImageItem.itemHistoryStack)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.template, detectionImageItem.template)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templateTime, detectionImageItem.templateTime)) {
            return false;
        }
        return Intrinsics.areEqual(this.detectionTime, detectionImageItem.detectionTime);
    }

    /**
     * Uses 31-based combination in the same field order as equals, and each nullable field counts
     * as 0 when null.
     */
    @Override
    public final int hashCode() {
        int hash = this.uri.hashCode() * 31;
        String str = this.detectionId;
        // Integer.hashCode returns the count itself, so resultsCount enters the sum unchanged.
        int hash2 = (Integer.hashCode(this.resultsCount) + ((hash + (str == null ? 0 : str.hashCode())) * 31)) * 31;
        int hash3 = (this.itemHistoryStack.hashCode() + hash2) * 31;
        TemplateModel templateModel = this.template;
        int hash4 = (hash3 + (templateModel == null ? 0 : templateModel.hashCode())) * 31;
        Long templateTime = this.templateTime;
        int hash5 = (hash4 + (templateTime == null ? 0 : templateTime.hashCode())) * 31;
        Long detectionTime = this.detectionTime;
        return hash5 + (detectionTime != null ? detectionTime.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DetectionImageItem(uri=");
        sb.append(this.uri);
        sb.append(", detectionId=");
        sb.append(this.detectionId);
        sb.append(", resultsCount=");
        sb.append(this.resultsCount);
        sb.append(", itemHistoryStack=");
        sb.append(this.itemHistoryStack);
        sb.append(", template=");
        sb.append(this.template);
        sb.append(", templateTime=");
        sb.append(this.templateTime);
        sb.append(", detectionTime=");
        sb.append(this.detectionTime);
        sb.append(')');
        return sb.toString();
    }
}
