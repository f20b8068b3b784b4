/*
 * Adapts ContentRepository to StringBooleanCheck: check answers with checkImageNameFree for the
 * given name and returns that result as is, so the true or false comes from the repository.
 */
package app.content.bridge;

import kotlin.coroutines.Continuation;

import app.main.callbacks.StringBooleanCheck;

import repository.ContentRepository;

public final class ContentExistsProvider implements StringBooleanCheck {

    public final ContentRepository contentRepository;

    public ContentExistsProvider(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public final Object check(String name, Continuation<? super Boolean> continuation) {
        return this.contentRepository.checkImageNameFree(name);
    }

}
