// Stand-in for the game: a client particle with position, motion, age, gravity and expiry; render is recorded.
package net.minecraft.client.particle;

import java.util.Random;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.math.AxisAlignedBB;

/**
 * Moves a particle by its motion each tick until its age passes a random life of 4 to 40 ticks.
 */
public abstract class Particle {
    protected final ClientWorld field_187122_b;
    protected double field_187123_c;
    protected double field_187124_d;
    protected double field_187125_e;
    protected double field_187126_f;
    protected double field_187127_g;
    protected double field_187128_h;
    protected double field_187129_i;
    protected double field_187130_j;
    protected double field_187131_k;
    private AxisAlignedBB boundingBox;
    protected boolean field_187132_l;
    protected boolean field_190017_n = true;
    protected boolean isExpired;
    protected float width = 0.2F;
    protected float height = 0.2F;
    protected final Random rand = new Random();
    protected int field_70546_d;
    protected int field_70547_e;
    protected float field_70545_g;
    protected float field_70552_h = 1.0F;
    protected float field_70553_i = 1.0F;
    protected float field_70551_j = 1.0F;
    protected float field_82339_as = 1.0F;
    protected float field_190014_F;
    protected float field_190015_G;

    protected Particle(ClientWorld world, double x, double y, double z) {
        this.field_187122_b = world;
        func_187109_b(x, y, z);
        field_187123_c = x;
        field_187124_d = y;
        field_187125_e = z;
        field_70547_e = (int) (4.0F / (rand.nextFloat() * 0.9F + 0.1F));
    }

    /**
     * Keeps the given motion exactly, whereas the game adds random spread and rescales it.
     */
    public Particle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        this(world, x, y, z);
        field_187129_i = motionX;
        field_187130_j = motionY;
        field_187131_k = motionZ;
    }

    /** One tick: ages (expiring at max age), falls by gravity, moves and slows down. */
    public void func_189213_a() {
        field_187123_c = field_187126_f;
        field_187124_d = field_187127_g;
        field_187125_e = field_187128_h;
        if (field_70546_d++ >= field_70547_e) {
            func_187112_i();
            return;
        }
        field_187130_j -= 0.04D * field_70545_g;
        func_187110_a(field_187129_i, field_187130_j, field_187131_k);
        field_187129_i *= 0.98D;
        field_187130_j *= 0.98D;
        field_187131_k *= 0.98D;
        // Nothing here sets the ground flag, as moving does no collision, so this slowdown runs
        // only if a subclass sets it.
        if (field_187132_l) {
            field_187129_i *= 0.7D;
            field_187131_k *= 0.7D;
        }
    }

    public abstract void func_225606_a_(IVertexBuilder buffer, ActiveRenderInfo renderInfo, float partialTicks);

    public abstract IParticleRenderType func_217558_b();

    /** Moves the box; the stand-in has no block collisions for particles. */
    public void func_187110_a(double dx, double dy, double dz) {
        func_187108_a(func_187116_l().func_72317_d(dx, dy, dz));
        func_187118_j();
    }

    public void func_187112_i() {
        isExpired = true;
    }

    public boolean func_187113_k() {
        return !isExpired;
    }

    public void func_187109_b(double x, double y, double z) {
        field_187126_f = x;
        field_187127_g = y;
        field_187128_h = z;
        float half = width / 2.0F;
        func_187108_a(new AxisAlignedBB(x - half, y, z - half, x + half, y + height, z + half));
    }

    public AxisAlignedBB func_187116_l() {
        return boundingBox;
    }

    public void func_187108_a(AxisAlignedBB box) {
        boundingBox = box;
    }

    protected void func_187118_j() {
        AxisAlignedBB box = func_187116_l();
        field_187126_f = (box.field_72340_a + box.field_72336_d) / 2.0D;
        field_187127_g = box.field_72338_b;
        field_187128_h = (box.field_72339_c + box.field_72334_f) / 2.0D;
    }
}
