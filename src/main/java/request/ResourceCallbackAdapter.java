package request;

/**
 * Implements no methods; concrete subclasses must supply both ResourceCallback methods.
 */
@Deprecated
public abstract class ResourceCallbackAdapter<ResourceT> implements ResourceCallback<ResourceT> {


}
