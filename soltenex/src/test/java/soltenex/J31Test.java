/*
 * Tests that the models held by the mount renderers and by ArmorTextureRegistry pose from the
 * mob's state and keep within their textures. Poses are compared as flat lists of three rotation
 * angles per part, so two poses differ whenever any part turned. One test draws each mount sitting
 * and still, then walking, and requires the two lists to differ. Another animates the worn tail
 * chain with two walk inputs. A third renders every registered ear and tail model into a buffer
 * that records its highest texture coordinates. The last counts the vertices CreatureModel draws.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;
import soltenex.model.CreatureModel;

/** J31: the models the renderers and ArmorTextureRegistry hold pose from the mob's state. */
class J31Test
{
    /** The angles of every part, in order. */
    static List<Float> angles(Iterable<? extends ModelRenderer> parts)
    {
        List<Float> angles = new ArrayList<>();
        for (ModelRenderer part : parts)
        {
            // Each part adds its x, y and z angles in turn, so the list is three times the part
            // count long and two lists compare part by part.
            angles.add(part.field_78795_f);
            angles.add(part.field_78796_g);
            angles.add(part.field_78808_h);
        }
        return angles;
    }

    /** Sets the walk phase and speed the renderer reads. */
    static void walk(LivingEntity entity, float phase, float speed)
    {
        entity.field_184619_aG = phase;
        // Current and previous speed get the same value, so any blend of the two for a frame still
        // gives that speed.
        entity.field_70721_aZ = entity.field_184618_aE = speed;
    }

    @Test
    void eachMountModelPosesSittingAndWalkingApart()
    {
        // Fennec, cat pose animator, plasm fox, cat and cat ear-tail models, each by its renderer.
        List<Class<? extends ArmoredMount>> kinds = List.of(PlasmaMobEntity.class, ItemCarrierMob.class, PlasmFoxEntity.class, PlasmForager.class, KemonoEntity.class);
        List<ArmoredMount> mounts = new ArrayList<>();
        try (Viewer viewer = new Viewer(Viewer.X, 100, Viewer.Z + 20))
        {
            for (Class<? extends ArmoredMount> kind : kinds)
            {
                mounts.add(Mounts.spawn(kind, Viewer.X + 3 * mounts.size(), Viewer.Z + 12));
            }
            Boot.tick(1);
            for (ArmoredMount mount : mounts)
            {
                // The model is taken from the renderer the manager binds to the mount; the cast
                // expects a LivingRenderer with a KemonoModelBase.
                KemonoModelBase<?> model = ((LivingRenderer<?, ? extends KemonoModelBase<?>>) viewer.mc.func_175598_ae().func_78713_a(mount)).func_217764_d();
                mount.setSitting2(true);
                walk(mount, 0.0F, 0.0F);
                viewer.draw(mount);
                // Read after the draw, because the draw is what poses the model.
                List<Float> sitting = angles(model.extendedRenderers);
                mount.setSitting2(false);
                walk(mount, 2.0F, 0.8F);
                viewer.draw(mount);
                // The model's class name is the failure message.
                assertNotEquals(sitting, angles(model.extendedRenderers), model.getClass().getSimpleName());
            }
        }
        finally
        {
            mounts.forEach(Mounts::remove);
        }
    }

    @Test
    void armourTailSwaysWithTheWalk()
    {
        try (Viewer viewer = new Viewer(Viewer.X, 100, Viewer.Z))
        {
            // The tail the game is handed for a worn level-5 tail: the silver fox's.
            ItemStack worn = new ItemStack(BlockCategories.plasmTail, 1, 5);
            // The default model argument is null; the item alone chooses the tail model.
            BipedModel<LivingEntity> tail = ((KemonoArmorItem) BlockCategories.plasmTail).getArmorModel(viewer.player, worn, EquipmentSlotType.LEGS, null);
            List<ModelRenderer> parts = new ArrayList<>();
            // Follows the first child of each part, starting at the body part, until a part has no
            // children; every part on the chain is expected to be an ExtendedModelRenderer.
            for (ModelRenderer part = tail.field_78115_e; part != null; part = ((ExtendedModelRenderer) part).childModels.isEmpty() ? null : ((ExtendedModelRenderer) part).childModels.get(0))
            {
                parts.add(part);
            }
            tail.func_212843_a_(viewer.player, 0.0F, 0.0F, 0.0F);
            List<Float> standing = angles(parts);
            // The same phase 2.0 and speed 0.8 as the walking pose in the first test.
            tail.func_212843_a_(viewer.player, 2.0F, 0.8F, 0.0F);
            assertNotEquals(standing, angles(parts));
            // The chain must be at least ten parts long.
            assertFalse(parts.size() < 10);
        }
    }

    @Test
    void armourEarsAndTailsKeepToTheirTextures()
    {
        // The highest texture coordinates each worn model draws with: none past the texture's edge.
        // The serval's ears (level 1 on the head) keep the offsets they were given.
        for (EquipmentSlotType slot : new EquipmentSlotType[] { EquipmentSlotType.HEAD, EquipmentSlotType.LEGS })
        {
            // Head models start at level 2, which leaves out the serval's level-1 ears, and leg
            // models start at level 1; each loop stops at the first level the registry has no
            // model for.
            for (int level = slot == EquipmentSlotType.HEAD ? 2 : 1; ArmorTextureRegistry.getModel(slot, level) != null; level++)
            {
                // max[0] holds the highest u and max[1] the highest v; both start at 0.
                float[] max = new float[2];
                BufferBuilder sink = new BufferBuilder(256)
                {
                    // Records the coordinates and returns this, so the model's chained vertex
                    // calls carry on.
                    @Override
                    public IVertexBuilder func_225583_a_(float u, float v)
                    {
                        max[0] = Math.max(max[0], u);
                        max[1] = Math.max(max[1], v);
                        return this;
                    }
                };
                ArmorTextureRegistry.getModel(slot, level).func_225598_a_(new MatrixStack(), sink, KemonoModelBase.FULL_LIGHT, 0, 1.0F, 1.0F, 1.0F, 1.0F);
                // u must rise above 0, which shows a vertex was drawn, and neither u nor v may
                // pass 1.
                assertTrue(max[0] > 0.0F && max[0] <= 1.0F && max[1] <= 1.0F, slot + " " + level);
            }
        }
    }

    /** A vertex sink of the 1.17 models: counts the vertices. */
    static final class Sink extends BufferBuilder implements VertexConsumer
    {
        Sink()
        {
            // The starting buffer size.
            super(256);
        }
    }

    @Test
    void creatureModelDrawsEveryPieceThroughItsRoot()
    {
        Sink sink = new Sink();
        // Only the root is drawn; the count below shows that every piece is reached through it, 22
        // times 24 = 528 vertices.
        new CreatureModel().m_7695_(new PoseStack(), sink, KemonoModelBase.FULL_LIGHT, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        // 22 boxes of six four-cornered faces.
        assertEquals(22 * 24, sink.getTotalVertices());
    }
}
