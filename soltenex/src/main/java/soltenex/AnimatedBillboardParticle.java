/*
 * Moves a small camera-facing quad through the world one tick at a time and can draw it three
 * ways: as a looping vertical strip animation, as a still image that can roll, or as an animation
 * without a closing frame. Each tick, func_189213_a checks expiry (which also advances the
 * counter) and stores the current position as the last one. It may refresh a block cache around
 * the particle, damps the velocity, and moves the bounding box while clipping it against block
 * collision shapes. It then copies its own position and velocity into the inherited fields.
 * Rendering interpolates between the last and current positions with partialTicks and adds how far
 * a followed entity has moved since followEntity. The static factories build subclasses, and
 * TextureRenderType holds the texture and blend factors for a draw pass.
 */
package soltenex;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.List;

import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

public class AnimatedBillboardParticle extends Particle {
  /**
   * Four-element vertex layout built from DefaultVertexFormats elements; the list order is the
   * element order inside each vertex.
   */
  public static final VertexFormat PARTICLE_FORMAT = new VertexFormat(ImmutableList.<VertexFormatElement>builder()
      .add(DefaultVertexFormats.field_181713_m)
      .add(DefaultVertexFormats.field_181715_o)
      .add(DefaultVertexFormats.field_181714_n)
      .add(DefaultVertexFormats.field_227848_e_)
      .build());

  protected float size = 1f;
  /**
   * Divisor that maps a frame index to a V coordinate; with 5, each frame covers one fifth of the
   * texture height.
   */
  protected float frameScale;
  /**
   * Ticks each frame stays on screen, as used in (field_70546_d % (frame * frameCount)) / frame.
   */
  protected int frame;
  /**
   * Number of frames in the loop; the index equal to frameCount is kept for the closing frame in
   * renderAnimated.
   */
  protected int frameCount;

  /**
   * When non-null, rendering adds this entity's movement since followEntity, and the particle
   * expires once EntityHelper reports the entity dead.
   */
  protected Entity trackedEntity;
  /**
   * Entity position captured by followEntity; the render offset is measured from here.
   */
  protected double anchorX;
  protected double anchorY;
  protected double anchorZ;

  /**
   * Current position, recomputed from the bounding box in func_187118_j after every move.
   */
  protected double pPosX;
  protected double pPosY;
  protected double pPosZ;

  /**
   * Position at the start of the current tick, used as the start point of render interpolation.
   */
  protected double lastPosX;
  protected double lastPosY;
  protected double lastPosZ;

  /**
   * Per-tick motion, multiplied by 0.95 each tick and zeroed on X or Z when collision shortens
   * that axis.
   */
  protected double velocityX;
  protected double velocityY;
  protected double velocityZ;

  /**
   * Block cache used for collision lookups and, when useRegionLight is set, for light.
   */
  public ChunkCache region;
  /**
   * Chunk coordinates of the last cache load; Integer.MAX_VALUE marks that nothing has been loaded
   * yet.
   */
  protected int regionChunkX = Integer.MAX_VALUE, regionChunkZ;
  /**
   * Becomes false once a cache is supplied from outside, after which updateRegion never reloads
   * it.
   */
  public boolean needsRegion = true;
  public boolean useRegionLight = false;

  /**
   * The EMPTY type's begin and end are no-ops, so the particle system's own pass sets up nothing
   * for this particle.
   */
  @Override
  public IParticleRenderType func_217558_b() {
    // Dummy render, custom
    return TextureRenderType.EMPTY;
  }

  /**
   * The entity must be non-null. If EntityHelper already has a cache for it, that cache is shared
   * and this particle stops loading its own.
   */
  public void followEntity(Entity entity) {
    trackedEntity = entity;
    anchorX = entity.func_226277_ct_();
    anchorY = entity.func_226278_cu_();
    anchorZ = entity.func_226281_cx_();
    ChunkCache region = EntityHelper.getBlockCache(entity);
    if (region != null) {
      this.region = region;
      this.needsRegion = false;
    }
  }

  /**
   * A null region is ignored, so the particle keeps loading its own cache.
   */
  public void setRegion(ChunkCache region) {
    if (region != null) {
      this.region = region;
      this.needsRegion = false;
    }
  }

  /**
   * The world is cast to ClientWorld, so a non-client world fails with ClassCastException. The
   * particle starts at rest except for an upward drift of 0.025 per tick.
   */
  public AnimatedBillboardParticle(World world, double x, double y, double z) {
    super((ClientWorld) world, x, y, z, 0.0D, 0.0D, 0.0D);

    this.lastPosX = this.pPosX = x;
    this.lastPosY = this.pPosY = y;
    this.lastPosZ = this.pPosZ = z;
    this.velocityX = 0.0D;
    this.velocityY = 0.025D;
    this.velocityZ = 0.0D;

    // ~1.25 sec
    this.field_70547_e = 25;
    this.frameScale = 5;
    // frame 4 and frameCount 4 give a 16-tick loop of four frames, each shown for 4 ticks.
    this.frame = 4;
    this.frameCount = 4;
    // With field_190017_n false, the tick skips both the region refresh and collision clipping.
    this.field_190017_n = false;
  }

  /**
   * Left empty; the quad is emitted only when one of the render methods below is called.
   */
  @Override
  public void func_225606_a_(IVertexBuilder buffer, ActiveRenderInfo renderInfo, float partialTicks) {
  }

  /**
   * Draws the current animation frame as a strip of the texture. For example, with frame 4,
   * frameCount 4 and frameScale 5, a counter of 9 gives 9 % 16 = 9, 9 / 4 = 2, so v0 = 0.4 and v1
   * = 0.6.
   */
  public void renderAnimated(ResourceLocation texture, IVertexBuilder buffer, ActiveRenderInfo renderInfo, float partialTicks) {
    double shiftX;
    double shiftY;
    double shiftZ;
    // The offset is the entity's interpolated position minus the anchor, so the quad follows the
    // entity without its stored position changing.
    if (trackedEntity != null) {
      shiftX = trackedEntity.field_70169_q + (trackedEntity.func_226277_ct_() - trackedEntity.field_70169_q) * partialTicks - this.anchorX;
      shiftY = trackedEntity.field_70167_r + (trackedEntity.func_226278_cu_() - trackedEntity.field_70167_r) * partialTicks - this.anchorY;
      shiftZ = trackedEntity.field_70166_s + (trackedEntity.func_226281_cx_() - trackedEntity.field_70166_s) * partialTicks - this.anchorZ;
    }
    else {
      shiftX = 0;
      shiftY = 0;
      shiftZ = 0;
    }

    float u0 = 0f;
    float u1 = 1f;
    float v0 = 0f;
    float v1;

    // In the last ticks (24 and 25 with a lifetime of 25), the strip at index frameCount is shown;
    // with 4 and 5 that is v0 = 0.8 and v1 = 1.0.
    if (this.field_70546_d > this.field_70547_e - 2) {
      v0 = (float) this.frameCount / this.frameScale;
    }
    else {
      // Getting frame
      int frameIndex = ((this.field_70546_d) % (this.frame * this.frameCount)) / this.frame;
      v0 = frameIndex / this.frameScale;
    }

    v1 = v0 + 1f / this.frameScale;

    Vector3d projectedView = renderInfo.func_216785_c();
    // Interpolated position minus the camera position, so the corners are built in camera-relative
    // space.
    float x = (float)(this.lastPosX + (this.pPosX - this.lastPosX) * (double)partialTicks - projectedView.func_82615_a() + shiftX);
    float y = (float)(this.lastPosY + (this.pPosY - this.lastPosY) * (double)partialTicks - projectedView.func_82617_b() + shiftY);
    float z = (float)(this.lastPosZ + (this.pPosZ - this.lastPosZ) * (double)partialTicks - projectedView.func_82616_c() + shiftZ);

    // Rendering screen direction billboard
    Quaternion rot = renderInfo.func_227995_f_();
    // A 2x2 square centred on the origin; rotating it by the camera rotation keeps it facing the
    // screen.
    Vector3f[] corners = new Vector3f[]{new Vector3f(-1.0F, -1.0F, 0.0F), new Vector3f(-1.0F, 1.0F, 0.0F), new Vector3f(1.0F, 1.0F, 0.0F), new Vector3f(1.0F, -1.0F, 0.0F)};

    float scale = this.size * 0.24975F;

    for (int i = 0; i < 4; ++i) {
      Vector3f vector3f = corners[i];
      vector3f.func_214905_a(rot);
      vector3f.func_195898_a(scale);
      vector3f.func_195904_b(x, y, z);
    }

    // Read once and used for all four vertices.
    int brightness = getBrightness(partialTicks);

    // Each vertex gets position, UV, the base class colour fields and light. The corners wind
    // around the quad, and the left corners take u1, which mirrors the texture horizontally.
    buffer.func_225582_a_(corners[0].func_195899_a(), corners[0].func_195900_b(), corners[0].func_195902_c()).func_225583_a_(u1, v1).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(brightness).func_181675_d();
    buffer.func_225582_a_(corners[1].func_195899_a(), corners[1].func_195900_b(), corners[1].func_195902_c()).func_225583_a_(u1, v0).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(brightness).func_181675_d();
    buffer.func_225582_a_(corners[2].func_195899_a(), corners[2].func_195900_b(), corners[2].func_195902_c()).func_225583_a_(u0, v0).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(brightness).func_181675_d();
    buffer.func_225582_a_(corners[3].func_195899_a(), corners[3].func_195900_b(), corners[3].func_195902_c()).func_225583_a_(u0, v1).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(brightness).func_181675_d();
  }

  /**
   * Uses the whole texture (0..1 on both axes) and optionally rolls the quad in the screen plane.
   */
  public void renderRotating(ResourceLocation texture, IVertexBuilder buffer, ActiveRenderInfo renderInfo, float partialTicks) {
    double shiftX;
    double shiftY;
    double shiftZ;
    if (trackedEntity != null) {
      shiftX = trackedEntity.field_70169_q + (trackedEntity.func_226277_ct_() - trackedEntity.field_70169_q) * partialTicks - this.anchorX;
      shiftY = trackedEntity.field_70167_r + (trackedEntity.func_226278_cu_() - trackedEntity.field_70167_r) * partialTicks - this.anchorY;
      shiftZ = trackedEntity.field_70166_s + (trackedEntity.func_226281_cx_() - trackedEntity.field_70166_s) * partialTicks - this.anchorZ;
    }
    else {
      shiftX = 0;
      shiftY = 0;
      shiftZ = 0;
    }

    float u0 = 0f;
    float u1 = 1f;
    float v0 = 0f;
    float v1 = 1f;

    Vector3d projectedView = renderInfo.func_216785_c();
    float x = (float)(this.lastPosX + (this.pPosX - this.lastPosX) * (double)partialTicks - projectedView.func_82615_a() + shiftX);
    float y = (float)(this.lastPosY + (this.pPosY - this.lastPosY) * (double)partialTicks - projectedView.func_82617_b() + shiftY);
    float z = (float)(this.lastPosZ + (this.pPosZ - this.lastPosZ) * (double)partialTicks - projectedView.func_82616_c() + shiftZ);

    // Rendering screen direction billboard
    Quaternion rot;
    // With no roll, the camera rotation is used as is; otherwise the roll goes onto a new
    // Quaternion built from it, not onto the one returned by renderInfo. Only field_190014_F is
    // tested, so a zero current angle skips interpolation even if field_190015_G is not zero.
    if (this.field_190014_F == 0.0F) {
      rot = renderInfo.func_227995_f_();
    }
    else {
      rot = new Quaternion(renderInfo.func_227995_f_());
      // The roll angle is interpolated between field_190015_G and field_190014_F by partialTicks.
      float angle = MathHelper.func_219799_g(partialTicks, this.field_190015_G, this.field_190014_F);
      rot.func_195890_a(Vector3f.field_229183_f_.func_229193_c_(angle));
    }

    Vector3f vector3f4 = new Vector3f(-1.0F, -1.0F, 0.0F);
    vector3f4.func_214905_a(rot);
    Vector3f[] corners = new Vector3f[]{new Vector3f(-1.0F, -1.0F, 0.0F), new Vector3f(-1.0F, 1.0F, 0.0F), new Vector3f(1.0F, 1.0F, 0.0F), new Vector3f(1.0F, -1.0F, 0.0F)};

    float scale = this.size * 0.24975F;

    for (int i = 0; i < 4; ++i) {
      Vector3f vector3f = corners[i];
      vector3f.func_214905_a(rot);
      vector3f.func_195898_a(scale);
      vector3f.func_195904_b(x, y, z);
    }

    int brightness = getBrightness(partialTicks);

    buffer.func_225582_a_(corners[0].func_195899_a(), corners[0].func_195900_b(), corners[0].func_195902_c()).func_225583_a_(u1, v1).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(brightness).func_181675_d();
    buffer.func_225582_a_(corners[1].func_195899_a(), corners[1].func_195900_b(), corners[1].func_195902_c()).func_225583_a_(u1, v0).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(brightness).func_181675_d();
    buffer.func_225582_a_(corners[2].func_195899_a(), corners[2].func_195900_b(), corners[2].func_195902_c()).func_225583_a_(u0, v0).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(brightness).func_181675_d();
    buffer.func_225582_a_(corners[3].func_195899_a(), corners[3].func_195900_b(), corners[3].func_195902_c()).func_225583_a_(u0, v1).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(brightness).func_181675_d();
  }

  /**
   * Unlike renderAnimated, this loops through the frames for the whole life with no closing frame.
   */
  public void renderAnimatedFixed(ResourceLocation texture, IVertexBuilder buffer, ActiveRenderInfo renderInfo, float partialTicks) {
    double shiftX;
    double shiftY;
    double shiftZ;
    if (trackedEntity != null) {
      shiftX = trackedEntity.field_70169_q + (trackedEntity.func_226277_ct_() - trackedEntity.field_70169_q) * partialTicks - this.anchorX;
      shiftY = trackedEntity.field_70167_r + (trackedEntity.func_226278_cu_() - trackedEntity.field_70167_r) * partialTicks - this.anchorY;
      shiftZ = trackedEntity.field_70166_s + (trackedEntity.func_226281_cx_() - trackedEntity.field_70166_s) * partialTicks - this.anchorZ;
    }
    else {
      shiftX = 0;
      shiftY = 0;
      shiftZ = 0;
    }

    float u0 = 0f;
    float u1 = 1f;
    float v0 = 0f;
    float v1;

    // Getting frame
    int frameIndex = (field_70546_d % (this.frame * this.frameCount)) / this.frame;
    v0 = frameIndex / this.frameScale;

    v1 = v0 + 1f / this.frameScale;

    Vector3d projectedView = renderInfo.func_216785_c();
    float x = (float)(this.lastPosX + (this.pPosX - this.lastPosX) * (double)partialTicks - projectedView.func_82615_a() + shiftX);
    float y = (float)(this.lastPosY + (this.pPosY - this.lastPosY) * (double)partialTicks - projectedView.func_82617_b() + shiftY);
    float z = (float)(this.lastPosZ + (this.pPosZ - this.lastPosZ) * (double)partialTicks - projectedView.func_82616_c() + shiftZ);

    // Rendering screen direction billboard
    Quaternion rot = renderInfo.func_227995_f_();
    Vector3f[] corners = new Vector3f[]{new Vector3f(-1.0F, -1.0F, 0.0F), new Vector3f(-1.0F, 1.0F, 0.0F), new Vector3f(1.0F, 1.0F, 0.0F), new Vector3f(1.0F, -1.0F, 0.0F)};

    float scale = this.size * 0.24975F;

    for (int i = 0; i < 4; ++i) {
      Vector3f vector3f = corners[i];
      vector3f.func_214905_a(rot);
      vector3f.func_195898_a(scale);
      vector3f.func_195904_b(x, y, z);
    }

    int brightness = getBrightness(partialTicks);

    buffer.func_225582_a_(corners[0].func_195899_a(), corners[0].func_195900_b(), corners[0].func_195902_c()).func_225583_a_(u1, v1).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(brightness).func_181675_d();
    buffer.func_225582_a_(corners[1].func_195899_a(), corners[1].func_195900_b(), corners[1].func_195902_c()).func_225583_a_(u1, v0).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(brightness).func_181675_d();
    buffer.func_225582_a_(corners[2].func_195899_a(), corners[2].func_195900_b(), corners[2].func_195902_c()).func_225583_a_(u0, v0).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(brightness).func_181675_d();
    buffer.func_225582_a_(corners[3].func_195899_a(), corners[3].func_195900_b(), corners[3].func_195902_c()).func_225583_a_(u0, v1).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(brightness).func_181675_d();
  }

  /**
   * The post-increment advances field_70546_d on every call, so it must run exactly once per tick.
   * With a lifetime of 25, the call that sees 25 returns true.
   */
  protected boolean isExpired() {
    return this.field_70546_d++ >= this.field_70547_e || this.trackedEntity != null && EntityHelper.isDead(this.trackedEntity);
  }

  @Override
  public void func_189213_a() {
    if (this.isExpired()) {
      this.func_187112_i();
      return;
    }

    // Saved before moving so rendering can interpolate from here to the new position.
    this.lastPosX = this.pPosX;
    this.lastPosY = this.pPosY;
    this.lastPosZ = this.pPosZ;

    // The cache is only needed for collision, which shares the same flag.
    if (this.field_190017_n) {
      updateRegion();
    }
    applyDrag();
    moveWithCollision(this.velocityX, this.velocityY, this.velocityZ);

    saveLastPosition();
  }

  /**
   * Reloads the cache only when the particle's block column is in a different chunk. For example,
   * x = 35.7 floors to 35, and 35 >> 4 gives chunk 2, while x = -0.5 floors to -1 and gives chunk
   * -1. The loaded box spans one block either side, here 34..36.
   */
  private void updateRegion() {
    if (!needsRegion) {
      return;
    }
    int x = MathHelper.func_76128_c(pPosX);
    int z = MathHelper.func_76128_c(pPosZ);
    if (region == null || regionChunkX == Integer.MAX_VALUE || regionChunkX != (x >> 4) || regionChunkZ != (z >> 4)) {
      regionChunkX = x >> 4;
      regionChunkZ = z >> 4;

      int shift = 1;
      int minX = x - shift;
      // field_187127_g was set from pPosY by saveLastPosition at the end of the previous tick.
      int minY = (int) field_187127_g - shift;
      int minZ = z - shift;
      int maxX = x + shift;
      int maxY = (int) field_187127_g + shift;
      int maxZ = z + shift;

      // An existing cache is reloaded in place rather than replaced.
      if (region == null) {
        region = new ChunkCache(field_187122_b, minX, minY, minZ, maxX, maxY, maxZ, 0, false);
      }
      else {
        region.load(field_187122_b, minX, minY, minZ, maxX, maxY, maxZ, 0, false);
      }
    }
  }

  /**
   * After 20 ticks the speed is 0.95^20, about 0.36 of its start value.
   */
  protected void applyDrag() {
    this.velocityX *= 0.95D;
    this.velocityY *= 0.95D;
    this.velocityZ *= 0.95D;
  }

  /**
   * field_187127_g written here is also the Y used by updateRegion on the next tick.
   */
  private void saveLastPosition() {
    // Update original vanilla particle fields
    field_187126_f = pPosX;
    field_187127_g = pPosY;
    field_187128_h = pPosZ;
    field_187123_c = lastPosX;
    field_187124_d = lastPosY;
    field_187125_e = lastPosZ;
    field_187129_i = velocityX;
    field_187130_j = velocityY;
    field_187131_k = velocityZ;
  }

  /**
   * The copies keep the requested deltas so that afterwards each axis can be checked for having
   * been shortened.
   */
  public void moveWithCollision(double moveX, double moveY, double moveZ) {
    double yCopy1 = moveY;
    double xCopy1 = moveX;
    double zCopy1 = moveZ;
    AxisAlignedBB box = func_187116_l();

    if (this.field_190017_n) {
      // Clip the movement against nearby shapes, Y first, then X, then Z
      List<BlockCollision> particleBoxes = EntityHelper.getCollisionBoxes(null, this.field_187122_b, this.region, null, box.func_186662_g(0.1D).func_72321_a(moveX, moveY, moveZ), false);
      for(BlockCollision entityBox : particleBoxes) {
        moveY = Canopy.calculateYOffset(entityBox, box, moveY);
      }
      // Each axis moves the box before the next axis is clipped, so X and Z are tested against the
      // already shifted box.
      box = box.func_72317_d(0.0D, moveY, 0.0D);

      for(BlockCollision entityBox : particleBoxes) {
        moveX = Canopy.calculateXOffset(entityBox, box, moveX);
      }
      box = box.func_72317_d(moveX, 0.0D, 0.0D);

      for(BlockCollision entityBox : particleBoxes) {
        moveZ = Canopy.calculateZOffset(entityBox, box, moveZ);
      }
      box = box.func_72317_d(0.0D, 0.0D, moveZ);
    }
    else {
      box = box.func_72317_d(moveX, moveY, moveZ);
    }
    // The position fields are derived from the new box, so they must be refreshed right after it
    // is set.
    this.func_187108_a(box);
    this.func_187118_j();
    // Set only when a downward move was shortened, that is, when the particle lands. Y velocity
    // itself is left unchanged.
    this.field_187132_l = yCopy1 != moveY && yCopy1 < 0.0D;

    if (xCopy1 != moveX) {
      this.velocityX = 0.0D;
    }
    if (zCopy1 != moveZ) {
      this.velocityZ = 0.0D;
    }
  }

  /**
   * X and Z are the centre of the box and Y is its bottom face.
   */
  @Override
  protected void func_187118_j() {
    AxisAlignedBB box = this.func_187116_l();
    pPosX = (box.field_72340_a + box.field_72336_d) / 2.0D;
    pPosY = box.field_72338_b;
    pPosZ = (box.field_72339_c + box.field_72334_f) / 2.0D;
  }

  /**
   * Uses the packed light at the current (not interpolated) position when region light is enabled
   * and a cache exists. Otherwise it returns the constant below.
   */
  protected int getBrightness(float partialTicks) {
    if (this.useRegionLight && this.region != null) {
      return region.getPackedLight(RandomHolder.mPos.func_189532_c(pPosX, pPosY, pPosZ));
    }

    // Fixed bright light value
    GlStateManager.func_227722_g_();
    return 0xC800C8;
  }

  public static Particle createFlame(World world, double x, double y, double z) {
    return new FlameParticle(world, x, y, z);
  }

  public static Particle createSpell(World world, double x, double y, double z) {
    return new SpellParticle(world, x, y, z);
  }

  public static Particle createHeart(World world, double x, double y, double z) {
    return new HeartParticle(world, x, y, z);
  }

  public static Particle createNote(World world, double x, double y, double z) {
    return new NoteParticle(world, x, y, z);
  }

  public static Particle createSpark(World world, double x, double y, double z) {
    return new SparkParticle(world, x, y, z);
  }

  /**
   * Gives a random spread with Gaussian velocities: standard deviation 0.08 horizontally and 0.006
   * vertically.
   */
  public static Particle createDust(World world, double x, double y, double z) {
    double xVel = world.field_73012_v.nextGaussian() * 0.08D;
    double yVel = world.field_73012_v.nextGaussian() * 0.006D;
    double zVel = world.field_73012_v.nextGaussian() * 0.08D;
    return new DustParticle(world, x, y, z, xVel, yVel, zVel);
  }

  public static Particle createDust(World world, double x, double y, double z, double xVel, double yVel, double zVel) {
    return new DustParticle(world, x, y, z, xVel, yVel, zVel);
  }

  public static Particle createBubble(World world, double x, double y, double z, double xVel, double yVel, double zVel) {
    return new BubbleParticle(world, x, y, z, xVel, yVel, zVel);
  }

  public static Particle createSplash(World world, double x, double y, double z, double xVel, double yVel, double zVel) {
    return new SplashParticle(world, x, y, z, xVel, yVel, zVel);
  }

  public static Particle createSnowflake(World world, double x, double y, double z) {
    return new PetParticle(world, x, y, z);
  }

  public static Particle createGlow(World world, double x, double y, double z) {
    return new GlowParticle(world, x, y, z);
  }

  public static Particle createTrail(World world, double x, double y, double z, double xVel, double yVel, double zVel) {
    return new TrailParticle(world, x, y, z, xVel, yVel, zVel);
  }

  /**
   * The particle gets the result of ChunkCache.copy(region). If that result is non-null, setRegion
   * turns off the particle's own cache loading.
   */
  public static Particle createTrail(ChunkCache region, World world, double x, double y, double z, double velX, double velY, double velZ) {
    AnimatedBillboardParticle particle = new TrailParticle(world, x, y, z, velX, velY, velZ);
    particle.setRegion(ChunkCache.copy(region));
    return particle;
  }

  public static Particle createWisp(World world, double x, double y, double z) {
    double xVel = world.field_73012_v.nextGaussian() * 0.08D;
    double yVel = world.field_73012_v.nextGaussian() * 0.006D;
    double zVel = world.field_73012_v.nextGaussian() * 0.08D;
    return new SandstarParticle(world, x, y, z, xVel, yVel, zVel);
  }

  /**
   * Region light is used only once region is non-null; until then getBrightness returns the fixed
   * value.
   */
  public static Particle createShaded(World world, double x, double y, double z, double xVel, double yVel, double zVel) {
    AnimatedBillboardParticle particle = new SplashParticle2(world, x, y, z, xVel, yVel, zVel);
    particle.useRegionLight = true;
    return particle;
  }

  public static Particle createCloud(World world, double x, double y, double z) {
    return new CloudParticle(world, x, y, z);
  }

  public static Particle createReload(World world, double x, double y, double z) {
    return new ReloadParticle(world, x, y, z);
  }

  /**
   * A render pass that opens the buffer, enables blending with the stored factors and binds the
   * texture; the end call draws the tessellator.
   */
  public static class TextureRenderType implements IParticleRenderType {
    /**
     * Both calls are no-ops here, so the null texture and zero factors of this instance are never
     * used.
     */
    public static final TextureRenderType EMPTY = new TextureRenderType() {
      @Override
      public void func_217600_a(BufferBuilder buffer, TextureManager textureManager) {
        // EMPTY
      }

      @Override
      public void func_217599_a(Tessellator tesselator) {
        // EMPTY
      }
    };

    public ResourceLocation texture;
    public int srcFactor;
    public int destFactor;

    /**
     * Leaves texture null and both blend factors at 0.
     */
    public TextureRenderType() {
      // Extended
    }

    public TextureRenderType(ResourceLocation texture, int srcFactor, int destFactor) {
      this.texture = texture;
      this.srcFactor = srcFactor;
      this.destFactor = destFactor;
    }

    @Override
    public void func_217600_a(BufferBuilder buffer, TextureManager textureManager) {
      // The buffer is opened before blending and the texture are set, and func_217599_a later
      // draws what was written.
      buffer.func_181668_a(7, DefaultVertexFormats.field_181704_d);

      GlStateManager.func_227740_m_();
      GlStateManager.func_227676_b_(this.srcFactor, this.destFactor);

      textureManager.func_110577_a(this.texture);
    }

    @Override
    public void func_217599_a(Tessellator tesselator) {
      tesselator.func_78381_a();
    }

    @Override
    public String toString() {
      return "";
    }
  }
}
