/*
 * Two overlay states for the composer fragment: the audience typeahead, or none.
 */
package com.facebook.composer.activity;

enum ComposerFragment$OverlayMode {
    AUDIENCE_TYPEAHEAD,
    NONE
}
