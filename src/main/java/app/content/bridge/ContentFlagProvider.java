/*
 * A second StringBooleanCheck over ContentRepository, differing from the name-free check only in
 * calling isNameUnused; check returns that repository result unchanged.
 */
package app.content.bridge;

import kotlin.coroutines.Continuation;

import app.main.callbacks.StringBooleanCheck;

import repository.ContentRepository;

public final class ContentFlagProvider implements StringBooleanCheck {


    public final ContentRepository contentRepository;

    public ContentFlagProvider(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public final Object check(String name, Continuation<? super Boolean> continuation) {
        return this.contentRepository.isNameUnused(name);
    }
}
