/*
 * Assisted factory for DegradableDrawableHierarchyController. The caller supplies the two data
 * source providers, the whitelist flag, the name and the caller context. The remaining constructor
 * dependencies are looked up afresh on each create call.
 */
package com.facebook.drawablehierarchy.pyrosome;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadImmediateMethodAutoProvider;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.dialtone.DialtoneController;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.images.animated.impl.AnimatedDrawableFactory;
import com.facebook.video.settings.abtest.ResourcesMethodAutoProvider;

import javax.inject.Provider;

public class DegradableDrawableHierarchyControllerProvider extends AbstractAssistedProvider<DegradableDrawableHierarchyController> {
    public final DegradableDrawableHierarchyController create(Provider<DataSource<CloseableReference<CloseableImage>>> dataSourceProvider, Provider<DataSource<CloseableReference<CloseableImage>>> degradedDataSourceProvider, Boolean whitelisted, String callerName, CallerContext callerContext) {
        // Arguments follow the constructor's order. The resources, executor, animated drawable
        // factory and dialtone controller are looked up through this provider, while
        // DeferredReleaser comes from its own lookup, which takes no argument.
        return new DegradableDrawableHierarchyController(ResourcesMethodAutoProvider.getInstance(this), DeferredReleaserMethodAutoProvider.getInstance(), FbListeningScheduledExecutorService_ForUiThreadImmediateMethodAutoProvider.getInstance(this), AnimatedDrawableFactory.getInstance(this), DialtoneController.getInstance(this), dataSourceProvider, degradedDataSourceProvider, whitelisted, callerName, callerContext);
    }
}
