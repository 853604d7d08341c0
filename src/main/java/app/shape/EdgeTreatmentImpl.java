/*
 * Corner treatment that cuts the corner with one straight diagonal from (0, edgeOffset*angle) to
 * (edgeOffset*angle, 0), since sin 90° is 1 and sin 0° is 0; e.g. edgeOffset 8 with angle 1 gives
 * a line from (0,8) to (8,0).
 */
package app.shape;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class EdgeTreatmentImpl extends CornerTreatment {
    @Override
    public void getCornerPath(ShapePath shapePath, float cornerAngle, float angle, float edgeOffset) {
        shapePath.reset(0, edgeOffset * angle, 180, 90F);
        float xh = (float) (Math.sin(Math.toRadians(90)) * edgeOffset * angle);
        float xk = (float) (Math.sin(Math.toRadians(0)) * edgeOffset * angle);
        shapePath.lineTo(xh, xk);
    }

    public EdgeTreatmentImpl() {
        super();
    }
}
