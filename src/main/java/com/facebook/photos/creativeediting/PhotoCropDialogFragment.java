/*
 * Full-screen dialog fragment where the user drags a crop box over a photo and confirms it to a
 * listener. show creates at most one instance under TAG, and setListenerAndPostprocessor re-binds
 * an existing one. The photo loads through a drawable hierarchy controller with an optional
 * postprocessor. A global layout listener reads the displayed image bounds, sizes the crop overlay
 * and places the stored box on it. The box is kept as fractions of the displayed image size,
 * turned into padded pixels for the overlay and back on each change. Uri, size and box are saved
 * across recreation, but the listener and postprocessor are not and must be supplied again through
 * setListenerAndPostprocessor.
 */
package com.facebook.photos.creativeediting;

import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.facebook.R;
import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.util.ContextUtils;
import com.facebook.composer.ui.titlebar.ComposerBaseTitleBar;
import com.facebook.composer.ui.titlebar.ComposerTitleBar;
import com.facebook.composer.ui.titlebar.HarrisonPlusIconType;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.drawablehierarchy.pyrosome.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.imagepipeline.request.Postprocessor;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PhotoCropDialogFragment extends FbDialogFragment {
    /**
     * Fragment tag used both to show the dialog and to find it again.
     */
    private static final String TAG = PhotoCropDialogFragment.class.getSimpleName();
    private static final CallerContext CALLER_CONTEXT = new CallerContext(PhotoCropDialogFragment.class, "composer");

    @Inject
    DrawableHierarchyControllerBuilder controllerBuilder;

    @Nullable private Uri photoUri;
    private int photoWidth;
    private int photoHeight;
    @Nullable private Postprocessor postprocessor;

    @Nullable PhotoCropDialogFragment$CropDialogDismissListener dismissListener;
    /**
     * Box as fractions of the displayed image, e.g. left 0.25 is a quarter of the width; null
     * until the user moves the overlay or a box is passed in.
     */
    @Nullable RectF cropBox;

    SimpleDrawableHierarchyView photoView;
    private CropOverlayView cropOverlay;
    RotatingFrameLayout contentFrame;

    /**
     * Origin of the last image bounds handled; the layout listener compares against these to
     * detect a move.
     */
    float lastTop;
    float lastLeft;
    /**
     * Displayed image size in pixels, used to convert between fractions and pixels in both
     * directions.
     */
    float cropWidth;
    float cropHeight;

    /**
     * Created once with the fragment, so the same listener instance that is added in onViewCreated
     * is removed in onDestroyView.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = createLayoutListener();
    private CropOverlayView$OnCropChangeListener cropChangeListener = createCropChangeListener();
    private final FbTitleBar.OnToolbarButtonListener toolbarListener = createToolbarListener();

    public static void show(View v, Uri photoUri, int photoWidth, int photoHeight,
            PhotoCropDialogFragment$CropDialogDismissListener dismissListener,
            @Nullable RectF cropBox, @Nullable Postprocessor postprocessor) {
        FragmentManager fragmentManager = findFragmentManager(v);
        // A dialog already under TAG is left alone, so a repeated click opens only one.
        if (fragmentManager != null && fragmentManager.findFragmentByTag(TAG) == null) {
            PhotoCropDialogFragment fragment = new PhotoCropDialogFragment();
            fragment.storeArguments(photoUri, photoWidth, photoHeight, dismissListener, cropBox, postprocessor);
            fragment.show(findFragmentManager(v), TAG);
            // Runs the transaction at once, so a lookup by TAG right after this call finds the new
            // fragment.
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Does nothing when no manager or no dialog is found. Reloading uses the fragment's photoView
     * and controllerBuilder, which are set in onViewCreated and onCreate.
     */
    public static void setListenerAndPostprocessor(View v, Postprocessor postprocessor,
            PhotoCropDialogFragment$CropDialogDismissListener dismissListener) {
        Preconditions.checkNotNull(dismissListener);
        FragmentManager fragmentManager = findFragmentManager(v);
        if (fragmentManager != null) {
            PhotoCropDialogFragment dialogFragment = (PhotoCropDialogFragment) fragmentManager.findFragmentByTag(TAG);
            if (dialogFragment != null) {
                dialogFragment.dismissListener = dismissListener;
                dialogFragment.postprocessor = postprocessor;
                dialogFragment.loadPhoto();
            }
        }
    }

    @Nullable
    private static FragmentManager findFragmentManager(View view) {
        Preconditions.checkNotNull(view);
        // The manager is taken from the first FragmentManagerHost found by walking the view's
        // context.
        FragmentManagerHost host = ContextUtils.findContextOfType(view.getContext(), FragmentManagerHost.class);
        // Null when no FragmentManagerHost is found in the context chain. Callers then do nothing.
        return host == null ? null : host.getHostFragmentManager();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject(this);
        setStyle(STYLE_NO_FRAME, R.style.crop_dialog_style);
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.photo_crop_dialog, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photoView = (SimpleDrawableHierarchyView) view.findViewById(R.id.photo_crop_imageview);
        // The listener is added before the photo is requested, so bounds reported once the image
        // is laid out reach applyCrop.
        photoView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        setupTitleBar((ComposerBaseTitleBar) view.findViewById(R.id.photo_crop_titlebar));
        cropOverlay = new CropOverlayView(getContext());
        cropOverlay.setOnCropChangeListener(cropChangeListener);
        cropOverlay.initialize();

        contentFrame = (RotatingFrameLayout) view.findViewById(R.id.photo_crop_content);
        contentFrame.addView(cropOverlay);

        view.findViewById(R.id.rotation_footer_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                contentFrame.rotate();
            }
        });

        // On recreation the photo is not loaded here. The saved uri is restored only in
        // onActivityCreated, which runs after this, and the load then happens when a controller
        // calls setListenerAndPostprocessor.
        if (savedInstanceState == null) {
            loadPhoto();
        }
    }

    @Override
    public final void onDestroyView() {
        if (photoView != null) {
            // removeOnGlobalLayoutListener exists from API 16; older releases only have
            // removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                photoView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            } else {
                photoView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
        }
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photo_crop_photo_uri", photoUri);
        outState.putInt("photo_crop_photo_width", photoWidth);
        outState.putInt("photo_crop_photo_height", photoHeight);
        // With no box, the key is left out, and on restore getParcelable returns null for it.
        if (cropBox != null) {
            outState.putParcelable("photo_crop_dialog_crop_box", cropBox);
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photo_crop_photo_uri");
            photoWidth = savedInstanceState.getInt("photo_crop_photo_width");
            photoHeight = savedInstanceState.getInt("photo_crop_photo_height");
            cropBox = savedInstanceState.getParcelable("photo_crop_dialog_crop_box");
        }
    }

    private void storeArguments(Uri photoUri, int photoWidth, int photoHeight,
            PhotoCropDialogFragment$CropDialogDismissListener dismissListener,
            @Nullable RectF cropBox, Postprocessor postprocessor) {
        this.photoUri = Preconditions.checkNotNull(photoUri);
        this.photoWidth = photoWidth;
        this.photoHeight = photoHeight;
        this.dismissListener = Preconditions.checkNotNull(dismissListener);
        // Copied so that moving the overlay does not change the caller's RectF.
        this.cropBox = cropBox == null ? null : new RectF(cropBox);
        this.postprocessor = postprocessor;
    }

    private CropOverlayView$OnCropChangeListener createCropChangeListener() {
        return new CropOverlayView$OnCropChangeListener() {
            public final void onCropChange(RectF cropRect) {
                Preconditions.checkNotNull(cropRect);
                // The overlay works with padded coordinates, so padding is removed, and cropBox
                // keeps the box as fractions of the displayed image.
                PhotoCropDialogFragment.removePadding(cropRect, photoView);
                // Example: a displayed image 800 by 600 with an overlay box from x 200 to 600
                // gives left 0.25 and right 0.75.
                cropBox = new RectF(cropRect.left / cropWidth, cropRect.top / cropHeight,
                        cropRect.right / cropWidth, cropRect.bottom / cropHeight);
            }
        };
    }

    private ViewTreeObserver.OnGlobalLayoutListener createLayoutListener() {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                RectF imageViewBounds = new RectF();
                ((GenericDrawableHierarchy) photoView.getDrawableHierarchy()).getImageBounds(imageViewBounds);
                // Only react when the displayed image moved, or while it is not laid out yet
                if (imageViewBounds.top != PhotoCropDialogFragment.this.lastTop ||
                        imageViewBounds.left != PhotoCropDialogFragment.this.lastLeft ||
                        (imageViewBounds.left == 0.0f && imageViewBounds.top == 0.0f)) {
                    PhotoCropDialogFragment.this.lastTop = imageViewBounds.top;
                    PhotoCropDialogFragment.this.lastLeft = imageViewBounds.left;
                    PhotoCropDialogFragment.this.cropHeight = imageViewBounds.height();
                    PhotoCropDialogFragment.this.cropWidth = imageViewBounds.width();
                    applyCrop(imageViewBounds);
                }
            }
        };
    }

    private void applyCrop(RectF imageViewBounds) {
        boolean shouldZoomOnCrop;
        // At a zero origin the overlay is placed but not zoomed.
        if (imageViewBounds.left == 0.0f && imageViewBounds.top == 0.0f) {
            shouldZoomOnCrop = false;
        } else {
            shouldZoomOnCrop = true;
        }
        RectF cropOverlayBounds = new RectF(imageViewBounds);
        // Image bounds are shifted by the left and top padding, while the overlay bounds grow by
        // the padding on both sides. Example: bounds (10, 20, 810, 620) with 16 padding everywhere
        // give image bounds (26, 36, 826, 636) and overlay bounds (10, 20, 842, 652).
        addPadding(imageViewBounds, photoView);
        cropOverlayBounds.bottom += photoView.getPaddingTop() + photoView.getPaddingBottom();
        cropOverlayBounds.right += photoView.getPaddingLeft() + photoView.getPaddingRight();
        // The overlay gets cropBox in displayed pixels plus the padding, which onCropChange takes
        // off again.
        RectF cropPixels = cropBox == null ? null : new RectF(cropBox.left * cropWidth,
                cropBox.top * cropHeight, cropBox.right * cropWidth, cropBox.bottom * cropHeight);
        // Leaves a null box null, so the overlay then gets no initial box.
        addPadding(cropPixels, photoView);
        cropOverlay.setBounds(imageViewBounds, cropOverlayBounds, cropPixels);
        if (shouldZoomOnCrop) {
            cropOverlay.zoomToCrop();
        }
    }

    private void loadPhoto() {
        // The fetch is sized by the photo width and height given to show or restored from saved
        // state.
        DrawableHierarchyControllerBuilder builder = controllerBuilder.setImageParams(FetchImageParams.create(photoUri, photoWidth, photoHeight)).setCallerContext(CALLER_CONTEXT);
        if (postprocessor != null) {
            builder.setPostprocessor(postprocessor);
        }
        photoView.setController(builder.build());
    }

    /**
     * Shifts the rectangle without resizing it, so right and bottom get the left and top padding;
     * removePadding is the exact inverse.
     */
    private static void addPadding(RectF rect, View view) {
        if (rect != null) {
            rect.left += view.getPaddingLeft();
            rect.top += view.getPaddingTop();
            rect.right += view.getPaddingLeft();
            rect.bottom += view.getPaddingTop();
        }
    }

    static void removePadding(RectF rect, View view) {
        if (rect != null) {
            rect.left -= view.getPaddingLeft();
            rect.top -= view.getPaddingTop();
            rect.right -= view.getPaddingLeft();
            rect.bottom -= view.getPaddingTop();
        }
    }

    private void setupTitleBar(ComposerBaseTitleBar titleBar) {
        TitleBarButtonSpec doneButtonSpec = TitleBarButtonSpec.newBuilder()
                .setText(getResources().getString(R.string.photo_crop_done))
                .enable()
                .build();
        titleBar.setOnBackPressedListener(new PhotoCropDialogFragment$4(this));
        new ComposerTitleBar(titleBar,
                new ComposerTitleBar.StateBuilder()
                .setPrimaryButtonSpec(doneButtonSpec)
                .setTitle(getResources().getString(R.string.photo_crop_crop))
                .setOnToolbarButtonListener(toolbarListener)
                .setIconType(HarrisonPlusIconType.defaultIcon())
                .build());
    }

    private FbTitleBar.OnToolbarButtonListener createToolbarListener() {
        return new FbTitleBar.OnToolbarButtonListener() {
            public final void onToolbarButtonClicked(View view, TitleBarButtonSpec titleBarButtonSpec) {
                // The crop box is reported relative to the displayed image size
                if (cropBox != null) {
                    dismissListener.onDismiss(new RectF(cropBox));
                }
                PhotoCropDialogFragment.this.dismiss();
            }
        };
    }

    /**
     * Takes controllerBuilder from the injector bound to the given context.
     */
    private static void inject(Object target, Context context) {
        ((PhotoCropDialogFragment) target).controllerBuilder = DrawableHierarchyControllerBuilder.getInstance(FbInjector.get(context));
    }

    /**
     * Needs the fragment's context, so it runs from onCreate after the super call.
     */
    private static <T extends InjectableComponentWithContext> void inject(T target) {
        inject(target, target.getContext());
    }
}
