/*
 * Extends ModelRenderer with per-part flags (hidden, glow, overlay, cull face) and records the
 * bounds of the first box added through its addBox overloads, both as given and divided by 16.
 * Parts built with the no-argument constructor attach to DUMMY_MODEL, whose field_78092_r list
 * drops whatever is added to it. When func_78785_a runs for a part that has a nonzero UV offset
 * and is not hidden, glow and overlay on the skillArm's textureBuilder are switched off for the
 * superclass call and switched on again afterwards. Setters that return this can be chained.
 */
package soltenex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class CustomModelRenderer extends ModelRenderer {
  /**
   * Shared by every part made with the no-argument constructor; its func_78085_a override does
   * nothing.
   */
  public static ModelBase DUMMY_MODEL = new ModelBase() {
    {
      // Discards every renderer added, so the dummy model keeps no boxes
      this.field_78092_r = new ArrayList<ModelRenderer>() {
        @Override
        public boolean add(ModelRenderer o) { return true; }
      };
    }
    
    protected void func_78085_a(String arg0, int arg1, int arg2) {}
  };
  public boolean isZeroOffset = false;
  public boolean hidden = false;
  public ModelSkillArm skillArm = ModelSkillArm.INSTANCE;
  public boolean glowEnabled = false;
  public boolean overlayEnabled = false;
  
  /**
   * Guards setBoxBounds, so only the first box's bounds are kept; later addBox calls still add
   * geometry but leave these fields unchanged.
   */
  public boolean boxInitialized = false;
  public float originX = 0.0F;
  public float originY = 0.0F;
  public float originZ = 0.0F;
  public float kBoxW   = 0.0F;
  public float kBoxH   = 0.0F;
  public float kBoxD   = 0.0F;
  
  public float maxX    = 0.0F;
  public float maxY    = 0.0F;
  public float maxZ    = 0.0F;
  
  public float originU = 0.0F;
  public float originV = 0.0F;
  public float originW = 0.0F;
  public float sizeU   = 0.0F;
  public float sizeV   = 0.0F;
  public float sizeW   = 0.0F;
  public float endU    = 0.0F;
  public float endV    = 0.0F;
  public float endW    = 0.0F;
  
  public NbtHelper.CullFace cullFace = NbtHelper.CullFace.NULL;
  
  public CustomModelRenderer() {
    super(DUMMY_MODEL, "");
  }
  
  public CustomModelRenderer(ModelBase model, String boxNameIn) {
    super(model, boxNameIn);
  }
  
  public CustomModelRenderer(ModelBase model) {
    super(model);
  }
  
  public CustomModelRenderer(ModelBase model, int texOffX, int texOffY) {
    super(model, texOffX, texOffY);
  }
  
  public CustomModelRenderer addBox(float offX, float offY, float offZ, int width, int height, int depth) {
    return this.addBox(offX, offY, offZ, width, height, depth, 0.0F);
  }

  // Hook to setBoxBounds
  public CustomModelRenderer addBox(float offX, float offY, float offZ, int width, int height, int depth, float scaleFactor) {
    // The superclass builds the geometry with scaleFactor, while the recorded bounds ignore
    // scaleFactor.
    this.func_78790_a(offX, offY, offZ, width, height, depth, scaleFactor);
    this.setBoxBounds(offX, offY, offZ, width, height, depth);
    return this;
  }
  
  // Records the bounds of the first box only.
  public void setBoxBounds(float originX, float originY, float originZ,
                           float kBoxW, float kBoxH, float kBoxD) {
    if (this.boxInitialized) return;
    // Box coordinates
    this.originX = originX;
    this.originY = originY;
    this.originZ = originZ;
    this.kBoxW = kBoxW;
    this.kBoxH = kBoxH;
    this.kBoxD = kBoxD;
    // Example: offX -4 and width 8 give maxX 4, then originU -0.25, sizeU 0.5 and endU 0.25.
    this.maxX = this.originX + this.kBoxW;
    this.maxY = this.originY + this.kBoxH;
    this.maxZ = this.originZ + this.kBoxD;
    // Same bounds scaled by 1/16
    this.originU  = this.originX / 16.0F;
    this.originV  = this.originY / 16.0F;
    this.originW  = this.originZ / 16.0F;
    this.sizeU    = this.kBoxW / 16.0F;
    this.sizeV    = this.kBoxH / 16.0F;
    this.sizeW    = this.kBoxD / 16.0F;
    this.endU     = this.originU + this.sizeU;
    this.endV     = this.originV + this.sizeV;
    this.endW     = this.originW + this.sizeW;
    this.boxInitialized = true;
  }

  // Glow effect
  public CustomModelRenderer enableGlow() {
    this.glowEnabled = true;
    return this;
  }

  /**
   * Recurses through the children in field_78805_m; a plain ModelRenderer child is skipped along
   * with everything below it.
   */
  public void enableGlowAll() {
    this.enableGlow();
    if (this.field_78805_m != null) {
      for (ModelRenderer model : (List<ModelRenderer>) this.field_78805_m) {
        if (model instanceof CustomModelRenderer) {
          ((CustomModelRenderer) model).enableGlowAll();
        }
      }
    }
  }
  
  public CustomModelRenderer enableOverlay() {
    this.overlayEnabled = true;
    return this;
  }
  
  public CustomModelRenderer hide() {
    this.hidden = true;
    return this;
  }
  
  public void setPosition(float x, float y, float z) {
    this.field_78800_c = x;
    this.field_78797_d = y;
    this.field_78798_e = z;
  }
  
  public void setUvOffset(int uOffset, int vOffset) {
    this.field_78803_o = uOffset;
    this.field_78813_p = vOffset;
    // True only when both offsets are 0, and then func_78785_a skips the glow and overlay
    // toggling.
    this.isZeroOffset = this.field_78803_o == 0 && this.field_78813_p == 0;
    // A zero offset resets skillArm to the shared INSTANCE; a nonzero offset keeps whatever
    // skillArm was already assigned.
    if (this.isZeroOffset) this.skillArm = ModelSkillArm.INSTANCE;
  }
  
  public void addPart(ModelRenderer part) {
    this.func_78792_a(part);
  }

  public CustomModelRenderer withCullFace(NbtHelper.CullFace face) {
    this.cullFace = face;
    return this;
  }

  @Override
  public void func_78785_a(float scale) {
    // The hidden flag only skips the toggling here; the superclass render is still called.
    if (this.isZeroOffset || this.hidden) {
      super.func_78785_a(scale);
      return;
    }
    
    // Switch glow/overlay off while this part renders, then back on
    RotationHelper.LightingState builder = this.skillArm.textureBuilder;
    // The flags are read once, so the restore step acts on exactly the switches that were turned
    // off.
    boolean glow = this.glowEnabled;
    boolean overlay = this.overlayEnabled;
    if (glow) {
      builder.setGlow(false);
    }
    if (overlay) {
      builder.setOverlay(false);
    }

    super.func_78785_a(scale);

    // Sets the builder back to on, not to whatever value it held before this call.
    if (glow) {
      builder.setGlow(true);
    }
    if (overlay) {
      builder.setOverlay(true);
    }
  }

}
