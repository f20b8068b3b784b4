/*
 * Callback contract with two hooks: updates carrying a level and a result list, and a final
 * result.
 */
package app.drawing;

import app.media2.ExtractorProbe;

import java.util.ArrayList;

public interface ResultListener {
    void onUpdate(ElementPath context, int level, ArrayList res, ElementPath direction);

    void onResult(ExtractorProbe ref, Object result);
}
