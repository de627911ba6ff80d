/*
 * Loads an image through one of two data sources and switches between them as the dialtone state
 * changes. While dialtone is enabled and the caller is not whitelisted, getDataSource, onClick and
 * shouldHandleGesture take the dialtone branch: they use the degraded provider, trigger an
 * upgrade, or claim gestures. The whitelist flag and the upgrade overlay are fixed in
 * configureUpgrade, which runs on construction and on every reinitialize. Between onAttach and
 * onDetach the controller can be registered as a dialtone listener, and onDialtoneFeatureChanged
 * releases the current image and refetches through whichever source now applies.
 */
package com.facebook.drawablehierarchy.pyrosome;

import android.content.res.Resources;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ForUiThreadImmediate;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.dialtone.DialtoneController;
import com.facebook.dialtone.DialtoneWhitelist;
import com.facebook.dialtone.UpgradeButtonDrawable;
import com.facebook.dialtone.common.DialtoneFeatureChangedListener;
import com.facebook.drawablehierarchy.components.DeferredReleaser;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.inject.Assisted;
import com.facebook.ui.images.animated.impl.AnimatedDrawableFactory;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;

public class DegradableDrawableHierarchyController extends ImageRequestDrawableHierarchyController implements DialtoneFeatureChangedListener {
    /**
     * Supplies the data source used while dialtone applies and is replaced on every
     * configureUpgrade call.
     */
    Provider<DataSource<CloseableReference<CloseableImage>>> degradedDataSourceProvider;
    /**
     * True only between onAttach and onDetach; configureUpgrade resets it to false, and
     * onDialtoneFeatureChanged refetches only while it is true.
     */
    private boolean attached;
    private final DialtoneController dialtoneController;
    /**
     * Fixed by configureUpgrade: true when the caller passed true or the caller name is on
     * DialtoneWhitelist.
     */
    private boolean whitelisted;

    @Inject
    public DegradableDrawableHierarchyController(Resources resources, DeferredReleaser deferredReleaser, @ForUiThreadImmediate Executor uiThreadExecutor, AnimatedDrawableFactory animatedDrawableFactory, DialtoneController dialtoneController, @Assisted Provider<DataSource<CloseableReference<CloseableImage>>> dataSourceProvider, @Assisted Provider<DataSource<CloseableReference<CloseableImage>>> degradedDataSourceProvider, @Assisted Boolean whitelisted, @Assisted String callerName, @Assisted CallerContext callerContext) {
        super(resources, deferredReleaser, animatedDrawableFactory, uiThreadExecutor, dataSourceProvider, callerName, callerContext);
        // Must be assigned before configureUpgrade, which hands this controller's
        // dialtoneController to the UpgradeButtonDrawable overlay.
        this.dialtoneController = dialtoneController;
        // Runs after the super constructor because configureUpgrade reads the caller name through
        // getCallerContext().
        configureUpgrade(whitelisted.booleanValue(), degradedDataSourceProvider);
    }

    /**
     * Used by the builder to reuse an instance: the base state and main provider are reset first,
     * then the whitelist, degraded provider and overlay are recomputed as in the constructor.
     */
    protected final void reinitialize(Provider<DataSource<CloseableReference<CloseableImage>>> dataSourceProvider, Provider<DataSource<CloseableReference<CloseableImage>>> degradedDataSourceProvider, boolean whitelisted, String callerName, CallerContext callerContext) {
        super.reinitialize(dataSourceProvider, callerName, callerContext);
        configureUpgrade(whitelisted, degradedDataSourceProvider);
    }

    private void configureUpgrade(boolean whitelisted, Provider<DataSource<CloseableReference<CloseableImage>>> degradedDataSourceProvider) {
        String callerName = getCallerName();
        this.attached = false;
        this.degradedDataSourceProvider = degradedDataSourceProvider;
        // Either source is enough; for example, a caller passing false whose resolved name
        // DialtoneWhitelist accepts still counts as whitelisted.
        this.whitelisted = whitelisted || DialtoneWhitelist.isWhitelisted(callerName);
        // The upgrade overlay is added only for callers that are neither whitelisted nor one of
        // the two names isUpgradeable excludes.
        if (!this.whitelisted && isUpgradeable(callerName)) {
            setControllerOverlay(new UpgradeButtonDrawable(this.dialtoneController, callerName));
        }
    }

    private String getCallerName() {
        String name = getCallerContext().getFeatureName();
        // The literal "unknown" is swapped for the name from getCallerContext().getAnalyticsTag(), so the whitelist and upgrade
        // checks get that name instead.
        if (name.equals("unknown")) {
            name = getCallerContext().getAnalyticsTag().name();
        }
        return name;
    }

    /**
     * Returns false for "cover_photo" and for the ENTITY_CARDS tag name, and true for any other
     * name, so those two callers never get the upgrade button.
     */
    private static boolean isUpgradeable(String callerName) {
        return !(callerName.equals("cover_photo") || callerName.equals(AnalyticsTag.ENTITY_CARDS.name()));
    }

    /**
     * Read again on every call, so the result can differ between onAttach() and onDetach().
     */
    private boolean shouldUseDialtone() {
        return !this.whitelisted && this.dialtoneController.isDialtoneEnabled();
    }

    /**
     * Passes this controller to dialtoneController.addFeatureChangedListener only when dialtone
     * applies at this moment. onDetach() removes it whenever this caller is not whitelisted, as
     * dialtone may have been switched off since.
     */
    @Override
    public final void onAttach() {
        this.attached = true;
        if (shouldUseDialtone()) {
            this.dialtoneController.addFeatureChangedListener(this);
        }
        super.onAttach();
    }

    @Override
    public final void onDetach() {
        // Cleared before the listener is removed, so a feature change delivered meanwhile only
        // releases the image and does not resubmit.
        this.attached = false;
        if (!this.whitelisted) {
            this.dialtoneController.removeFeatureChangedListener(this);
        }
        super.onDetach();
    }

    @Override
    protected final DataSource<CloseableReference<CloseableImage>> getDataSource() {
        // Calls the degraded provider's get() each time, so every request gets a fresh placeholder
        // data source.
        if (shouldUseDialtone()) {
            return this.degradedDataSourceProvider.get();
        }
        return super.getDataSource();
    }

    @Override
    public final boolean onClick() {
        if (shouldUseDialtone()) {
            // While dialtone applies, a click triggers the upgrade and its result is returned
            // instead of the base click handling.
            return this.dialtoneController.upgrade();
        }
        return super.onClick();
    }

    @Override
    protected final boolean shouldHandleGesture() {
        // Claims gestures whenever dialtone applies, even when the base class would not, so taps
        // can reach onClick for the upgrade.
        return shouldUseDialtone() || super.shouldHandleGesture();
    }

    @Override
    public final void onDialtoneFeatureChanged(boolean dialtoneEnabled) {
        // Drops the current image first, because the source that produced it may no longer match
        // the new dialtone state.
        release();
        if (this.attached) {
            // submitRequest goes back through getDataSource, which checks shouldUseDialtone again
            // and so picks the source for the new state.
            submitRequest();
            // Once the state has changed, the overlay set in configureUpgrade is removed.
            setControllerOverlay(null);
        }
    }
}
