/*
 * Holds one immutable snapshot of the composer: configuration, the Composition being written, the
 * target, privacy, sharing, attribution and the viewer. To change it, toBuilder copies every
 * stored field into a Builder, setters change that Builder, and build yields a new model, leaving
 * the old one as it was. Two fields are never kept in the Builder; the private constructor works
 * them out: isEdit from the configuration's composer type, and pageData from the target.
 */
package com.facebook.composer;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.composer.privacy.common.ComposerPrivacyData;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.facebook.ipc.composer.model.ComposerType;

import javax.annotation.Nullable;

/** The composer's state; changed by building a new one. */
public class ComposerModel {
  public final ComposerConfiguration configuration;
  public final Composition composition;
  public final ComposerTargetData targetData;
  @Nullable public final ComposerPrivacyData privacyData;
  public final boolean privacyChanged;
  @Nullable public final String selectedPrivacy;
  @Nullable public final ComposerShareParams shareParams;
  @Nullable public final ComposerAppAttribution appAttribution;
  public final ViewerContext viewerContext;
  public final boolean isEdit;
  public final boolean isQuickCamEnabled;
  public final boolean isPlaceRequired;
  /** The page the post is made as, for a page target. */
  @Nullable public final ViewerContext pageData;

  public ComposerModel(ComposerConfiguration configuration, Composition composition,
      ComposerTargetData targetData, ViewerContext viewerContext) {
    // Starts with no privacy data, share params or attribution, and with every flag false.
    this(new Builder(configuration, composition, targetData, viewerContext));
  }

  private ComposerModel(Builder builder) {
    configuration = builder.configuration;
    composition = builder.composition;
    targetData = builder.targetData;
    privacyData = builder.privacyData;
    privacyChanged = builder.privacyChanged;
    selectedPrivacy = builder.selectedPrivacy;
    shareParams = builder.shareParams;
    appAttribution = builder.appAttribution;
    viewerContext = builder.viewerContext;
    isEdit = configuration.composerType == ComposerType.EDIT;
    isQuickCamEnabled = builder.isQuickCamEnabled;
    isPlaceRequired = builder.isPlaceRequired;
    // For a page target the id becomes a string, so targetId 123 gives a ViewerContext for "123";
    // any other target leaves pageData null.
    pageData = targetData.isPageTarget() ? new ViewerContext(String.valueOf(targetData.targetId)) : null;
  }

  public Builder toBuilder() {
    Builder builder = new Builder(configuration, composition, targetData, viewerContext);
    builder.privacyData = privacyData;
    builder.privacyChanged = privacyChanged;
    builder.selectedPrivacy = selectedPrivacy;
    builder.shareParams = shareParams;
    builder.appAttribution = appAttribution;
    // The Builder has no setter for isQuickCamEnabled, so this copy is the only way its value
    // carries into a rebuilt model.
    builder.isQuickCamEnabled = isQuickCamEnabled;
    builder.isPlaceRequired = isPlaceRequired;
    return builder;
  }

  /** Builds a changed model; its setters change it in place. */
  public static class Builder {
    /**
     * Configuration, target and viewer are final here with no setters, so every model built from a
     * builder shares them with the model it came from.
     */
    private final ComposerConfiguration configuration;
    private Composition composition;
    private final ComposerTargetData targetData;
    private final ViewerContext viewerContext;
    private ComposerPrivacyData privacyData;
    private boolean privacyChanged;
    private String selectedPrivacy;
    private ComposerShareParams shareParams;
    private ComposerAppAttribution appAttribution;
    private boolean isQuickCamEnabled;
    private boolean isPlaceRequired;

    /**
     * Package-private, so outside the package a Builder can come only from toBuilder.
     */
    Builder(ComposerConfiguration configuration, Composition composition,
        ComposerTargetData targetData, ViewerContext viewerContext) {
      this.configuration = configuration;
      this.composition = composition;
      this.targetData = targetData;
      this.viewerContext = viewerContext;
    }

    public Builder setComposition(Composition composition) {
      this.composition = composition;
      return this;
    }

    public Builder setPrivacyData(ComposerPrivacyData privacyData) {
      this.privacyData = privacyData;
      return this;
    }

    public Builder setPrivacyChanged(boolean privacyChanged) {
      this.privacyChanged = privacyChanged;
      return this;
    }

    public Builder setSelectedPrivacy(String selectedPrivacy) {
      this.selectedPrivacy = selectedPrivacy;
      return this;
    }

    public Builder setShareParams(ComposerShareParams shareParams) {
      this.shareParams = shareParams;
      return this;
    }

    public Builder setAppAttribution(ComposerAppAttribution appAttribution) {
      this.appAttribution = appAttribution;
      return this;
    }

    public Builder setPlaceRequired(boolean isPlaceRequired) {
      this.isPlaceRequired = isPlaceRequired;
      return this;
    }

    /**
     * Each call makes a new model from the builder's current values, so one builder can yield
     * several models. The Composition is shared, not copied, so later changes through its setters
     * show in every model that holds it.
     */
    public ComposerModel build() {
      return new ComposerModel(this);
    }
  }
}
