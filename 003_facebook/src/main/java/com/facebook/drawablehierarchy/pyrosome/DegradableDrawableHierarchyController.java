package com.facebook.drawablehierarchy.pyrosome;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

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

/**
 * Uses the degraded data source while dialtone applies and this caller is not whitelisted.
 * Otherwise it behaves like the image-request controller.
 */
public class DegradableDrawableHierarchyController extends ImageRequestDrawableHierarchyController implements DialtoneFeatureChangedListener {
    Provider<DataSource<CloseableReference<CloseableImage>>> degradedDataSourceProvider;
    private boolean attached;
    private final DialtoneController dialtoneController;
    private boolean whitelisted;

    @Inject
    public DegradableDrawableHierarchyController(Resources resources, DeferredReleaser deferredReleaser, @ForUiThreadImmediate Executor uiThreadExecutor, AnimatedDrawableFactory animatedPlaceholderFactory, DialtoneController dialtoneController, @Assisted Provider<DataSource<CloseableReference<CloseableImage>>> dataSourceProvider, @Assisted Provider<DataSource<CloseableReference<CloseableImage>>> degradedDataSourceProvider, @Assisted Boolean whitelisted, @Assisted String callerName, @Assisted CallerContext callerContext) {
        super(resources, deferredReleaser, animatedPlaceholderFactory, uiThreadExecutor, dataSourceProvider, callerName, callerContext);
        this.dialtoneController = dialtoneController;
        // Runs after the super constructor because configureUpgrade reads the caller name through
        // c().
        configureUpgrade(whitelisted.booleanValue(), degradedDataSourceProvider);
    }

    protected final void reinitialize(Provider<DataSource<CloseableReference<CloseableImage>>> dataSourceProvider, Provider<DataSource<CloseableReference<CloseableImage>>> degradedDataSourceProvider, boolean whitelisted, String callerName, CallerContext callerContext) {
        super.reinitialize(dataSourceProvider, callerName, callerContext);
        // Must follow super.reinitialize for the same reason. configureUpgrade also clears
        // attached, so a reused controller starts out detached.
        configureUpgrade(whitelisted, degradedDataSourceProvider);
    }

    private void configureUpgrade(boolean whitelisted, Provider<DataSource<CloseableReference<CloseableImage>>> degradedDataSourceProvider) {
        String callerName = getCallerName();
        this.attached = false;
        this.degradedDataSourceProvider = degradedDataSourceProvider;
        // Whitelisted by the caller's flag or by the caller name. Once this is true,
        // shouldUseDialtone is always false.
        this.whitelisted = whitelisted || DialtoneWhitelist.a(callerName);
        // Cover photos and entity cards never get the upgrade button.
        if (!this.whitelisted && isUpgradeable(callerName)) {
            a(new UpgradeButtonDrawable(this.dialtoneController, callerName));
        }
    }

    private String getCallerName() {
        String name = c().b();
        // The literal "unknown" is swapped for the name from c().c(), so the whitelist and upgrade
        // checks get that name instead.
        if (name.equals("unknown")) {
            name = c().c().name();
        }
        return name;
    }

    private static boolean isUpgradeable(String callerName) {
        return (callerName.equals("cover_photo") || callerName.equals(AnalyticsTag.ENTITY_CARDS.name())) ? false : true;
    }

    /**
     * Read again on every call, so the result can differ between g() and h().
     */
    private boolean shouldUseDialtone() {
        return !this.whitelisted && this.dialtoneController.a();
    }

    /**
     * Passes this controller to dialtoneController.a only when dialtone applies at this moment.
     * h() does the same with b.
     */
    @Override
    public final void g() {
        this.attached = true;
        if (shouldUseDialtone()) {
            this.dialtoneController.a(this);
        }
        super.g();
    }

    @Override
    public final void h() {
        this.attached = false;
        if (shouldUseDialtone()) {
            this.dialtoneController.b(this);
        }
        super.h();
    }

    @Override
    protected final DataSource<CloseableReference<CloseableImage>> m() {
        if (shouldUseDialtone()) {
            return (DataSource) this.degradedDataSourceProvider.get();
        }
        return super.m();
    }

    @Override
    public final boolean j() {
        if (shouldUseDialtone()) {
            return this.dialtoneController.g();
        }
        return super.j();
    }

    @Override
    protected final boolean i() {
        return shouldUseDialtone() || super.i();
    }

    @Override
    public final void a(boolean dialtoneEnabled) {
        a();
        if (this.attached) {
            k();
            a((Drawable) null);
        }
    }
}
