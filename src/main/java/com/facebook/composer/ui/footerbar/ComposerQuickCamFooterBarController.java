/*
 * Keeps the data provider it is built with in a public final field. Through it the composer
 * reports whether quick camera is present or enabled, what media, link and attachments the post
 * has, its composer and target types, and its tagging and selling flags.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;

/** The footer bar's quick-camera button; it reads the composer through its data provider. */
public class ComposerQuickCamFooterBarController {
  public final DataProvider dataProvider;

  public ComposerQuickCamFooterBarController(DataProvider dataProvider) {
    this.dataProvider = dataProvider;
  }

  public interface DataProvider {
    boolean isQuickCamPresent();

    boolean hasMedia();

    ComposerType getComposerType();

    TargetType getTargetType();

    boolean actsAsTarget();

    boolean hasLinkForShare();

    boolean isEditTagEnabled();

    boolean isQuickCamEnabled();

    boolean isSellWithProduct();

    int getAttachmentCount();
  }
}
