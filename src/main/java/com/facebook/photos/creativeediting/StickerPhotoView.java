/*
 * Contract for a photo view with a sticker button: it sets the photo, reports modification and
 * resets.
 */
package com.facebook.photos.creativeediting;

import android.net.Uri;
import android.view.View;

public interface StickerPhotoView {
    void setPhotoUri(Uri uri);

    boolean getIsPhotoModified();

    void reset();

    void setStickerButtonOnClickListener(View.OnClickListener onClickListener);

    void setStickerButtonVisibility(int visibility);
}
