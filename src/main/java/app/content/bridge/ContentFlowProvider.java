package app.content.bridge;

import app.main.callbacks.ResultProvider;

import repository.ContentRepository;

import models.ContentList;

/**
 * Hands the repository's content flow to callers through the ResultProvider callback.
 */
public final class ContentFlowProvider implements ResultProvider {
    public final ContentRepository contentRepository;

    public ContentFlowProvider(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public Object invoke(xh.c<? super qk.b_2<ContentList>> continuation){
        // The continuation is ignored, and the repository's flow is returned as it is.
        return this.contentRepository.getContentFlow();
    }

}
