/*
 * Holds three lookup tables, for media type, publish mode and audience educator type. Each table
 * maps an enum constant's ordinal to a small case number. Each table is sized from values() and
 * filled in the static initializer. Constants get 1, 2, 3 or 4 in the order listed, and any slot
 * left unset stays 0.
 */
package com.facebook.composer.activity;

import com.facebook.composer.publish.common.PublishMode;
import com.facebook.ipc.media.MediaItem;
import com.facebook.privacy.audience.AudienceEducatorManager;

class ComposerFragment$87 {
    /**
     * Sized to the number of MediaType constants; only PHOTO and VIDEO get entries, as 1 and 2.
     */
    static final int[] $SwitchMap$com$facebook$ipc$media$MediaItem$MediaType = new int[MediaItem.MediaType.values().length];
    static final int[] $SwitchMap$com$facebook$composer$publish$common$PublishMode;
    static final int[] $SwitchMap$com$facebook$privacy$audience$AudienceEducatorManager$AudienceEducatorType;

    static {
        // Each assignment has its own try. A constant missing at run time raises NoSuchFieldError
        // only for that entry; the error is swallowed and leaves the slot at 0 while the other
        // entries still fill.
        try {
            $SwitchMap$com$facebook$ipc$media$MediaItem$MediaType[MediaItem.MediaType.PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$ipc$media$MediaItem$MediaType[MediaItem.MediaType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // NORMAL, SCHEDULE_POST and SAVE_DRAFT get 1, 2 and 3; any other mode reads 0.
        $SwitchMap$com$facebook$composer$publish$common$PublishMode = new int[PublishMode.values().length];
        try {
            $SwitchMap$com$facebook$composer$publish$common$PublishMode[PublishMode.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$composer$publish$common$PublishMode[PublishMode.SCHEDULE_POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$composer$publish$common$PublishMode[PublishMode.SAVE_DRAFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Four educator types get 1 to 4; any other type's ordinal reads 0.
        $SwitchMap$com$facebook$privacy$audience$AudienceEducatorManager$AudienceEducatorType = new int[AudienceEducatorManager.AudienceEducatorType.values().length];
        try {
            $SwitchMap$com$facebook$privacy$audience$AudienceEducatorManager$AudienceEducatorType[AudienceEducatorManager.AudienceEducatorType.AUDIENCE_ALIGNMENT_EDUCATOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$privacy$audience$AudienceEducatorManager$AudienceEducatorType[AudienceEducatorManager.AudienceEducatorType.NEWCOMER_AUDIENCE_EDUCATOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$privacy$audience$AudienceEducatorManager$AudienceEducatorType[AudienceEducatorManager.AudienceEducatorType.DEFAULT_NEWCOMER_AUDIENCE_EDUCATOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$facebook$privacy$audience$AudienceEducatorManager$AudienceEducatorType[AudienceEducatorManager.AudienceEducatorType.DEFAULT_TRANSITION_INTERSTITIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
