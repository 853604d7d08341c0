package app.shape;

public final class EdgeTreatmentImpl extends com.bumptech.glide.d_2 {
    @Override
    public void u(ShapePath shapePath, float angle, float edgeOffset) {
        shapePath.arcTo(0, edgeOffset * angle, 180, 90F);
        float xh = (float) (Math.sin(Math.toRadians(90)) * edgeOffset * angle);
        float xk = (float) (Math.sin(Math.toRadians(0)) * edgeOffset * angle);
        shapePath.lineTo(xh, xk);
    }

    public EdgeTreatmentImpl() {
        super(0);
    }
}
