/*
 * Places items along an arc of a circle. The constructor fixes a start angle and an even angle
 * step from the item count, and computeX and computeY turn a 1-based index and a radius into
 * integer offsets by cosine and sine.
 */
package ads;

public final class CircularPlacer {
   private double startAngle;
   private double angleStep;
   private boolean closed;

   public CircularPlacer(float startDegrees, float endDegrees, int count) {
      // Closed is true only when the raw degrees are equal. 0 and 360 differ here but meet after
      // the modulo, which selects the full-circle case below.
      this.closed = endDegrees - startDegrees == 0.0F;
      this.startAngle = Math.toRadians((double)(startDegrees % 360.0F));
      double endAngle = Math.toRadians((double)(endDegrees % 360.0F));
      if(count > 1) {
         double step = (endAngle - this.startAngle) / (double)(count - 1);
         this.angleStep = step;
         // Start and end fall on the same angle: spread the items over a full circle
         if(!this.closed && this.startAngle == endAngle) {
            double fullCircleStep = 2 * Math.PI / (double)count;
            this.angleStep = step < 0.0D?-fullCircleStep:fullCircleStep;
         }
      }

   }

   public final int computeX(int radius, int index) {
      double start = this.startAngle;
      double step = this.angleStep;
      // Index 1 sits at the start angle. With start 0, end 90 and count 3 the step is π/4, so
      // index 3 gives x 0 after truncation and y equal to the radius.
      double cos = Math.cos((double)(index - 1) * step + start);
      int result;
      // A zero step, from a count below 2 or equal degrees, puts every index at the start angle
      // and multiplies the offset by the index.
      if(step == 0.0D) {
         result = index * (int)(cos * (double)radius);
      } else {
         result = (int)(cos * (double)radius);
      }

      return result;
   }

   public final int computeY(int radius, int index) {
      double start = this.startAngle;
      double step = this.angleStep;
      double sin = Math.sin((double)(index - 1) * step + start);
      int result;
      if(step == 0.0D) {
         result = index * (int)(sin * (double)radius);
      } else {
         result = (int)(sin * (double)radius);
      }

      return result;
   }
}
