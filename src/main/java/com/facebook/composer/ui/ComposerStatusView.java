/*
 * Inflates the status layout and wires its parts: the minutiae icon, meta text with clickable
 * links, the status EditText, a tag-suggestion line and the attachments view. Callers drive it
 * through setters that change text and visibility. Text watchers and mention tracking attach to
 * the EditText. Face-box work is handed on to the attachments view.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.text.Editable;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.metatext.MinutiaeIcon;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.tagging.graphql.utils.MentionsUtils;
import com.facebook.widget.text.watcher.BaseTextWatcher;
import com.google.common.collect.ImmutableList;

import java.util.List;

/** The status editor, under the meta text ("with … at … in …") and the minutiae icon. */
public class ComposerStatusView extends LinearLayout {
  private final TextView minutiaeIconView;
  private final TextView metaTextView;
  final EditText statusTextView;
  private final TextView tagSuggestionsView;
  /**
   * Exposed publicly; this class itself only calls refreshFaceBoxes on it.
   */
  public final ComposerAttachmentsView attachmentsView;

  public ComposerStatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    // The findViewById calls below need these ids in the inflated layout; a missing id leaves its
    // field null.
    LayoutInflater.from(context).inflate(R.layout.composer_status_view, this);
    minutiaeIconView = (TextView) findViewById(R.id.composer_minutiae_icon);
    metaTextView = (TextView) findViewById(R.id.composer_meta_text);
    // Without a link movement method, clickable spans in the meta text would not respond to taps.
    metaTextView.setMovementMethod(LinkMovementMethod.getInstance());
    statusTextView = (EditText) findViewById(R.id.composer_status_text);
    tagSuggestionsView = (TextView) findViewById(R.id.composer_tag_suggestions);
    attachmentsView = (ComposerAttachmentsView) findViewById(R.id.composer_attachments);
  }

  public void addTextChangedListener(BaseTextWatcher watcher) {
    statusTextView.addTextChangedListener(watcher);
  }

  /** Tells the listener whenever a mention span comes or goes. */
  public void setMentionChangeListener(final MentionsUtils.MentionChangeListener listener) {
    // Adding or removing a MentionSpan fires onMentionChanged; changes to a span's range are
    // ignored.
    final SpanWatcher watcher = new SpanWatcher() {
      @Override
      public void onSpanAdded(Spannable text, Object what, int start, int end) {
        if (what instanceof MentionsUtils.MentionSpan) {
          listener.onMentionChanged();
        }
      }

      @Override
      public void onSpanRemoved(Spannable text, Object what, int start, int end) {
        // Delegates so that removal and addition share the MentionSpan check.
        onSpanAdded(text, what, start, end);
      }

      @Override
      public void onSpanChanged(Spannable text, Object what, int s, int e, int st, int en) {
      }
    };
    statusTextView.setEditableFactory(new Editable.Factory() {
      @Override
      public Editable newEditable(CharSequence source) {
        Editable text = super.newEditable(source);
        // The watcher spans the whole text, inclusive at both ends, so it keeps covering text
        // typed at either end.
        text.setSpan(watcher, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return text;
      }
    });
    // Setting the current text again makes the EditText build a new Editable through the factory,
    // so text already present is watched too.
    statusTextView.setText(statusTextView.getText());
  }

  public void setOnFirstDrawListener(final OnFirstDrawListener listener) {
    getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // Removes itself first, so the listener fires only on the first pre-draw; returning true
        // lets that draw go ahead.
        getViewTreeObserver().removeOnPreDrawListener(this);
        listener.onFirstDraw();
        return true;
      }
    });
  }

  public String getStatusTextWithEntities() {
    // MentionsUtils builds the string from the editor's text and its mention spans.
    return MentionsUtils.getTextWithEntities(statusTextView.getText());
  }

  public void setMetaText(SpannableStringBuilder metaText, boolean animate) {
    metaTextView.setText(metaText);
    // Empty meta text hides the line; the animate flag is not used.
    metaTextView.setVisibility(metaText.length() == 0 ? GONE : VISIBLE);
  }

  public void setMinutiaeIcon(MinutiaeIcon icon) {
    // A null icon clears and hides the view; otherwise the icon's glyph is shown as text.
    minutiaeIconView.setText(icon == null ? null : icon.glyph);
    minutiaeIconView.setVisibility(icon == null ? GONE : VISIBLE);
  }

  public void requestTextFocus() {
    statusTextView.requestFocus();
  }

  /**
   * SHOW_IMPLICIT asks for the keyboard without forcing it, and the editor needs focus first (see
   * requestTextFocus) for the request to work.
   */
  public void showSoftKeyboard() {
    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
        .showSoftInput(statusTextView, InputMethodManager.SHOW_IMPLICIT);
  }

  /** Shows the faces found on the photos. */
  public void showFaceBoxes(ImmutableList<PhotoItem> items) {
    // The items are not read; each attachment view refreshes its own face boxes.
    attachmentsView.refreshFaceBoxes();
  }

  /** Offers the faces found on the photos for tagging. */
  public void showTagSuggestions(ImmutableList<PhotoItem> items) {
    // Counts face boxes over all items, taking a null list as zero. Items with 2, null and 1 boxes
    // give 3, which picks the plural form and is its argument.
    int faces = 0;
    for (PhotoItem item : items) {
      faces += item.getFaceBoxes() == null ? 0 : item.getFaceBoxes().size();
    }
    tagSuggestionsView.setText(getResources().getQuantityString(R.plurals.composer_tag_suggestions, faces, faces));
    // The line is hidden when there are no faces.
    tagSuggestionsView.setVisibility(faces == 0 ? GONE : VISIBLE);
  }

  /** Empties the editor. */
  public void resetState() {
    // Clears only the status text; meta text, icon, suggestions and attachments keep their state.
    statusTextView.getText().clear();
  }

  /** Told once, before the view is first drawn. */
  public interface OnFirstDrawListener {
    void onFirstDraw();
  }

  /** Hears the people tagged in the post change. */
  public interface TagsChangedListener {
    void onTagsChanged();

    /** The tags of the post, as the composer holds them. */
    List<Tag> getTags();
  }
}
