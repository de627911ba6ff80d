/*
 * Runs on the fragment's background executor, submitted by $46, and returns whether the implicit
 * location setting is enabled, so the setting is read there rather than on the caller's thread.
 */
package com.facebook.composer.activity;

import java.util.concurrent.Callable;

class ComposerFragment$46$1 implements Callable<Boolean> {
   final ComposerFragment$46 task;

   ComposerFragment$46$1(ComposerFragment$46 task) {
      this.task = task;
   }

   @Override
   public Boolean call() {
      return this.isImplicitLocationEnabled();
   }

   private Boolean isImplicitLocationEnabled() {
      return this.task.fragment.implicitLocationSetting.isEnabled();
   }
}
