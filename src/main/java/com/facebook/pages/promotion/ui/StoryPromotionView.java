/*
 * Builds a vertical column of buttons, one per entry of the story_promotion_budgets string array,
 * all labeled with the same fixed day count. A click hands the listener that day count, the
 * entry's budget in cents and the fixed currency.
 */
package com.facebook.pages.promotion.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.R;

/** The boost-post choices of a page's post: each button a budget for the same few days. */
public class StoryPromotionView extends LinearLayout {
  static final int DURATION_DAYS = 3;
  static final String CURRENCY = "USD";

  public StoryPromotionView(Context context, final ComposerPromotionChangeListener listener) {
    super(context);
    setOrientation(VERTICAL);
    for (final String budget : getResources().getStringArray(R.array.story_promotion_budgets)) {
      Button button = new Button(context);
      // The label format takes the budget string as its first argument and the day count as its
      // second.
      button.setText(getResources().getString(R.string.story_promotion_budget, budget, DURATION_DAYS));
      button.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          // The entry is parsed only when clicked, so each must be a whole number: "20" becomes
          // 2000 cents.
          listener.onPromotionChanged(DURATION_DAYS, Long.parseLong(budget) * 100, CURRENCY);
        }
      });
      addView(button);
    }
  }

  /** Told the chosen promotion: its days, its budget in cents and the currency. */
  public interface ComposerPromotionChangeListener {
    void onPromotionChanged(int durationDays, long budgetCents, String currency);
  }
}
