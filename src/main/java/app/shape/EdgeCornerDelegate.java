/*
 * Edge treatment that draws a triangular peak centered at the interpolation point. Its size comes
 * from a radius kept 0.001 below the given corner size, so 10 becomes 9.999.
 */
package app.shape;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public final class EdgeCornerDelegate extends EdgeTreatment {
    public final float radius;

    public EdgeCornerDelegate(float cornerSize) {
        super();
        this.radius = cornerSize - 0.001f;
    }

    @Override
    public void getEdgePath(float angle, float interpolation, float radius, ShapePath shapePath) {
        double arcOffset = this.radius;
        // Since operator is r/√2, z also equals r/√2; for r = 10 both are about 7.07, the apex
        // sits at y ≈ -4.14, and both ends sit at y ≈ 2.93, 7.07 to either side.
        float operator = (float) (Math.sqrt(2.0) * arcOffset / 2.0);
        float z = (float) Math.sqrt(Math.pow(arcOffset, 2.0) - Math.pow(operator, 2.0));
        shapePath.reset(interpolation - operator, (float) -(arcOffset * Math.sqrt(2.0) - arcOffset) + z, 270.0f, 0.0f);
        shapePath.lineTo(interpolation, (float) -(arcOffset * Math.sqrt(2.0) - arcOffset));
        shapePath.lineTo(interpolation + operator, (float) -(arcOffset * Math.sqrt(2.0) - arcOffset) + z);
    }
}
