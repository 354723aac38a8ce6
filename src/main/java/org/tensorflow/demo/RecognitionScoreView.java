/*
 * Draws recognition results as text lines over a solid tinted background. setResults stores the
 * list and calls postInvalidate, which schedules a redraw from any thread, and onDraw then paints
 * one "title: confidence" line per result.
 */
package org.tensorflow.demo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

public class RecognitionScoreView extends View {

  /**
   * Converts 24 dp to pixels for the screen density, e.g. 48 px at density 2.0.
   */
  private final float textSizePx =
      TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
  private final Paint textPaint;
  private final Paint backgroundPaint;

  private List<Recognition> results;

  public RecognitionScoreView(final Context context, final AttributeSet set) {
    super(context, set);

    textPaint = new Paint();
    textPaint.setTextSize(textSizePx);

    backgroundPaint = new Paint();
    backgroundPaint.setColor(0xcc4285f4);
  }

  @Override
  public void onDraw(final Canvas canvas) {
    final int x = 10;
    // Lines are spaced 1.5 times the text size, so 48 px text puts baselines at 72, 144, 216 px.
    int y = (int) (1.5f * textPaint.getTextSize());

    canvas.drawPaint(backgroundPaint);

    if (results != null) {
      for (final Recognition recog : results) {
        // Confidence is printed as the raw Float, e.g. 0.85, not as a percentage.
        canvas.drawText(recog.getTitle() + ": " + recog.getConfidence(), x, y, textPaint);
        y += (int) (1.5f * textPaint.getTextSize());
      }
    }
  }

  public void setResults(final List<Recognition> results) {
    this.results = results;
    postInvalidate();
  }
}
