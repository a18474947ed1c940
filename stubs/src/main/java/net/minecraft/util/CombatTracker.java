// Stand-in for the game: the damage an entity took lately, which names its death message.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class CombatTracker {
    private final LivingEntity fighter;
    private final List<DamageSource> sources = new ArrayList<>();

    public CombatTracker(LivingEntity fighter) {
        this.fighter = fighter;
    }

    /** Records one hit; health is what the fighter had before it. */
    public void func_94547_a(DamageSource source, float health, float damage) {
        // Health and damage are ignored here; the game stores them with each hit.
        sources.add(source);
    }

    /** The message of the last recorded hit, or the generic one when none was recorded. */
    public ITextComponent func_151521_b() {
        if (sources.isEmpty()) {
            return new TranslationTextComponent("death.attack.generic", fighter.func_145748_c_());
        }
        return sources.get(sources.size() - 1).func_151519_b(fighter);
    }

    /** Forgets the recorded hits (the fight is over). */
    public void func_94549_h() {
        sources.clear();
    }
}
