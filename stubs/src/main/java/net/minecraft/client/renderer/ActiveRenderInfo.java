// Stand-in for the game: the camera (position and look rotation).
package net.minecraft.client.renderer;

import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;

public class ActiveRenderInfo {
    private Vector3d pos = new Vector3d(0.0D, 0.0D, 0.0D);
    private Quaternion rotation = new Quaternion(0.0F, 0.0F, 0.0F, 1.0F);

    public void setPosition(double x, double y, double z) {
        pos = new Vector3d(x, y, z);
    }

    /** Look angles in degrees; the rotation turns by -yaw about Y, then by pitch about X. */
    public void setDirection(float pitch, float yaw) {
        Quaternion q = Vector3f.field_229181_d_.func_229187_a_(-yaw);
        q.func_195890_a(Vector3f.field_229179_b_.func_229187_a_(pitch));
        // The look vectors are not updated here, unlike the game's camera.
        rotation = q;
    }

    public Vector3d func_216785_c() {
        return pos;
    }

    public Quaternion func_227995_f_() {
        return rotation;
    }
}
