/*
 * Builds futures that query the albums an owner can upload to through GraphQL and convert the
 * response with AlbumsConverterFunction on the default executor. getInstance hands out one
 * generator per context, caching it in the context's property bag under a shared key object, or in
 * a static field when the context has no bag. Every dependency is held as a Lazy, so none is
 * resolved until a fetch calls get().
 */
package com.facebook.photos.albums.futures;

import android.content.Context;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.util.GraphQLImageHelper;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.photos.albums.protocols.AlbumListQuery;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

@ContextScoped
public class AlbumsFuturesGenerator {
    /**
     * Fallback cache used when the context has no property bag; read and written only while
     * holding the scopeKey lock.
     */
    private static AlbumsFuturesGenerator sInstance;
    /**
     * Created once by double-checked locking, then used both as the property bag key and as the
     * lock; volatile makes the published object visible to other threads.
     */
    private static volatile Object scopeKey;
    private final Lazy<ExecutorService> executorService;
    private final Lazy<GraphQLQueryExecutor> graphQLQueryExecutor;
    private final Lazy<GraphQLImageHelper> graphQLImageHelper;
    private final Lazy<AlbumsConverterFunction> albumsConverterFunction;

    // One instance per context; falls back to a shared instance when the context has no property bag.
    public static AlbumsFuturesGenerator getInstance(InjectorLike injectorLike) {
        if (scopeKey == null) {
            synchronized (AlbumsFuturesGenerator.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.getInstance();
        // Saves the previous scope so the finally block restores it even when provisioning throws.
        byte previousScope = scopeSet.applyScope((byte) 8);
        AlbumsFuturesGenerator generator;
        try {
            Context context = injectorLike.getScopeAwareInjector().getContext();
            if (context == null) {
                // Context-scoped objects cannot be built without a context, so this fails instead
                // of creating an unscoped instance.
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Holding the lock across lookup and creation stops two threads in the same context
            // from each building an instance.
            synchronized (scopeKey) {
                if (propertyBag != null) {
                    generator = (AlbumsFuturesGenerator) propertyBag.getProperty(scopeKey);
                } else {
                    generator = sInstance;
                }
                if (generator == null) {
                    InjectorThreadStack injectorThreadStack = injectorLike.getScopeAwareInjector().getInjectorThreadStack();
                    // Pushing the context lets dependencies resolved during creation see it; the
                    // pop runs in finally, and if creation throws nothing is cached, so a later
                    // call retries.
                    contextScope.pushContext(context, injectorThreadStack);
                    try {
                        generator = createInstance(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.popContext(injectorThreadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(scopeKey, generator);
                    } else {
                        sInstance = generator;
                    }
                }
            }
        } finally {
            scopeSet.restore(previousScope);
        }
        return generator;
    }

    private static AlbumsFuturesGenerator createInstance(InjectorLike injectorLike) {
        // Each dependency is wrapped as a Lazy, deferring its construction to first use.
        return new AlbumsFuturesGenerator(ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getLazy(injectorLike), GraphQLQueryExecutor.getLazy(injectorLike), GraphQLImageHelper.getLazy(injectorLike), AlbumsConverterFunction.getLazy(injectorLike));
    }

    @Inject
    public AlbumsFuturesGenerator(@DefaultExecutorService Lazy<ExecutorService> executorService, Lazy<GraphQLQueryExecutor> graphQLQueryExecutor, Lazy<GraphQLImageHelper> graphQLImageHelper, Lazy<AlbumsConverterFunction> albumsConverterFunction) {
        this.executorService = executorService;
        this.graphQLQueryExecutor = graphQLQueryExecutor;
        this.graphQLImageHelper = graphQLImageHelper;
        this.albumsConverterFunction = albumsConverterFunction;
    }

    public final ListenableFuture<OperationResult> fetchAlbumsCanUploadOnly(String ownerId, int imageSize) {
        // Throws IllegalStateException when ownerId is null or empty, before any query is built.
        Preconditions.checkState(!Strings.isNullOrEmpty(ownerId));
        AlbumListQuery.AlbumListCanUploadOnlyQueryString albumListCanUploadOnlyQueryString = new AlbumListQuery.AlbumListCanUploadOnlyQueryString();
        albumListCanUploadOnlyQueryString.setId(ownerId);
        // Both image sizes use the same scaled value derived from imageSize.
        albumListCanUploadOnlyQueryString.setFirstImageSize(String.valueOf(this.graphQLImageHelper.get().getScaledSize(imageSize)));
        albumListCanUploadOnlyQueryString.setSecondImageSize(String.valueOf(this.graphQLImageHelper.get().getScaledSize(imageSize)));
        // The scale passed with the query comes from the same image helper as the sizes.
        albumListCanUploadOnlyQueryString.setScale(this.graphQLImageHelper.get().getScale());
        // Each call issues a new query with the default cache policy; the converter runs on the
        // executor once the query completes, and a failed query fails the returned future.
        return Futures.transform(this.graphQLQueryExecutor.get().query(GraphQLRequest.of(AlbumListQuery.createCanUploadOnlyQuery()).setCachePolicy(GraphQLCachePolicy.DEFAULT).setParams(albumListCanUploadOnlyQueryString.getParams())), this.albumsConverterFunction.get(), this.executorService.get());
    }
}
