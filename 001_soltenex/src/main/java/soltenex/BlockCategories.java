package soltenex;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.CooldownTracker;

public final class BlockCategories {

   // Cooldown tracker that never reports an active cooldown; it only remembers the last ticks value set.
   public static class ItemCooldownTracker extends CooldownTracker {
      /**
       * Starts at 0 and is overwritten by each set call; it is never reset or tied to a particular
       * item.
       */
      public int cooldownTicks = 0;

      /**
       * Always 0, so every item's cooldown progress reads as none regardless of what was set.
       */
      public float func_185143_a(Item p_185143_1_, float p_185143_2_) {
         return 0.0F;
      }

      /**
       * Always false, so callers checking for an active cooldown never block an item use.
       */
      public boolean func_185141_a(Item itemIn) {
         return false;
      }

      /**
       * Records only the last ticks value; the item is ignored and no cooldown starts, so a later
       * query still reports none.
       */
      public void func_185145_a(Item itemIn, int ticksIn) {
         this.cooldownTicks = ticksIn;
      }

      /**
       * Empty because there are no per-item cooldowns to count down each tick.
       */
      public void func_185144_a() {
      }

      /**
       * Empty because nothing is stored per item, so there is nothing to remove.
       */
      public void func_185142_b(Item itemIn) {
      }
   }

   private static final FuelCategory fuelCategoryA;
   private static final FuelCategory fuelCategoryB;
   private static final FuelCategory fuelCategoryC;
   private static final FuelCategory fuelCategoryD;
   private static final FuelCategory cellMaterial;
   public static final Item cellienPiece;
   public static final IngredientTable ingredientTable;
   public static final Item itemA;
   public static final Item itemB;
   public static final Item itemC;
   public static final Item itemD;
   public static final Item itemE;
   public static final Item itemF;
   public static final Item itemG;
   public static final Item itemH;
   public static final Item itemI;
   public static final Item itemJ;
   public static final Item itemK;
   public static final Item itemL;
   public static final Item itemM;
   public static final Item itemN;
   public static final Item itemO;
   /**
    * Not final, unlike the item fields around it, so the list reference can be reassigned after
    * class initialization.
    */
   public static List<Item> items;
   public static final ItemStack EMPTY;
   /**
    * 32767 is the largest short value, used as a metadata wildcard so one entry can stand for
    * every damage value of an item.
    */
   public static final int WILDCARD_META = 32767;
   private static final FuelCategory fuelCategoryF;
   private static final FuelCategory fuelCategoryG;
   private static final FuelCategory fuelCategoryH;
   public static final Item itemP;
   public static final Item itemQ;
   public static final Item itemR;
   public static final Item cellStick;
   public static final Item cellPickaxe;
   public static final Item cellSword;
   public static final Item cellAxe;
   public static final Item cellSpear;
   public static final Item itemY;
   public static final Item itemZ;
   public static final Item itemAA;
   public static final Item itemAB;
   public static final Item itemAC;
   public static final Item itemAD;
   public static final Item itemAE;
   public static final Item itemAF;
   public static final Item itemAG;
   public static final Item itemAH;
   public static final Item cookie;
   public static final Item itemAI;
   public static final Item itemAJ;
   public static final Item itemAK;
   public static final Item fiber;
   public static final Item pulp;
   public static final Item flowerA;
   public static final Item flowerB;
   public static final Item itemAN;
   public static final Item berries;
   public static final Item berryJuice;
   public static final Item curryBox;
   public static final Item curryRice;
   public static final Item itemAS;
   public static final Item itemAT;
   public static final Item compoundIngot;
   public static final Item compressedBlock;
   public static final Item itemAW;
   public static final Item itemAX;
   public static final Item itemAY;
   public static final Item icon;
   public static final Item dust;
   public static final Item ingot;
   public static final Item cluster;
   public static final Item blackDyeItem;
   public static final Item fruit;
   public static final Item plasm;
   public static final Item itemBD;
   public static final Item itemBE;
   public static final Item material;
   private static final List<IRecipe> recipeList;
   private static final List<Integer> metaList;
   public static List<ItemStack> craftingList;
   public static List<Item> itemList;
   public static List<ItemStack> emptyStackList;
   private static List<Item> itemCache;
   private static List<Block> blockCache;
   private static List<ItemStack> armorList;
   private static List<String> blockList;
   private static List<ItemStack> mobDropList;
   private static List<ItemStack> entityList;
   private static List[] listArray;
   /**
    * Defaults to false until assigned, like every unassigned static boolean.
    */
   private static boolean initialized;
   public static boolean enabled;
   public static List<ItemStack> creativeItemStacks;
   /**
    * Declared with the never-cooling tracker type so its recorded ticks value can be read back
    * directly.
    */
   public static ItemCooldownTracker configHelper;
}
