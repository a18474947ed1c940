package soltenex.model;

/**
 * Helpers for model pieces.
 */
public final class ModelUtil
{
    /** Sets the piece's rotation angles in radians. */
    public static void setRotationAngle(ModelPiece piece, float x, float y, float z)
    {
        // All three values are in radians, so 1.5708 turns the piece about a quarter turn on that
        // axis.
        piece.field_78795_f = x;
        piece.field_78796_g = y;
        piece.field_78808_h = z;
    }
}
