// Stand-in for the game: a mob follows the nearest player within 10 blocks who holds an item it
// likes, stopping 2.5 blocks short; after the player goes it waits 100 ticks before it may again.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    protected final MobEntity field_75284_a;
    private final double speed;
    private final Ingredient temptItems;
    private final boolean scaredByPlayerMovement;
    protected PlayerEntity field_75289_h;
    private double startX, startY, startZ;
    private int delayTemptCounter;

    public TemptGoal(MobEntity creature, double speed, Ingredient temptItems, boolean scaredByPlayerMovement) {
        this.field_75284_a = creature;
        this.speed = speed;
        this.temptItems = temptItems;
        this.scaredByPlayerMovement = scaredByPlayerMovement;
        func_220684_a(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        if (delayTemptCounter > 0) {
            delayTemptCounter--;
            return false;
        }
        field_75289_h = null;
        double best = 100.0D;
        // The game takes the nearest player first and then checks their hands; this picks the
        // nearest player holding a tempting item.
        for (PlayerEntity player : field_75284_a.field_70170_p.func_217369_A()) {
            double d = field_75284_a.func_70068_e(player);
            if (d <= best && player.func_70089_S() && !player.func_175149_v()
                    && (temptItems.test(player.func_184614_ca()) || temptItems.test(player.func_184592_cb()))) {
                best = d;
                field_75289_h = player;
            }
        }
        return field_75289_h != null;
    }

    /** Goes on while tempted; a skittish mob stops when the player moves more than 6 blocks away. */
    @Override
    public boolean func_75253_b() {
        // The game stops a skittish mob once a player within 6 blocks of it moves over 0.1 blocks
        // or turns over 5 degrees; this stub measures from where the player stood at start.
        if (scaredByPlayerMovement && field_75289_h != null) {
            double dx = field_75289_h.field_70165_t - startX, dy = field_75289_h.field_70163_u - startY, dz = field_75289_h.field_70161_v - startZ;
            if (dx * dx + dy * dy + dz * dz > 36.0D) {
                return false;
            }
        }
        return func_75250_a();
    }

    @Override
    public void func_75249_e() {
        startX = field_75289_h.field_70165_t;
        startY = field_75289_h.field_70163_u;
        startZ = field_75289_h.field_70161_v;
    }

    @Override
    public void func_75251_c() {
        field_75289_h = null;
        field_75284_a.func_70661_as().func_75499_g();
        delayTemptCounter = 100;
    }

    @Override
    public void func_75246_d() {
        field_75284_a.func_70671_ap().func_75651_a(field_75289_h, 30.0F, 40.0F);
        if (field_75284_a.func_70068_e(field_75289_h) < 6.25D) {
            field_75284_a.func_70661_as().func_75499_g();
        } else {
            field_75284_a.func_70661_as().func_75497_a(field_75289_h, speed);
        }
    }
}
