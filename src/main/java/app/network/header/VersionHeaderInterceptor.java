/*
 * OkHttp interceptor that copies each outgoing request with three extra headers, a hash key, the
 * platform name and the client version, and passes the copy down the chain.
 */
package app.network.header;

import kotlin.jvm.internal.Intrinsics;

import provider.ClientVersionProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class VersionHeaderInterceptor implements Interceptor {
    public final ClientVersionProvider versionProvider;

    public VersionHeaderInterceptor(ClientVersionProvider clientVersionProvider) {
        Intrinsics.checkNotNullParameter(clientVersionProvider, "versionProvider");
        this.versionProvider = clientVersionProvider;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // addHeader appends rather than replaces, and the version is asked of the provider on
        // every request, so a changed version takes effect at once.
        return chain.proceed(chain.request().newBuilder().addHeader("x-hash-key", "YOUR_HASH_KEY").addHeader("platform", "ANDROID").addHeader("version", this.versionProvider.getVersion()).build());
    }
}
