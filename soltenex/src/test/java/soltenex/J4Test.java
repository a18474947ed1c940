/*
 * Checks the shearing hoe at x 5020. The first test lays a grass field and uses the hoe on its top
 * face. A plain use must turn one block into a grass path, and a sneaking use on the block east of
 * it must turn that block into farmland, with one point of wear per use. The second test spawns a
 * sheep and clicks it with a Fortune II hoe. It counts the dropped wool and has the player pick it
 * all up. A second click on the sheared sheep must still succeed without adding wear. After each
 * test the inventory is cleared, sneaking is switched off and the area at X is cleared.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J4: the shearing hoe makes paths and farmland of grass and shears sheep. */
class J4Test
{
    /**
     * The registry entry is cast when the class loads, so a different item type fails every test
     * in the class.
     */
    static final ShearingHoeItem HOE = (ShearingHoeItem) BlockCategories.cellSpear;
    /**
     * A column of its own, away from the fields at 5000 and 5010.
     */
    static final int X = 5020;

    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    @AfterEach
    void clear()
    {
        // Clearing the inventory removes the wool picked up in the sheep test, so the sum of wool
        // stacks starts at zero next time.
        Boot.player.field_71071_by.func_174888_l();
        Boot.player.func_226284_e_(false);
        AtWork.clear(X);
    }

    static ActionResultType useOn(BlockPos pos)
    {
        // The hit sits on the block's top face at its x and z centre, with Direction.UP and the
        // inside flag false.
        return HOE.func_195939_a(new ItemUseContext(Boot.player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1.0D, pos.func_177952_p() + 0.5D), Direction.UP, pos, false)));
    }

    @Test
    void onGrassItMakesAPathOrTillsWhenSneaking()
    {
        AtWork.field(Boot.world, X, Blocks.field_196658_i.func_176223_P(), Blocks.field_150350_a.func_176223_P());
        ItemStack held = new ItemStack(HOE);
        Boot.player.func_184611_a(Hand.MAIN_HAND, held);
        // The farmland block is one east of the path block, so the two uses change different
        // blocks of the same field.
        BlockPos path = new BlockPos(X, AtWork.Y, AtWork.Z), farmland = path.func_177974_f();
        assertEquals(ActionResultType.SUCCESS, useOn(path));
        Boot.player.func_226284_e_(true);
        assertEquals(ActionResultType.SUCCESS, useOn(farmland));
        assertSame(Blocks.field_185774_da, Boot.world.func_180495_p(path).func_177230_c());
        assertSame(Blocks.field_150458_ak, Boot.world.func_180495_p(farmland).func_177230_c());
        // Damage 2 is one point for each of the two uses.
        assertEquals(2, held.func_77952_i());
    }

    @Test
    void onASheepItShearsTheWool()
    {
        SheepEntity sheep = EntityType.field_200737_ac.func_200721_a(Boot.world);
        sheep.func_70107_b(X + 0.5, AtWork.Y + 1, AtWork.Z + 0.5);
        Boot.world.func_217376_c(sheep);
        ItemStack held = new ItemStack(HOE);
        EnchantmentHelper.func_82782_a(Collections.singletonMap(Enchantments.field_185308_t, 2), held);
        Boot.player.func_184611_a(Hand.MAIN_HAND, held);
        assertEquals(ActionResultType.SUCCESS, Boot.player.func_190775_a(sheep, Hand.MAIN_HAND));
        assertTrue(sheep.func_70892_o());
        // Fortune II drops the wool three times over, and every drop can be picked up.
        Item wool = Item.func_150898_a(Blocks.field_196556_aL);
        // If no wool dropped, get returns null and unboxing throws, which fails the test before
        // the count check.
        int dropped = AtWork.dropped(X).get(wool);
        // Each dropped item entity touches the player, so the whole drop reaches the inventory;
        // the sum below must match the dropped count exactly.
        AtWork.items(X).toList().forEach(e -> e.func_70100_b_(Boot.player));
        assertTrue(dropped >= 3);
        assertEquals(dropped, Boot.player.field_71071_by.field_70462_a.stream().filter(stack -> stack.func_77973_b() == wool).mapToInt(ItemStack::func_190916_E).sum());
        // A sheared sheep still takes the click, without wear on the hoe.
        assertEquals(ActionResultType.SUCCESS, Boot.player.func_190775_a(sheep, Hand.MAIN_HAND));
        // The damage stays at the 1 from the first shearing.
        assertEquals(1, Boot.player.func_184614_ca().func_77952_i());
    }
}
