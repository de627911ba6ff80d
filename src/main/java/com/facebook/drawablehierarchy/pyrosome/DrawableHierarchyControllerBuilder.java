/*
 * Collects image parameters, a caller context and options through chained setters, and build()
 * turns them into a drawable hierarchy controller. build() validates the inputs and promotes
 * low-res params when no main params are set. It then returns a static controller when there is
 * nothing to fetch, a degradable controller when dialtone is enabled, and a plain image-request
 * controller otherwise. In all three cases a supplied controller of the matching class is reused
 * rather than replaced. The data source is either a single request, an increasing-quality list or
 * a first-available list. Settings persist across builds until reset(), and build() itself can
 * move lowResParams into fetchImageParams.
 */
package com.facebook.drawablehierarchy.pyrosome;

import android.content.Context;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.FirstAvailableDataSourceProvider;
import com.facebook.datasource.IncreasingQualityDataSourceProvider;
import com.facebook.dialtone.DialtoneController;
import com.facebook.drawablehierarchy.components.RetryManager;
import com.facebook.drawablehierarchy.controller.ControllerListener;
import com.facebook.drawablehierarchy.controller.STATICDI_MULTIBIND_PROVIDER$ControllerListener;
import com.facebook.drawablehierarchy.controller.StaticDrawableHierarchyController;
import com.facebook.drawablehierarchy.gestures.GestureDetector;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.internal.ImageRequestBuilderFactory;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.ui.images.abtest.module.Boolean_IsProgressiveJpegEnabledMethodAutoProvider;
import com.facebook.ui.images.abtest.newpipeline.IsProgressiveJpegEnabled;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.viewdiagnostics.ViewDiagnosticsPrefKeys;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;
import javax.inject.Provider;

public class DrawableHierarchyControllerBuilder {
    /**
     * Required: validate() rejects a build without it, and it is passed to every request builder
     * and controller.
     */
    @VisibleForTesting
    CallerContext callerContext;
    private final Context context;
    /**
     * Injected set of listeners attached to every image controller this builder produces, in
     * addition to the single controllerListener.
     */
    private final Set<ControllerListener> controllerListeners;
    @VisibleForTesting
    ControllerListener<? super ImageInfo> controllerListener;
    private final DialtoneController dialtoneController;
    private final DegradableDrawableHierarchyControllerProvider degradableControllerProvider;
    /**
     * An existing controller offered for reuse; it is kept only when its class matches the kind of
     * controller build() picks.
     */
    @VisibleForTesting
    DrawableHierarchyController hierarchyController;
    @VisibleForTesting
    FetchImageParams[] firstAvailableParams;
    @VisibleForTesting
    FetchImageParams lowResParams;
    private final Orchestrator orchestrator;
    @VisibleForTesting
    boolean progressiveJpegEnabled;
    private final Provider<Boolean> progressiveJpegEnabledProvider;
    @VisibleForTesting
    Postprocessor postprocessor;
    /**
     * Static, so ids come from one sequence shared by all builder instances in the process.
     */
    private static AtomicLong idCounter = new AtomicLong();
    @VisibleForTesting
    FetchImageParams fetchImageParams;
    private final ImageRequestDrawableHierarchyControllerProvider imageRequestControllerProvider;
    private final FbSharedPreferences sharedPreferences;
    @VisibleForTesting
    boolean retryEnabled;

    private static DrawableHierarchyControllerBuilder newInstance(InjectorLike injector) {
        return new DrawableHierarchyControllerBuilder(injector.getInstance(Context.class), injector.getInstance(ImageRequestDrawableHierarchyControllerProvider.class), injector.getInstance(DegradableDrawableHierarchyControllerProvider.class), Orchestrator.getInstance(injector), STATICDI_MULTIBIND_PROVIDER$ControllerListener.getSet(injector), FbSharedPreferencesImpl.getInstance(injector), DialtoneController.getInstance(injector), Boolean_IsProgressiveJpegEnabledMethodAutoProvider.getProvider(injector));
    }

    /**
     * Creates a new builder on every call rather than sharing one instance.
     */
    public static DrawableHierarchyControllerBuilder getInstance(InjectorLike injector) {
        return newInstance(injector);
    }

    public static Provider<DrawableHierarchyControllerBuilder> getProvider(InjectorLike injector) {
        return new Provider_DrawableHierarchyControllerBuilder__com_facebook_drawablehierarchy_pyrosome_DrawableHierarchyControllerBuilder__INJECTED_BY_TemplateInjector(injector);
    }

    @Inject
    public DrawableHierarchyControllerBuilder(Context context, ImageRequestDrawableHierarchyControllerProvider imageRequestControllerProvider, DegradableDrawableHierarchyControllerProvider degradableControllerProvider, Orchestrator orchestrator, Set<ControllerListener> controllerListeners, FbSharedPreferences sharedPreferences, DialtoneController dialtoneController, @IsProgressiveJpegEnabled Provider<Boolean> progressiveJpegEnabledProvider) {
        this.context = context;
        this.imageRequestControllerProvider = imageRequestControllerProvider;
        this.degradableControllerProvider = degradableControllerProvider;
        this.orchestrator = orchestrator;
        this.controllerListeners = controllerListeners;
        this.sharedPreferences = sharedPreferences;
        this.dialtoneController = dialtoneController;
        this.progressiveJpegEnabledProvider = progressiveJpegEnabledProvider;
        // Sets every optional field to the same defaults that reset() restores.
        resetFields();
    }

    private void resetFields() {
        this.callerContext = null;
        this.fetchImageParams = null;
        this.lowResParams = null;
        this.firstAvailableParams = null;
        this.controllerListener = null;
        this.retryEnabled = false;
        this.progressiveJpegEnabled = false;
        this.postprocessor = null;
        this.hierarchyController = null;
    }

    /**
     * Also clears hierarchyController, so the next build creates a new controller unless one is
     * set again.
     */
    public final DrawableHierarchyControllerBuilder reset() {
        resetFields();
        return this;
    }

    public final DrawableHierarchyControllerBuilder setCallerContext(CallerContext callerContext) {
        this.callerContext = callerContext;
        return this;
    }

    public final DrawableHierarchyControllerBuilder setImageParams(FetchImageParams imageParams) {
        this.fetchImageParams = imageParams;
        return this;
    }

    public final DrawableHierarchyControllerBuilder setLowResParams(FetchImageParams lowResParams) {
        this.lowResParams = lowResParams;
        return this;
    }

    public final DrawableHierarchyControllerBuilder setFirstAvailableParams(FetchImageParams[] imageParams) {
        this.firstAvailableParams = imageParams;
        return this;
    }

    public final DrawableHierarchyControllerBuilder setProgressiveJpegEnabled(boolean enabled) {
        this.progressiveJpegEnabled = enabled;
        return this;
    }

    public final DrawableHierarchyControllerBuilder setControllerListener(ControllerListener<? super ImageInfo> controllerListener) {
        this.controllerListener = controllerListener;
        return this;
    }

    public final DrawableHierarchyControllerBuilder setPostprocessor(Postprocessor postprocessor) {
        this.postprocessor = postprocessor;
        return this;
    }

    public final DrawableHierarchyControllerBuilder setHierarchyController(DrawableHierarchyController hierarchyController) {
        this.hierarchyController = hierarchyController;
        return this;
    }

    /**
     * Runs before build() promotes lowResParams. For example, a postprocessor combined with only
     * lowResParams is rejected, and any firstAvailableParams combined with fetch or low-res params
     * throws IllegalStateException.
     */
    private void validate() {
        Preconditions.checkNotNull(this.callerContext, "CallerContext not specified!");
        Preconditions.checkState(this.postprocessor == null || (this.lowResParams == null && this.firstAvailableParams == null), "Cannot specify PostProcessor with LowResParams or FirstAvailableFetchImageParams!");
        Preconditions.checkState(this.firstAvailableParams == null || (this.fetchImageParams == null && this.lowResParams == null), "Cannot specify both FetchImageParams and FirstAvailableFetchImageParams!");
    }

    private static String nextId() {
        // getAndIncrement makes ids unique and increasing, for example "0", "1", "2" across
        // successive builds.
        return String.valueOf(idCounter.getAndIncrement());
    }

    private void applyRetry(ImageRequestDrawableHierarchyController controller) {
        // Does nothing unless retryEnabled is set. Otherwise it keeps any retry manager the reused
        // controller already has and enables tap-to-retry on it.
        if (this.retryEnabled) {
            RetryManager retryManager = controller.getRetryManager();
            if (retryManager == null) {
                retryManager = new RetryManager();
                controller.setRetryManager(retryManager);
            }
            retryManager.setTapToRetryEnabled(this.retryEnabled);
            // Tap-to-retry needs a gesture detector, so one is attached alongside the retry
            // manager.
            applyGestureDetector(controller);
        }
    }

    private void applyGestureDetector(ImageRequestDrawableHierarchyController controller) {
        // Keeps an existing detector, so a reused controller does not get a second one.
        if (controller.getGestureDetector() == null) {
            controller.setGestureDetector(GestureDetector.newInstance(this.context));
        }
    }

    private ImageRequestBuilder createRequestBuilder(FetchImageParams params) {
        // Request defaults come from the params, this context's resources and the caller context.
        return ImageRequestBuilderFactory.create(params, this.context.getResources(), this.callerContext);
    }

    private Provider<DataSource<CloseableReference<CloseableImage>>> submitRequest(ImageRequest imageRequest, boolean prefetch) {
        // The prefetch flag is passed through to the orchestrator, which returns a provider rather
        // than a started data source.
        return this.orchestrator.getDataSourceProvider(imageRequest, prefetch);
    }

    /**
     * Shortcut for a plain request: no prefetch and no postprocessor.
     */
    private Provider<DataSource<CloseableReference<CloseableImage>>> createDataSource(FetchImageParams params, boolean progressiveJpegEnabled) {
        return createDataSource(params, progressiveJpegEnabled, false, null);
    }

    /**
     * The progressive flag is passed explicitly rather than read from the field, because
     * buildDataSourceProvider combines it with the injected provider first.
     */
    private Provider<DataSource<CloseableReference<CloseableImage>>> createDataSource(FetchImageParams params, boolean progressiveJpegEnabled, boolean prefetch, Postprocessor postprocessor) {
        ImageRequestBuilder requestBuilder = createRequestBuilder(params);
        requestBuilder.setProgressiveRenderingEnabled(progressiveJpegEnabled);
        requestBuilder.setPostprocessor(postprocessor);
        return submitRequest(requestBuilder.build(), prefetch);
    }

    // First-available params are counted twice: each one gets two data source providers.
    private int countFetchParams() {
        int count = 0;
        if (this.fetchImageParams != null) {
            count = 1;
        }
        // Example: fetch plus low-res gives 1 + 1 = 2, and three first-available params give 3 * 2
        // = 6. The result sizes the provider list and selects the single-request path when it is
        // 1.
        return (count + (this.lowResParams == null ? 0 : 1)) + (this.firstAvailableParams == null ? 0 : this.firstAvailableParams.length * 2);
    }

    private Provider<DataSource<CloseableReference<CloseableImage>>> buildDataSourceProvider() {
        Provider<DataSource<CloseableReference<CloseableImage>>> result;
        // Progressive rendering needs both the per-build flag and the injected setting; either one
        // being false turns it off.
        boolean progressiveJpegEnabled = this.progressiveJpegEnabled && this.progressiveJpegEnabledProvider.get();
        int fetchParamCount = countFetchParams();
        // The only branch that receives the postprocessor. validate() ensures a postprocessor can
        // only arrive alongside fetchImageParams alone.
        if (fetchParamCount == 1 && this.fetchImageParams != null) {
            result = createDataSource(this.fetchImageParams, progressiveJpegEnabled, false, this.postprocessor);
        } else {
            List<Provider<DataSource<CloseableReference<CloseableImage>>>> dataSourceProviders = Lists.newArrayListWithCapacity(fetchParamCount);
            if (this.firstAvailableParams != null) {
                // The list is built in two passes over the same params. With params p0 and p1 it
                // becomes [p0 prefetch, p1 prefetch, p0, p1], and FirstAvailableDataSourceProvider
                // receives it in that order.
                for (FetchImageParams params : this.firstAvailableParams) {
                    dataSourceProviders.add(createDataSource(params, progressiveJpegEnabled, true, null));
                }
                for (FetchImageParams params : this.firstAvailableParams) {
                    dataSourceProviders.add(createDataSource(params, progressiveJpegEnabled));
                }
                result = FirstAvailableDataSourceProvider.create(dataSourceProviders);
            } else {
                // Main params are added before low-res params, so the increasing-quality list is
                // [fetch, lowRes].
                if (this.fetchImageParams != null) {
                    dataSourceProviders.add(createDataSource(this.fetchImageParams, progressiveJpegEnabled));
                }
                if (this.lowResParams != null) {
                    dataSourceProviders.add(createDataSource(this.lowResParams, progressiveJpegEnabled));
                }
                result = IncreasingQualityDataSourceProvider.create(dataSourceProviders);
            }
        }
        return result;
    }

    private ImageRequestDrawableHierarchyController buildController() {
        // The data source is built before the controller so it can be handed to either
        // reinitialize or create.
        Provider<DataSource<CloseableReference<CloseableImage>>> dataSourceProvider = buildDataSourceProvider();
        ImageRequestDrawableHierarchyController controller;
        // A supplied image-request controller, including a degradable subclass, is reinitialized
        // in place rather than replaced.
        if (this.hierarchyController instanceof ImageRequestDrawableHierarchyController) {
            controller = (ImageRequestDrawableHierarchyController) this.hierarchyController;
            controller.reinitialize(dataSourceProvider, nextId(), this.callerContext);
        } else {
            controller = this.imageRequestControllerProvider.create(dataSourceProvider, nextId(), this.callerContext);
        }
        // Applied after creation or reuse, so the retry manager and detector land on whichever
        // controller is returned.
        applyRetry(controller);
        for (ControllerListener listener : this.controllerListeners) {
            controller.addControllerListener(listener);
        }
        if (this.controllerListener != null) {
            controller.addControllerListener(this.controllerListener);
        }
        // The debug overlay is added only on this path and only when the view-diagnostics
        // preference is on; setControllerOverlay then gives it the controller id.
        if (this.sharedPreferences.getBoolean(ViewDiagnosticsPrefKeys.ENABLED, false)) {
            controller.setControllerOverlay(new DebugControllerOverlay());
        }
        return controller;
    }

    private ImageRequestDrawableHierarchyController buildDegradableController() {
        // The whitelist flag comes from fetchImageParams.getUri(). The degraded source is a separate
        // non-prefetch request for DialtoneController.getPlaceholderImageUri().
        boolean inWhitelist = this.fetchImageParams != null && this.dialtoneController.isUriWhitelisted(this.fetchImageParams.getUri());
        // Built before the main data source and submitted with prefetch false; it becomes the
        // degraded provider that the controller switches to while dialtone applies.
        Provider<DataSource<CloseableReference<CloseableImage>>> dialtoneProvider = submitRequest(createRequestBuilder(FetchImageParams.fromUri(DialtoneController.getPlaceholderImageUri())).build(), false);
        Provider<DataSource<CloseableReference<CloseableImage>>> dataSourceProvider = buildDataSourceProvider();
        ImageRequestDrawableHierarchyController controller;
        // Only a degradable controller is reused here; any other supplied controller is ignored
        // and a new degradable one is created.
        if (this.hierarchyController instanceof DegradableDrawableHierarchyController) {
            DegradableDrawableHierarchyController degradableController = (DegradableDrawableHierarchyController) this.hierarchyController;
            degradableController.reinitialize(dataSourceProvider, dialtoneProvider, inWhitelist, nextId(), this.callerContext);
            controller = degradableController;
        } else {
            controller = this.degradableControllerProvider.create(dataSourceProvider, dialtoneProvider, inWhitelist, nextId(), this.callerContext);
        }
        // Always attached, because the degradable controller handles taps for the upgrade while
        // dialtone is on, even when retry is off.
        applyGestureDetector(controller);
        applyRetry(controller);
        for (ControllerListener listener : this.controllerListeners) {
            controller.addControllerListener(listener);
        }
        if (this.controllerListener != null) {
            controller.addControllerListener(this.controllerListener);
        }
        return controller;
    }

    private StaticDrawableHierarchyController buildStaticController() {
        // Reuses the supplied controller only if it is already static; otherwise it returns a new
        // one.
        return this.hierarchyController instanceof StaticDrawableHierarchyController ? (StaticDrawableHierarchyController) this.hierarchyController : new StaticDrawableHierarchyController();
    }

    public final DrawableHierarchyController build() {
        // Validation must come first, because the promotion below changes which combinations would
        // pass.
        validate();
        if (this.fetchImageParams == null) {
            // Example: with only lowResParams set, it becomes fetchImageParams and lowResParams
            // becomes null, so countFetchParams returns 1 and a single request is built. The
            // change stays in the builder's fields for later builds.
            this.fetchImageParams = this.lowResParams;
            this.lowResParams = null;
        }
        if (this.fetchImageParams == null && this.firstAvailableParams == null) {
            return buildStaticController();
        }
        // The dialtone state is checked only here. Once built, a degradable controller follows
        // later dialtone changes through its own listener.
        if (this.dialtoneController.isDialtoneEnabled()) {
            return buildDegradableController();
        }
        return buildController();
    }
}
