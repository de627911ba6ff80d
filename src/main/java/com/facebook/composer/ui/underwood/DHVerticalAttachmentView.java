/*
 * Shows one composer attachment, a photo or a video, as a card with an image sized by a width
 * limit, a caption box, a remove button, a video badge and, when the experiment flags or the
 * stickers option allow, enhance, crop and sticker controls inflated from a stub. bindAttachment
 * is the entry point: it derives the aspect ratio and target height, lazily creates the editing
 * controllers, hands the media item to the tagging helper and starts the image load. The enhance,
 * crop and sticker controllers are each bound at most once per attachment, gated by the
 * editingApplied and cropApplied flags, the isActive flag and the face boxes being ready;
 * handleEvent retries the enhance binding on resume or when face detection ends. Edits flow back
 * out through eventListener.onMediaItemUpdated as CreativeEditingData built from the controllers'
 * current values, and the enhance state survives recreation through SavedState.
 */
package com.facebook.composer.ui.underwood;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.facebook.R;
import com.facebook.bitmaps.BitmapUtils;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.random.FixedSecureRandom;
import com.facebook.common.random.SecureRandom_FixedSecureRandomMethodAutoProvider;
import com.facebook.common.util.SizeUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.abtest.CreativeEditingQuickExperimentManager;
import com.facebook.composer.abtest.CropQuickExperimentManager;
import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.composer.analytics.PhotoSequences;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.ui.ComposerEventHandler;
import com.facebook.composer.ui.ComposerStatusView;
import com.facebook.composer.ui.titlebar.ComposerAttachmentViewUtility;
import com.facebook.drawablehierarchy.controller.ControllerListener;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.drawablehierarchy.pyrosome.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import android.app.AlertDialog;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.MediaItemFactory;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.creativeediting.CreativeEditingData;
import com.facebook.photos.creativeediting.CreativeEditingLogger;
import com.facebook.photos.creativeediting.CropablePhotoView;
import com.facebook.photos.creativeediting.CropablePhotoViewController;
import com.facebook.photos.creativeediting.DHEditablePhotoViewController;
import com.facebook.photos.creativeediting.EditablePhotoView;
import com.facebook.photos.creativeediting.StickerPhotoView;
import com.facebook.photos.creativeediting.StickerPhotoViewController;
import com.facebook.photos.creativeediting.analytics.CreativeEditingAnalyticsLogger;
import com.facebook.photos.galleryutil.GlobalOnLayoutHelper;
import com.facebook.photos.tagging.shared.FaceBoxesView;
import com.facebook.resources.ui.FbButton;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.io.File;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class DHVerticalAttachmentView extends CustomFrameLayout implements ComposerEventHandler, CropablePhotoView, EditablePhotoView, StickerPhotoView {
	/**
	 * Shared by every instance and passed to each image request built in bindImageController.
	 */
	private static final CallerContext callerContext = new CallerContext(DHVerticalAttachmentView.class, "composer");
	  
	  /**
	   * Reports the full caption text to the event listener after every edit; bindAttachment
	   * detaches it while it sets the text itself, so only user typing is reported.
	   */
	  class CaptionWatcher implements TextWatcher
	  {
	    private CaptionWatcher()
	    {
	    }

	    public void afterTextChanged(Editable editable)
	    {
	      eventListener.onAttachmentCaptionChanged(attachment,
	        editable.toString());
	    }

	    public void beforeTextChanged(CharSequence text, int start, int count, int after)
	    {
	    }

	    public void onTextChanged(CharSequence text, int start, int before, int count)
	    {
	    }
	  }

	  /**
	   * Carries the enhance toggle, slider and logging flags across recreation; the framework
	   * cannot save them through the child views, because dispatchSaveInstanceState skips
	   * children.
	   */
	  static class SavedState extends BaseSavedState
	  {
	    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>()
	    {
	      public DHVerticalAttachmentView.SavedState createFromParcel(Parcel parcel) {
	        return new DHVerticalAttachmentView.SavedState(parcel);
	      }

	      public DHVerticalAttachmentView.SavedState[] newArray(int size) {
	        return new DHVerticalAttachmentView.SavedState[size];
	      }
	    };
	    boolean enhanceChecked;
	    float enhancementLevel;
	    int sliderVisibility;
	    boolean enhanceApplied;
	    boolean sliderUsed;
	    boolean enhanceToggled;

	    /**
	     * Reads the fields in exactly the order writeToParcel writes them; booleans travel as
	     * ints, so 1 means true and any other value false.
	     */
	    private SavedState(Parcel parcel) {
	      super(parcel);
	      this.enhanceChecked = parcel.readInt() == 1;
	      this.enhancementLevel = parcel.readFloat();
	      this.sliderVisibility = parcel.readInt();
	      this.enhanceApplied = parcel.readInt() == 1;
	      this.sliderUsed = parcel.readInt() == 1;
	      this.enhanceToggled = parcel.readInt() == 1;
	    }

	    SavedState(Parcelable superState) {
	      super(superState);
	    }

	    public void writeToParcel(Parcel out, int flags)
	    {
	      // Order must match the reading constructor: checked, level, slider visibility, applied,
	      // slider used, toggled.
	      super.writeToParcel(out, flags);
	      out.writeInt(this.enhanceChecked ? 1 : 0);
	      out.writeFloat(this.enhancementLevel);
	      out.writeInt(this.sliderVisibility);
	      out.writeInt(this.enhanceApplied ? 1 : 0);
	      out.writeInt(this.sliderUsed ? 1 : 0);
	      out.writeInt(this.enhanceToggled ? 1 : 0);
	    }
	  }

	  @Inject
	  FbErrorReporter errorReporter;

	  @Inject
	  @ForUiThread
	  Executor uiExecutor;

	  @Inject
	  UnderwoodQuickExperimentManager underwoodExperiments;

	  @Inject
	  CreativeEditingQuickExperimentManager creativeEditingExperiments;

	  @Inject
	  CropQuickExperimentManager cropExperiments;

	  @Inject
	  TaggingUIHelperProvider taggingHelperProvider;

	  @Inject
	  PhotoSequences photoSequences;

	  @Inject
	  Provider<DHEditablePhotoViewController> editablePhotoControllerProvider;

	  @Inject
	  Provider<CropablePhotoViewController> cropControllerProvider;

	  @Inject
	  Provider<StickerPhotoViewController> stickerControllerProvider;

	  @Inject
	  Provider<MediaItemFactory> mediaItemFactoryProvider;

	  @Inject
	  DrawableHierarchyControllerBuilder hierarchyControllerBuilder;

	  @Inject
	  Provider<CreativeEditingAnalyticsLogger> analyticsLoggerProvider;

	  @FixedSecureRandom
	  @Inject
	  SecureRandom secureRandom;
	  /**
	   * Absent until ensureEditingViews finds the creative editing experiment on; once created it
	   * is reused for every later attachment bound to this view.
	   */
	  Optional<DHEditablePhotoViewController> editablePhotoController;
	  private Optional<CropablePhotoViewController> cropController;
	  private Optional<StickerPhotoViewController> stickerController;
	  /**
	   * Fallback image listener used when editing is off; bindImageController swaps in the editing
	   * controller's own listener otherwise, so only then does a load failure reach
	   * onImageLoadFailed here.
	   */
	  private final ControllerListener controllerListener;
	  private final TextWatcher captionWatcher;
	  final VerticalAttachmentView$EventListener eventListener;
	  private final ComposerAttachmentViewUtility attachmentViewUtility;
	  private final TasksManager<Integer> tasksManager;
	  /**
	   * Key under which this view's image tasks are cancelled on unbind and on detach.
	   */
	  private final int taskKey;
	  /**
	   * Upper bound in pixels for the image request width; the experiment supplies it in dp.
	   */
	  private final int maxWidth;
	  private final boolean canEdit;
	  private final boolean stickersEnabled;
	  private final FrameLayout contentsFrame;
	  final SimpleDrawableHierarchyView imageView;
	  private final ImageView removeButton;
	  private final ImageView videoIcon;
	  private final EditText captionBox;
	  private final ViewStub editingStub;
	  /**
	   * Position of this attachment, passed to photoSequences and to face box count reports.
	   */
	  private final int index;
	  final String sourceId;
	  TaggingUIHelper taggingHelper;
	  private ToggleButton enhanceButton;
	  private RelativeLayout editingLayout;
	  SeekBar enhanceSlider;
	  boolean showFaceBoxes;
	  private boolean isActive;
	  private boolean isVideo;
	  private boolean editingApplied;
	  private boolean cropApplied;
	  private FbButton cropButton;
	  private FbButton stickerButton;
	  ComposerAttachment attachment;
	  private ComposerStatusView.TagsChangedListener tagsChangedListener;
	  private float scale;
	  /**
	   * Width divided by height; 0 while nothing is bound.
	   */
	  private float aspectRatio; // needed for setting the height properly
	  /**
	   * Height requested from the image loader, derived from maxWidth and aspectRatio in
	   * bindAttachment.
	   */
	  private int imageHeight;
	  /**
	   * Set on each bind and read by the editing controllers, which bind only once face boxes
	   * exist.
	   */
	  final Point measuredSize = new Point();

	  public DHVerticalAttachmentView(Context context, VerticalAttachmentView$EventListener eventListener, ComposerAttachmentViewUtility attachmentViewUtility, TasksManager<Integer> tasksManager, int taskKey, int index, String sourceId, boolean canEdit, boolean stickers) {
	    super(context);
	    // The controllers start absent and ensureEditingViews fills them; every later get()
	    // depends on that having run with the matching flags.
	    editablePhotoController = Optional.absent();
	    cropController = Optional.absent();
	    stickerController = Optional.absent();

	    controllerListener = new ControllerListener()
	    {
	      public void onFailure(String id, Throwable throwable) {
	        // Reads attachment at failure time, so it reports the attachment currently bound, not
	        // the one bound when the listener was made.
	        eventListener.onImageLoadFailed(attachment.getUri());
	      }

	      public void onFinalImageSet(String id, Object image, Animatable animatable)
	      {
	      }

	      public void onIntermediateImageFailed(String id, Throwable throwable)
	      {
	      }

	      public void onIntermediateImageSet(String id, Object image)
	      {
	      }

	      public void onRelease(String id)
	      {
	      }

	      public void onSubmit(String id, Object callerContext)
	      {
	      }
	    };
	    // Must run before anything below reads an injected field: maxWidth needs
	    // underwoodExperiments and the tagging helper needs taggingHelperProvider.
	    injectView(this);

	    // Clears the FrameLayout's skip-draw optimisation so this view's own onDraw is called.
	    setWillNotDraw(false);

	    this.eventListener = eventListener;
	    this.attachmentViewUtility = attachmentViewUtility;
	    this.tasksManager = tasksManager;
	    this.taskKey = taskKey;
	    this.captionWatcher = new CaptionWatcher();
	    this.maxWidth = SizeUtil.dpToPixels(context, underwoodExperiments.getMaxWidthDp());

	    this.canEdit = canEdit;
	    this.stickersEnabled = stickers;

	    setContentView(R.layout.dh_uw_attachment_view);
	    this.contentsFrame = ((FrameLayout)findViewById(R.id.image_contents));
	    this.imageView = ((SimpleDrawableHierarchyView)findViewById(R.id.image_view));
	    this.removeButton = ((ImageView)findViewById(R.id.remove_button));
	    this.videoIcon = ((ImageView)findViewById(R.id.video_icon));
	    this.captionBox = ((EditText)findViewById(R.id.edit_caption_box));
	    this.editingStub = ((ViewStub)findViewById(R.id.editing_stub));

	    this.imageView.setOnTouchListener(new OnTouchListener()
	    {
	      public boolean onTouch(View view, MotionEvent event)
	      {
	        // The listener is only set on imageView, so the cast below cannot fail unless that
	        // changes.
	        Preconditions.checkState((view instanceof SimpleDrawableHierarchyView));
	        SimpleDrawableHierarchyView hierarchyView = (SimpleDrawableHierarchyView)view;
	        // Every touch goes to the editing controller first, so it can handle gestures such as
	        // press-and-hold comparison.
	        if ((isEditingEnabled()) && (editablePhotoController.isPresent())) {
	          editablePhotoController.get().handleTouch(hierarchyView, event);
	          int action = event.getActionMasked();
		      // A finger going down while the original shows and enhance is on turns enhance off,
		      // reports the change and hides the slider, keeping the toggle in step with what is
		      // displayed.
		      if ((action == MotionEvent.ACTION_DOWN) && (isOriginalShown()) && (enhanceButton.isChecked())) {
		          enhanceButton.setChecked(false);
		          eventListener.onEditingChanged();
		          fadeOutSlider();
		}
		  }
	        // The controller has handed an edited photo's touch to the view; otherwise (a video, or
	        // editing off) the view's own tap and long-press detection takes it.
	        return (isEditingEnabled()) && (editablePhotoController.isPresent());
	      }
	    });
	    // Fires only when the touch listener returned false, i.e. for videos or with editing off.
	    this.imageView.setOnClickListener(new OnClickListener()
	    {
	      public void onClick(View view) {
	        if (eventListener != null)
	          eventListener.onAttachmentClicked(attachment);
	      }
	    });
	    this.imageView.setOnLongClickListener(new OnLongClickListener()
	    {
	      public boolean onLongClick(View view)
	      {
	        if (eventListener != null)
	          eventListener.onAttachmentLongClicked(DHVerticalAttachmentView.this.attachment);
	        // Always consumes the long press so a plain click does not follow it.
	        return true;
	      }
	    });

	    removeButton.setOnClickListener(new OnClickListener()
	    {
	      public void onClick(View view)
	      {
	        if (eventListener != null)
	          eventListener.onAttachmentRemoved(attachment);
	      }
	    });

	    // The helper draws face boxes inside contentsFrame and reports tag changes to the
	    // listener.
	    this.taggingHelper = this.taggingHelperProvider.get(
	      this.contentsFrame, (FaceBoxesView)findViewById(R.id.faceboxes_view), new TaggingBoxListener(this));

	    this.index = index;
	    this.sourceId = sourceId;
	    // Inactive until bindAttachment or handleEvent says otherwise; inactive views skip the
	    // initial enhance and crop binding.
	    this.isActive = false;
	}

	/**
	 * Binds or clears the attachment. A null attachment cancels loads and resets every controller,
	 * and only this path clears editingApplied and cropApplied; a non-null one sets everything up
	 * in a fixed order, because later steps read state the earlier ones set.
	 */
	public final void bindAttachment(@Nullable ComposerAttachment attachment, @Nullable ComposerStatusView.TagsChangedListener tagsChangedListener, boolean showFaceBoxes, boolean isActive)
	  {
	    this.isActive = isActive;
	    if (attachment == null)
	    {
	      // Cancels pending work first so a late result cannot land on a cleared view.
	      this.tasksManager.cancel(this.taskKey);
	      this.imageView.setImageBitmap(null);
	      this.aspectRatio = 0.0F;
	      this.attachment = null;
	      if (this.editablePhotoController.isPresent())
	      {
	        this.editablePhotoController.get().reset();
	      }
	      if (this.cropController.isPresent())
	      {
	        // The crop controller is detached rather than reset, unlike the other two.
	        this.cropController.get().detach();
	      }
	      if (this.stickerController.isPresent())
	      {
	        this.stickerController.get().reset();
	      }
	      this.editingApplied = false;
	      this.cropApplied = false;
	    }
	    else
	    {
	      // The aspect ratio comes from the cropped file when editing data has one, otherwise from
	      // the media item's URI, turned by that file's own orientation: a cropped or stickered
	      // file is already upright.
	      Uri uri = attachment.getCreativeEditingData() != null && attachment.getCreativeEditingData().getCroppedPath() != null ?
	    		Uri.parse(attachment.getCreativeEditingData().getCroppedPath()) : attachment.getMediaItem().getUri();
	      // Target height example: maxWidth 720 and aspect ratio 1.5 give Math.round(720 / 1.5) =
	      // 480 pixels.
	      this.aspectRatio = this.attachmentViewUtility.getAspectRatio(uri, BitmapUtils.getInstance().getImageOrientation(uri.getPath()), attachment.getMediaItem().getMimeType());
	      this.imageHeight = Math.round(this.maxWidth / aspectRatio);
	      this.tagsChangedListener = tagsChangedListener;
	      // An invalid attachment throws IllegalStateException here, after the aspect ratio was
	      // computed but before anything is stored.
	      Preconditions.checkState(attachment.isValid());
	      // Restores full size and opacity in case an earlier animation left the recycled view
	      // scaled down.
	      this.setScale(1.0F);
	      this.attachment = attachment;
	      // Must be set before ensureEditingViews and bindImageController, since isEditingEnabled
	      // reads it.
	      this.isVideo = (this.attachment.getMediaItem().getType() == MediaItem.MediaType.VIDEO);
	      // Creates the controllers that setMediaItem, bindImageController and
	      // applyInitialStickers call get() on.
	      ensureEditingViews();
	      this.setMediaItem(attachment.getMediaItem(), showFaceBoxes);
	      // The watcher is detached while the text is set, so loading a caption does not report a
	      // caption change.
	      this.captionBox.removeTextChangedListener(this.captionWatcher);
	      String mediaCaption = this.attachment.getCaption();
	      this.captionBox.setText(StringUtil.isEmpty(mediaCaption) ? "" : mediaCaption);
	      this.captionBox.addTextChangedListener(this.captionWatcher);
	      this.videoIcon.setVisibility(this.isVideo ? View.VISIBLE : View.GONE);
	      // Needs imageHeight and the editing controller from the steps above.
	      bindImageController();
	      applyInitialStickers();
	    }
	  }

	  /**
	   * Writes the custom state only once edits are bound; otherwise the controller's values would
	   * not describe this attachment, and the plain framework state is returned.
	   */
	  @Override
	  protected Parcelable onSaveInstanceState()
	  {
	    Parcelable state;
	    if ((isEditingEnabled()) && (this.editingApplied))
	    {
	      Parcelable superState = super.onSaveInstanceState();
	      SavedState savedState = new SavedState(superState);
	      // Safe to get(): editingApplied turns true only after the controller bound the photo.
	      savedState.enhancementLevel = this.editablePhotoController.get().getEnhancementLevel();
	      savedState.sliderVisibility = this.enhanceSlider.getVisibility();
	      savedState.enhanceChecked = this.enhanceButton.isChecked();
	      CreativeEditingLogger.LoggingParameters loggingParams = getEditingLoggingParameters();
	      savedState.enhanceApplied = loggingParams.enhanceApplied;
	      savedState.sliderUsed = loggingParams.sliderUsed;
	      savedState.enhanceToggled = loggingParams.enhanceToggled;
	      state = savedState;
	    }
	    else
	    {
	      state = super.onSaveInstanceState();
	    }
	    return state;
	  }

	  @Override
	  protected void onRestoreInstanceState(Parcelable state)
	  {
	    // The custom path runs only for a SavedState with editing on; any other state goes to the
	    // framework unchanged.
	    if ((isEditingEnabled()) && ((state instanceof SavedState)))
	    {
	      SavedState savedState = (SavedState)state;
	      super.onRestoreInstanceState(savedState.getSuperState());

	      DHEditablePhotoViewController.ViewState editingViewState = new DHEditablePhotoViewController.ViewState();
	      // The restored flag tells the controller to reuse these values rather than its defaults.
	      editingViewState.restored = true;
	      editingViewState.enhanceChecked = savedState.enhanceChecked;
	      editingViewState.enhancementLevel = savedState.enhancementLevel;
	      editingViewState.sliderVisibility = savedState.sliderVisibility;
	      CreativeEditingLogger.LoggingParameters loggingParamas = new CreativeEditingLogger.LoggingParameters();
	      loggingParamas.enhanceApplied = savedState.enhanceApplied;
	      loggingParamas.sliderUsed = savedState.sliderUsed;
	      loggingParamas.enhanceToggled = savedState.enhanceToggled;
	      editingViewState.loggingParameters = loggingParamas;
	      this.editablePhotoController.get().restoreViewState(editingViewState);

	      // If the attachment was bound but not yet edited, binding now applies the restored
	      // values at once instead of waiting for face detection.
	      if (!(this.editingApplied))
	      {
	    	  applyInitialEdits();
	      }
	    }
	    else {
	      super.onRestoreInstanceState(state);
	    }
	  }

	  @Override
	  protected void dispatchSaveInstanceState(SparseArray<Parcelable> container)
	  {
	    // Saves only this view's own state and none of its children's, so the caption box, toggle
	    // and slider keep no framework state of their own; the enhance values travel in SavedState
	    // instead.
	    super.dispatchFreezeSelfOnly(container);
	  }

	  @Override
	  protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container)
	  {
	    // Mirrors dispatchSaveInstanceState so restore also skips the children.
	    super.dispatchThawSelfOnly(container);
	  }
	  /**
	   * Binds the enhance controller once per attachment, only for an active photo with editing
	   * on; face boxes of null mean detection has not finished, and the ON_FACE_DETECTION_COMPLETE
	   * event calls this again.
	   */
	  private void applyInitialEdits() {
		    if ((isEditingEnabled()) && (!this.editingApplied) && (this.isActive) && ((this.attachment.getMediaItem() instanceof PhotoItem)))
		    {
		      List<RectF> faceBoxes = this.taggingHelper.getFaceBoxes();
		      if (faceBoxes != null)
		      {
		    	// The face boxes are copied so later changes in the helper do not reach the
		    	// controller.
		    	this.editablePhotoController.get().bind(this, ImmutableList.copyOf(faceBoxes), this.attachment.getCreativeEditingData());
		        this.editingApplied = true;
		      }
		    }
		  }

		  private void applyInitialCrop()
		  {
		    // Needs both the creative editing and crop experiments, which are also the flags under
		    // which ensureEditingViews creates cropController, so get() below finds it present.
		    if ((this.creativeEditingExperiments.isEnabled()) && (this.cropExperiments.isEnabled()) && (!this.cropApplied) && (this.attachment.getUri() != null) && (this.isActive) && ((this.attachment.getMediaItem() instanceof PhotoItem)))
		    {
		      List<RectF> faceBoxes = this.taggingHelper.getFaceBoxes();
		      if (faceBoxes != null)
		      {
		        // Uses the media item's own aspect ratio, and the cast truncates rather than
		        // rounds: 720 / 1.7 = 423.5 gives 423.
		        float aspectRatio = this.attachmentViewUtility.getAspectRatio(this.attachment.getMediaItem());
		        int imageHeight = (int)(this.maxWidth / aspectRatio);
		        this.cropController.get().attach(this, this.attachment.getMediaItem().getUri(), this.maxWidth, imageHeight, ImmutableList.copyOf(faceBoxes));
		        this.cropApplied = true;
		      }
		    }
		  }

		  /**
		   * Binds stickers to the unstickered source: the original URI recorded in the editing
		   * data when one exists, else the current URI.
		   */
		  private void applyInitialStickers()
		  {
		    if ((this.stickersEnabled) && (this.attachment != null) && (this.attachment.getUri() != null) && ((this.attachment.getMediaItem() instanceof PhotoItem)))
		    {
		      Uri initialUri = (this.attachment.getCreativeEditingData() == null) || (this.attachment.getCreativeEditingData().getOriginalUri() == null) ? this.attachment.getUri() : Uri.parse(this.attachment.getCreativeEditingData().getOriginalUri());

		      this.stickerController.get().bind(this, initialUri, this.sourceId);
		    }
		  }

		  public float getAspectRatio()
		  {
		    return this.aspectRatio;
		  }

		  public int getIndex() {
		    return this.index;
		  }

		  public long getMediaItemId()
		  {
		    // Returns -1 while nothing is bound.
		    return this.attachment == null ? -1L : this.attachment.getMediaItem().getId();
		  }

		  /**
		   * Loads the image at maxWidth by imageHeight, using the cropped file when the crop
		   * experiment is on and a crop exists, then logs the request.
		   */
		  private void bindImageController()
		  {
		    Uri uri;

		    if ((this.cropExperiments.isEnabled()) && (this.attachment.getCreativeEditingData() != null) && (this.attachment.getCreativeEditingData().getCroppedPath() != null))
		    {
		      uri = Uri.fromFile(new File(this.attachment.getCreativeEditingData().getCroppedPath()));
		    }
		    else
		    {
		      uri = this.attachment.getUri();
		    }

		    // With editing on, the editing controller's listener and postprocessor replace the
		    // local ones, so its processor sees each decoded image; with editing off no
		    // postprocessor runs.
		    DrawableHierarchyController controller = this.hierarchyControllerBuilder.setImageParams(FetchImageParams.create(uri, this.maxWidth, this.imageHeight)).setControllerListener(isEditingEnabled() ? this.editablePhotoController.get().getControllerListener() : this.controllerListener).setPostprocessor(isEditingEnabled() ? this.editablePhotoController.get().getImageProcessor() : null).setCallerContext(callerContext).build();

		    this.imageView.setController(controller);
		    this.photoSequences.onImageRequested(this.sourceId, this.attachment.getMediaItem().getId(), this.index, this.maxWidth, this.imageHeight, this.isVideo);
		  }

		  public DrawableHierarchyController getDrawableHierarchyController()
		  {
		    return this.imageView.getController();
		  }

		  public void setDrawableHierarchyController(DrawableHierarchyController controller)
		  {
		    this.imageView.setController(controller);
		  }

		  /**
		   * True when editing is off, no controller exists yet, or the controller is not showing
		   * its edited result.
		   */
		  public final boolean isOriginalShown()
		  {
		    return (!(isEditingEnabled())) || (!(this.editablePhotoController.isPresent())) || (!(this.editablePhotoController.get().isEditedPhotoShown()));
		  }

		  /**
		   * Rebinds the tagging helper with the current tags listener and image bounds, then tries
		   * the initial enhance and crop, which bind only once face boxes are available.
		   */
		  public final void setMediaItem(@Nullable MediaItem mediaItem, boolean showFaceBoxes)
		  {
		    this.showFaceBoxes = showFaceBoxes;
		    this.taggingHelper.setTagsChangedListener(this.tagsChangedListener);
		    RectF imageBounds = new RectF();
		    ((GenericDrawableHierarchy)this.imageView.getDrawableHierarchy()).getImageBounds(imageBounds);
		    this.taggingHelper.bindMediaItem(mediaItem, this.showFaceBoxes, imageBounds);
		    applyInitialEdits();
		    applyInitialCrop();
		  }

		  public ComposerAttachment getComposerAttachment() {
		    return this.attachment;
		  }

		  public void setComposerAttachment(ComposerAttachment attachment)
		  {
		    this.attachment = attachment;
		  }

		  public Rect getImageRect()
		  {
		    // The content frame's bounds in its parent's coordinates, used by the tagging helper
		    // to place face boxes.
		    return new Rect(this.contentsFrame.getLeft(), this.contentsFrame.getTop(), this.contentsFrame.getRight(), this.contentsFrame.getBottom());
		  }

		  public final void showCaption()
		  {
		    this.captionBox.setVisibility(View.VISIBLE);
		  }

		  public final void hideCaption()
		  {
		    // Clearing non-empty text fires the caption watcher, which reports an empty caption;
		    // skipping empty text avoids a report that changes nothing.
		    if (!(this.captionBox.getText().toString().isEmpty())) {
		      this.captionBox.setText("");
		    }
		    this.captionBox.setVisibility(View.GONE);
		  }

		  private void fadeInSlider()
		  {
		    // Made visible first, since the alpha animation alone would not show a GONE view.
		    this.enhanceSlider.setVisibility(View.VISIBLE);
		    ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(this.enhanceSlider, "alpha", 0.0F, 1.0F);

		    fadeInAnimator.setDuration(250L);
		    fadeInAnimator.start();
		  }

		  private void fadeOutSlider()
		  {
		    ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(this.enhanceSlider, "alpha", 1.0F, 0.0F);

		    fadeOutAnimator.setDuration(250L);
		    fadeOutAnimator.addListener(new AnimatorListenerAdapter()
		    {
		      public void onAnimationEnd(Animator animator)
		      {
		        // Set to GONE only when the fade ends, so the slider fades visibly and then stops
		        // taking touches and space.
		        enhanceSlider.setVisibility(View.GONE);
		      }
		    });
		    fadeOutAnimator.start();
		  }

		  /**
		   * Builds editing data holding only the enhancement value, not copied from the
		   * attachment's existing data, and reports it the same way saveEdits does.
		   */
		  public void setInitialAutoEnhanceValue(int value) {

		    CreativeEditingData editingData =
		      new CreativeEditingData.Builder().setEnhancementValue(value).build();
		    this.eventListener.onMediaItemUpdated(this.attachment, this.attachment.getMediaItem(), editingData, false);
		  }

		  public final void refreshAttachment()
		  {
		    this.eventListener.onEditingChanged();
		    setMediaItem(this.attachment.getMediaItem(), this.showFaceBoxes);
		    applyInitialCrop();
		  }

		  public final void setPreviewBitmap(Bitmap bitmap, boolean withEffect)
		  {
		  }

		  /**
		   * A visible slider glides to the new value over 250 ms, e.g. from 20 to 80 through every
		   * step between; a hidden one jumps straight there.
		   */
		  public void setProgress(int progress)
		  {
		    if (this.enhanceSlider.getVisibility() == View.VISIBLE)
		    {
		      ValueAnimator slide = ValueAnimator.ofInt(this.enhanceSlider.getProgress(), progress);

		      slide.setDuration(250L);
		      slide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
		      {
		        public void onAnimationUpdate(ValueAnimator animator)
		        {
		          int currentValue = (Integer)animator.getAnimatedValue();
		          enhanceSlider.setProgress(currentValue);
		        }
		      });
		      slide.start();
		    }
		    else {
		      this.enhanceSlider.setProgress(progress);
		    }
		  }

		  /**
		   * Reports the current edits with false as the last argument; commitEdits makes the same
		   * report with true.
		   */
		  public final void saveEdits()
		  {
		    CreativeEditingData editingData = buildEditingData();
		    this.eventListener.onMediaItemUpdated(this.attachment, this.attachment.getMediaItem(), editingData, false);
		  }

		  public void setSliderVisibility(int visibility)
		  {
		    // Any value other than View.VISIBLE fades out and ends as GONE.
		    if (visibility == View.VISIBLE)
		    {
		      fadeInSlider();
		    } else {
		      fadeOutSlider();
		    }
		  }

		  /**
		   * The enhance setters need enhanceButton, which exists only after ensureEditingViews ran
		   * with the creative editing experiment on.
		   */
		  public void setEnhanceButtonChecked(boolean checked)
		  {
		    this.enhanceButton.setChecked(checked);
		  }

		  public void setEnhanceButtonVisibility(int visibility)
		  {
		    this.enhanceButton.setVisibility(visibility);
		  }

		  public void setEnhanceButtonEnabled(boolean enabled)
		  {
		    this.enhanceButton.setEnabled(enabled);
		  }

		  public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener)
		  {
		    this.enhanceSlider.setOnSeekBarChangeListener(listener);
		  }

		  public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener)
		  {
		    this.enhanceButton.setOnCheckedChangeListener(listener);
		  }

		  public void setEnhanceOnClickListener(View.OnClickListener listener)
		  {
		    this.enhanceButton.setOnClickListener(listener);
		  }

		  public final void clearFaceBoxes()
		  {
		    this.taggingHelper.clearFaceBoxes();
		  }

		  /**
		   * Rebinds the media item only when the helper has no face boxes, which also retries the
		   * enhance and crop binding.
		   */
		  public final void refreshFaceBoxes()
		  {
		    if (!(this.taggingHelper.hasFaceBoxes()))
		    {
		      setMediaItem(this.attachment.getMediaItem(), this.showFaceBoxes);
		    }
		  }

		  public final boolean canEdit()
		  {
		    return this.canEdit;
		  }

		  public final boolean isEnhanceChecked()
		  {
		    return this.enhanceButton.isChecked();
		  }

		  @Override
		  public final void handleEvent(ComposerEvent event)
		  {
		    // ON_RESUME marks the view active and falls through, so a resume also retries the
		    // enhance binding.
		    switch (event)
		    {
		    case ON_RESUME:
		      this.isActive = true;
		      // falls through
		    case ON_FACE_DETECTION_COMPLETE:
		      applyInitialEdits();
		      break;
		    case ON_NEW_MEDIA_ATTACHED_FROM_QUICK_CAM_AFTER_RESUMED:
		      // Marks the view active without trying the enhance binding.
		      this.isActive = true;
		      break;
		    default:
		      break;
		    }
		  }

		  public void setStickerButtonOnClickListener(View.OnClickListener listener)
		  {
		    this.stickerButton.setOnClickListener(listener);
		  }

		  /**
		   * When showing the button, its background is picked from the current state: the reset
		   * drawable after a sticker change, the plain sticker drawable otherwise.
		   */
		  public void setStickerButtonVisibility(int visiblity)
		  {
		    if (visiblity == View.VISIBLE) {
		      if (getIsPhotoModified())
		        this.stickerButton.setBackgroundResource(R.drawable.ce_sticker_reset);
		      else {
		        this.stickerButton.setBackgroundResource(R.drawable.ce_sticker);
		      }
		    }

		    this.stickerButton.setVisibility(visiblity);
		  }

		  /**
		   * A photo counts as modified only when an original URI is recorded and differs from the
		   * current URI; with no attachment or URI it throws NullPointerException.
		   */
		  public boolean getIsPhotoModified() {
		    Preconditions.checkNotNull(this.attachment);
		    Preconditions.checkNotNull(this.attachment.getUri());
		    return (this.attachment.getCreativeEditingData() != null) && (this.attachment.getCreativeEditingData().getOriginalUri() != null) && (!(Objects.equal(this.attachment.getUri(), Uri.parse(this.attachment.getCreativeEditingData().getOriginalUri()))));
		  }

		  /**
		   * Reports a new sticker image unless it equals the current URI or, when editing data
		   * exists, the recorded original. Example: original O with sticker A showing; passing B
		   * reports B, while passing A or O reports nothing.
		   */
		  public final void setPhotoUri(Uri stickerUri) {
		    Preconditions.checkNotNull(stickerUri);
		    Preconditions.checkNotNull(this.attachment);
		    Preconditions.checkNotNull(this.attachment.getUri());
		    Uri originalUri = (this.attachment.getCreativeEditingData() != null) && (this.attachment.getCreativeEditingData().getOriginalUri() != null) ? Uri.parse(this.attachment.getCreativeEditingData().getOriginalUri()) : null;

		    if ((!(Objects.equal(stickerUri, this.attachment.getUri()))) && ((this.attachment.getCreativeEditingData() == null) || (!(Objects.equal(stickerUri, originalUri)))))
		    {
		      // Built before the report so the original URI is still recorded from the current,
		      // pre-sticker URI when none exists yet.
		      CreativeEditingData editingData = buildEditingData();

		      PhotoItem existingItem = (PhotoItem)this.attachment.getMediaItem();
		      // The new item gets a fresh random id and the sticker file's path, and copies the
		      // name, size, orientation, location and date of the current item.
		      PhotoItem mediaItem = new MediaItemFactory.PhotoItemBuilder().setId(this.secureRandom.nextLong()).setFilePath(stickerUri.getPath()).setDisplayName(existingItem.getDisplayName()).setWidth(existingItem.getWidth()).setHeight(existingItem.getHeight()).setOrientation(existingItem.getOrientation()).setLatitude(existingItem.getLatitude()).setDateTaken(existingItem.getDateTaken()).setLongitude(existingItem.getLongitude()).build();

		      this.eventListener.onMediaItemUpdated(this.attachment, mediaItem, editingData, true);
		    }
		  }

		  /**
		   * Asks for confirmation before undoing stickers; cancel does nothing, and the editing
		   * data must be non-null or this throws NullPointerException.
		   */
		  public final void reset() {
		    Preconditions.checkNotNull(this.attachment);
		    Preconditions.checkNotNull(this.attachment.getCreativeEditingData());
		    AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setMessage(
		      getResources().getString(R.string.stickers_clear_all_dialog_message));

		    String ok = getResources().getString(R.string.ok);
		    builder.setPositiveButton(ok, new DialogInterface.OnClickListener()
		    {
		      public void onClick(DialogInterface dialog, int which)
		      {
		        CreativeEditingData currentData = attachment.getCreativeEditingData();
		        // Falls back to the current URI when no original is recorded, so the reset item
		        // then points at the same file.
		        Uri originalUri = currentData.getOriginalUri() != null ? Uri.parse(currentData.getOriginalUri()) : attachment.getUri();
		        CreativeEditingData editingData =
		          new CreativeEditingData.Builder(currentData).setOriginalUri(null).build();

		        PhotoItem existingItem = (PhotoItem)attachment.getMediaItem();
		        PhotoItem mediaItem = new MediaItemFactory.PhotoItemBuilder().setId(secureRandom.nextLong()).setFilePath(originalUri.getPath()).setDisplayName(existingItem.getDisplayName()).setWidth(existingItem.getWidth()).setHeight(existingItem.getHeight()).setOrientation(existingItem.getOrientation()).setLatitude(existingItem.getLatitude()).setDateTaken(existingItem.getDateTaken()).setLongitude(existingItem.getLongitude()).build();
		        eventListener.onMediaItemUpdated(attachment, mediaItem, editingData, true);
		      }
		    });
		    String cancel = getResources().getString(R.string.cancel);
		    builder.setNegativeButton(cancel, null);
		    builder.create().show();
		  }

		  /**
		   * Inflates the editing controls once and creates each controller once, only with an
		   * attachment bound and editing or stickers on.
		   */
		  private void ensureEditingViews()
		  {
		    if (((isEditingEnabled()) || (this.stickersEnabled)) && (this.attachment != null))
		    {
		      if (this.editingLayout == null) {
		        // A ViewStub can inflate only once, so editingLayout being non-null guards every
		        // later call.
		        this.editingLayout = ((RelativeLayout)this.editingStub.inflate());
		        if (this.creativeEditingExperiments.isEnabled()) {
		          // These widgets are looked up only under their flags and stay null otherwise, so
		          // the setters that use them need the same flags.
		          this.enhanceButton = ((ToggleButton)this.editingLayout.findViewById(R.id.enhance_button));
		          this.enhanceSlider = ((SeekBar)this.editingLayout.findViewById(R.id.enhance_slider));
		        }
		        if (this.cropExperiments.isEnabled()) {
		          this.cropButton = ((FbButton)this.editingLayout.findViewById(R.id.crop_button));
		        }
		        if (this.stickersEnabled) {
		          this.stickerButton = ((FbButton)this.editingLayout.findViewById(R.id.sticker_button));
		        }
		      }

		      if ((!(this.editablePhotoController.isPresent())) && (this.creativeEditingExperiments.isEnabled()))
		      {
		        this.editablePhotoController = Optional.of(this.editablePhotoControllerProvider.get());
		      }
		      if ((!(this.cropController.isPresent())) && (this.creativeEditingExperiments.isEnabled()) && (this.cropExperiments.isEnabled()))
		      {
		        this.cropController = Optional.of(this.cropControllerProvider.get());
		      }
		      if ((!(this.stickerController.isPresent())) && (this.stickersEnabled))
		        this.stickerController = Optional.of(this.stickerControllerProvider.get());
		    }
		  }

		  /**
		   * Starts from the attachment's existing editing data and overwrites enhancement, crop
		   * rect and cropped path with the controllers' current values; a missing controller gives
		   * 0 or null.
		   */
		  CreativeEditingData buildEditingData()
		  {
		    RectF cropRect = this.cropController.isPresent() ? this.cropController.get().getCropRect() : null;
		    int enhancementValue = this.editablePhotoController.isPresent() ? this.editablePhotoController.get().getEnhancementValue() : 0;
		    String localFilePath = this.cropController.isPresent() ? this.cropController.get().getCroppedPath() : null;

		    CreativeEditingData.Builder builder = new CreativeEditingData.Builder();

		    if (this.attachment.getCreativeEditingData() != null) {
		      builder = new CreativeEditingData.Builder(this.attachment.getCreativeEditingData());
		    }

		    builder.setEnhancementValue(enhancementValue).setCropRect(cropRect).setCroppedPath(localFilePath);

		    // The original URI is recorded only the first time, so it keeps pointing at the first
		    // unedited file across later sticker swaps.
		    if ((this.attachment.getCreativeEditingData() == null) || (this.attachment.getCreativeEditingData().getOriginalUri() == null)) {
		      builder.setOriginalUri(this.attachment.getUri().toString());
		    }
		    return builder.build();
		  }

		  /**
		   * Opacity tracks the scale: 0.8 shrinks the view to 80 percent about the pivot set in
		   * onSizeChanged and makes it 80 percent opaque.
		   */
		  public void setScale(float scale)
		  {
		    this.scale = scale;
		    ViewHelper.setScaleX(this, this.scale);
		    ViewHelper.setScaleY(this, this.scale);
		    ViewHelper.setAlpha(this, scale);
		  }

		  public float getScale()
		  {
		    return this.scale;
		  }

		  public final void showImage()
		  {
		    this.imageView.setVisibility(View.VISIBLE);
		  }

		  public final void hideImage()
		  {
		    this.imageView.setVisibility(View.INVISIBLE);
		  }

		  /**
		   * Needs the editing controller to be present, or get() throws.
		   */
		  public CreativeEditingLogger.LoggingParameters getEditingLoggingParameters()
		  {
		    return this.editablePhotoController.get().getLoggingParameters();
		  }

		  /**
		   * False before the first bind of a photo as well as for videos, as long as the
		   * experiment is off; isVideo starts false.
		   */
		  public final boolean isEditingEnabled()
		  {
		    return (this.creativeEditingExperiments.isEnabled()) && (!(this.isVideo));
		  }

		  @Override
		  protected void onSizeChanged(int w, int h, int oldw, int oldh)
		  {
		    super.onSizeChanged(w, h, oldw, oldh);
		    // Pivot at the top-right corner, so setScale shrinks the view towards that corner.
		    ViewHelper.setPivotX(this, w);
		    ViewHelper.setPivotY(this, 0.0F);

		    // A zero-sized view skips the rebind; otherwise the tagging helper gets the new frame
		    // rect and image bounds once the next layout has placed contentsFrame.
		    if ((w > 0) && (h > 0))
		      GlobalOnLayoutHelper.runOnNextLayout(this.contentsFrame, new Runnable()
		      {
		        public void run()
		        {
		          taggingHelper.setImageRect(getImageRect());
		          RectF imageBounds = new RectF();
		          ((GenericDrawableHierarchy)DHVerticalAttachmentView.this.imageView.getDrawableHierarchy()).getImageBounds(imageBounds);
		          taggingHelper.bindMediaItem(
		            attachment.getMediaItem(),
		            showFaceBoxes,
		            imageBounds);
		        }
		      });
		  }

		  @Override
		  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
		  {
		    FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams)this.contentsFrame.getLayoutParams();
		    int horizontalMargin = contentLayoutParams.leftMargin + contentLayoutParams.rightMargin;

		    int verticalMargin = contentLayoutParams.topMargin + contentLayoutParams.bottomMargin;
		    // Content width is the offered width minus the frame's margins; e.g. 1080 minus 16 +
		    // 16 gives 1048, and an aspect ratio of 1.5 gives a height of Math.round(1048 / 1.5) =
		    // 699.
		    int imageWidth = View.MeasureSpec.getSize(widthMeasureSpec) - horizontalMargin;

		    int imageHeight = Math.round(imageWidth / this.aspectRatio);
		    contentLayoutParams.width = imageWidth;
		    contentLayoutParams.height = imageHeight;

		    FrameLayout.LayoutParams captionLayoutParams = (FrameLayout.LayoutParams)this.captionBox.getLayoutParams();
		    // Places the caption just below the image: e.g. a 699 pixel image plus its vertical
		    // margins.
		    captionLayoutParams.topMargin = (contentLayoutParams.height + verticalMargin);

		    // Runs after the layout params are changed, so the children are measured with the new
		    // sizes.
		    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		  }

		  @Override
		  protected void onDetachedFromWindow()
		  {
		    // Cancels pending image work for this view's key before it leaves the window.
		    this.tasksManager.cancel(this.taskKey);
		    super.onDetachedFromWindow();
		  }

		  private TaggingUIHelper$TaggingEventListener createTaggingListener() {
		    return new OptimisticTaggingEventListener(this.uiExecutor)
		    {
		      @SuppressLint({"UseValueOf"})
		      protected void onTagAdded(Tag tag)
		      {
		        if (eventListener != null)
		        {
		          int face_box_count = taggingHelper.getFaceBoxCount();
		          eventListener.onFaceBoxCountChanged(index, new Integer(face_box_count + 1));
		        }
		        if (tagsChangedListener != null)
		        {
		          taggingHelper.setTagsChangedListener(tagsChangedListener);
		          taggingHelper.setTags(tagsChangedListener.getTags());
		        }
		        else
		        {
		          DHVerticalAttachmentView.this.errorReporter.report("eventListener_tagsChangedListener_null", DHVerticalAttachmentView.this.tagsChangedListener + "; " + eventListener);
		        }
		      }

		      protected void onTagRemoved(Tag tag) {
		        if (eventListener != null) {
		          int face_box_count = taggingHelper.getFaceBoxCount();
		          eventListener.onFaceBoxCountChanged(index, new Integer(Math.max(face_box_count - 1, 0)));
		        }
		        if (tagsChangedListener != null) {
		          taggingHelper.setTagsChangedListener(tagsChangedListener);
		          taggingHelper.setTags(tagsChangedListener.getTags());
		        }
		      }

		      protected void onTagAddFailed(Tag tag) {
		        onTagRemoved(tag);
		      }
		    };
		  }

		  public void setCropOnClickListener(View.OnClickListener listener) {
		    this.cropButton.setOnClickListener(listener);
		  }

		  /**
		   * Returns 0 when no editing controller exists.
		   */
		  public int getEnhancementValue() {
		    return this.editablePhotoController.isPresent() ? this.editablePhotoController.get().getEnhancementValue() : 0;
		  }

		  public final void commitEdits()
		  {
		    CreativeEditingData editingData = buildEditingData();
		    this.eventListener.onMediaItemUpdated(this.attachment, this.attachment.getMediaItem(), editingData, true);
		  }

		  public void setCropButtonVisibility(int visibility) {
		    // Needs cropButton, which exists only when ensureEditingViews ran with the crop
		    // experiment on.
		    this.cropButton.setVisibility(visibility);
		  }

		  /** A finished crop is reported as a committed edit. */
		  public void onCropFinished() {
		    commitEdits();
		  }

		  private static <T extends View> void injectView(T view)
		  {
		    Context context = view.getContext();
		    injectFields(view, context);
		  }

		  private static void injectFields(Object object, Context context) {
		    // Each field is looked up from the context's injector; the object must be a
		    // DHVerticalAttachmentView or the cast below throws.
		    InjectorLike injector = FbInjector.get(context);
		    DHVerticalAttachmentView view = (DHVerticalAttachmentView)object;
		    view.errorReporter = FbErrorReporterImpl.getInstance(injector);
		    view.uiExecutor = FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
		    view.underwoodExperiments = UnderwoodQuickExperimentManager.getInstance(injector);
		    view.creativeEditingExperiments = CreativeEditingQuickExperimentManager.getInstance(injector);
		    view.cropExperiments = CropQuickExperimentManager.getInstance(injector);
		    view.taggingHelperProvider = injector.getInstance(TaggingUIHelperProvider.class);
		    view.photoSequences = PhotoSequences.getInstance(injector);
		    view.editablePhotoControllerProvider = DHEditablePhotoViewController.getProvider(injector);
		    view.cropControllerProvider = CropablePhotoViewController.getProvider(injector);
		    view.stickerControllerProvider = StickerPhotoViewController.getProvider(injector);
		    view.mediaItemFactoryProvider = MediaItemFactory.getProvider(injector);
		    view.hierarchyControllerBuilder = DrawableHierarchyControllerBuilder.getInstance(injector);
		    view.analyticsLoggerProvider = CreativeEditingAnalyticsLogger.getProvider(injector);
		    view.secureRandom = SecureRandom_FixedSecureRandomMethodAutoProvider.getInstance(injector);
		  }
}
