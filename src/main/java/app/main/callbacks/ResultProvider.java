package app.main.callbacks;

import content.ContentList;

import kotlin.coroutines.Continuation;

import qk.b_2;

/**
 * Suspending fetch whose ContentList result comes wrapped in b_2.
 */
public interface ResultProvider {
    Object fetch(Continuation<? super b_2<ContentList>> continuation);
}
