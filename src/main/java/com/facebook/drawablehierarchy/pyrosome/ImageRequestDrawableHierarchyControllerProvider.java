/*
 * Builds ImageRequestDrawableHierarchyController instances for assisted injection. create takes
 * the data source provider, caller name and caller context from its caller, looks up resources,
 * the deferred releaser, the animated drawable factory and the UI-thread executor, and passes them
 * all to the constructor by position.
 */
package com.facebook.drawablehierarchy.pyrosome;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadImmediateMethodAutoProvider;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.images.animated.impl.AnimatedDrawableFactory;
import com.facebook.video.settings.abtest.ResourcesMethodAutoProvider;

import javax.inject.Provider;

/**
 * Each create call returns a new controller; the builder reuses an existing one through
 * reinitialize instead.
 */
public class ImageRequestDrawableHierarchyControllerProvider extends AbstractAssistedProvider<ImageRequestDrawableHierarchyController> {
    /**
     * Supplies the injected dependencies; the last three arguments come from the builder. This
     * constructor takes the animated drawable factory before the executor, unlike
     * DegradableDrawableHierarchyController's.
     */
    public final ImageRequestDrawableHierarchyController create(Provider<DataSource<CloseableReference<CloseableImage>>> dataSourceProvider, String callerName, CallerContext callerContext) {
        // The deferred releaser lookup takes no injector argument, unlike the other three.
        return new ImageRequestDrawableHierarchyController(ResourcesMethodAutoProvider.getInstance(this), DeferredReleaserMethodAutoProvider.getInstance(), AnimatedDrawableFactory.getInstance(this), FbListeningScheduledExecutorService_ForUiThreadImmediateMethodAutoProvider.getInstance(this), dataSourceProvider, callerName, callerContext);
    }
}
