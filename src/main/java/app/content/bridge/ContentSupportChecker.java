package app.content.bridge;

import kotlin.coroutines.Continuation;

import app.main.callbacks.AsyncStringCheck;

import repository.ContentRepository;

/**
 * Adapts the repository's folder creation to the AsyncStringCheck callback: the folder dialog's
 * create use case, true when the folder was made.
 */
public final class ContentSupportChecker implements AsyncStringCheck {

    public final ContentRepository contentRepository;

    public ContentSupportChecker(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public Object check(String name, Continuation<? super Boolean> continuation){
        // The continuation is not passed on, and the repository result is returned directly.
        return this.contentRepository.createFolder(name);
    }


}
