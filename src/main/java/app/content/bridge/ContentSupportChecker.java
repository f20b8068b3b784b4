package app.content.bridge;

import app.main.callbacks.AsyncStringCheck;

import repository.ContentRepository;

/**
 * Adapts the repository's support check for a name to the AsyncStringCheck callback.
 */
public final class ContentSupportChecker implements AsyncStringCheck {

    public final ContentRepository contentRepository;

    public ContentSupportChecker(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public Object invoke(String name, xh.c<? super Boolean> continuation){
        // The continuation is not passed on, and the repository result is returned directly.
        return this.contentRepository.isSupported(name);
    }


}
