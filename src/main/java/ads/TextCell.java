/*
 * Draws one coloured action cell with centred white text into a given rectangle and answers taps
 * on it. draw fills the rectangle and puts the text one word per line when it contains spaces. It
 * then remembers the rectangle and the position it drew for. handleTap reports that position to
 * the listener only for points inside the last drawn rectangle, so it returns false until draw has
 * run with non-empty text.
 */
package ads;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class TextCell {
   private String text = "";
   private int color = 0;
   private RectF bounds;
   private int index;
   private OnIndexSelectedListener listener;

   public TextCell(String text, int color, OnIndexSelectedListener listener) {
      this.text = text;
      this.color = color;
      this.listener = listener;
   }

   public final boolean handleTap(float x, float y) {
      if(this.bounds != null && this.bounds.contains(x, y)) {
         this.listener.onIndexSelected(this.index);
         return true;
      } else {
         return false;
      }
   }

   public final void draw(Canvas canvas, RectF rectF, int position) {
      try {
         // Empty text draws nothing and never sets the bounds. A null text throws here, and the
         // exception is only printed.
         if(!this.text.isEmpty()) {
            String[] words = this.text.split(" ");
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setSubpixelText(true);
            paint.setColor(this.color);
            canvas.drawRect(rectF, paint);
            paint.setColor(Color.WHITE);
            // 13 scaled by the system density, for example 39 pixels at density 3.
            paint.setTextSize(13.0F * Resources.getSystem().getDisplayMetrics().density);
            Rect textBounds = new Rect();
            float cellHeight = rectF.height();
            float cellWidth = rectF.width();
            paint.setTextAlign(Paint.Align.LEFT);
            paint.getTextBounds(this.text, 0, this.text.length(), textBounds);
            float lineHeight = (float)textBounds.height() * 1.4F;
            float wordCount = (float)words.length;
            int textHeight = textBounds.height();
            if(wordCount > 1.0F) {
               // One word per line, each centered horizontally
               float lineOffset = -10.0F;

               for(int i = 0; i < words.length; ++i) {
                  String word = words[i];
                  paint.getTextBounds(word, 0, word.length(), textBounds);
                  // Subtracting textBounds.left centres the glyph ink rather than the drawing
                  // origin.
                  float offsetX = cellWidth / 2.0F - (float)textBounds.width() / 2.0F - (float)textBounds.left;
                  // The baseline is centred on the height of the full text, minus each word's own
                  // bottom, and lineOffset then moves it. The first line goes 10 px up and each
                  // next line lineHeight lower, so the block is not re-centred for its number of
                  // lines.
                  float offsetY = lineHeight / 2.0F + (cellHeight - (float)textHeight) / 2.0F - (float)textBounds.bottom;
                  canvas.drawText(words[i], rectF.left + offsetX, rectF.top + offsetY + lineOffset, paint);
                  lineOffset += lineHeight;
               }
            } else {
               String word = words[0];
               paint.getTextBounds(word, 0, word.length(), textBounds);
               float offsetX = cellWidth / 2.0F - (float)textBounds.width() / 2.0F - (float)textBounds.left;
               float offsetY = textBounds.height() / 2.0F + cellHeight / 2.0F - (float)textBounds.bottom;
               canvas.drawText(words[0], rectF.left + offsetX, rectF.top + offsetY, paint);
            }

            // The caller's rectangle object is kept by reference for handleTap.
            this.bounds = rectF;
            this.index = position;
            return;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
