/*
 * Adapts ContentRepository to ResultProvider: fetch returns the result of getContent, which the
 * continuation types as a Flow of ContentList, without collecting or transforming it.
 */
package app.content.bridge;

import app.main.callbacks.ResultProvider;

import repository.ContentRepository;

import content.ContentList;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ContentFlowProvider implements ResultProvider {
    public final ContentRepository contentRepository;

    public ContentFlowProvider(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public Object fetch(Continuation<? super Flow<ContentList>> continuation){
        return this.contentRepository.getContent();
    }

}
